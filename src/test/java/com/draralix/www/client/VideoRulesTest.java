package com.draralix.www.client;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.draralix.www.client.ui.message.IMMessageActivity;
import com.draralix.www.client.ui.video.HomeVideoActivity;
import com.draralix.www.client.ui.video.VideoListActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.draralix.www.client.ChatTest.enc;
import static com.draralix.www.client.ChatTest.token;
import static com.draralix.www.client.VideoTest.at;
import static com.draralix.www.client.VideoTest.comment;
import static com.draralix.www.client.VideoTest.openComments;
import static com.draralix.www.client.VideoTest.openVideo;
import static com.draralix.www.client.VideoTest.row;
import static com.draralix.www.client.VideoTest.videoField;
import static com.draralix.www.client.VideoTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules the video and chat jobs rest on: reply threading, like/follow flips, message order. */
public class VideoRulesTest extends AppTest {

    /** A reply to a reply stays under its top comment and names whom it answers. */
    @Test
    public void repliesThreadUnderTheirTopComment() throws Exception {
        loginAs(newPhone());
        String tag = String.valueOf(System.nanoTime() % 100000);
        VideoListActivity player = openVideo("黄油吐司的正确吃法");
        Dialog sheet = openComments(player);
        RecyclerView comments = sheet.findViewById(R.id.recyclerview);
        comment(sheet, "顶层" + tag);
        click(row(comments, "顶层" + tag));
        comment(sheet, "第一层" + tag);
        click(viewWithText(row(comments, "顶层" + tag), "1条回复"));
        RecyclerView replies = row(comments, "顶层" + tag).findViewById(R.id.recyclerView);
        click(row(replies, "第一层" + tag));
        String me = text(row(replies, "第一层" + tag).findViewById(R.id.tv_nickname));
        assertEquals("回复" + me, ((EditText) sheet.findViewById(R.id.ed_content)).getHint().toString());
        comment(sheet, "第二层" + tag);
        View top = row(comments, "顶层" + tag);
        assertNotNull(viewWithText(top, "2条回复"));
        click(viewWithText(top, "2条回复"));
        RecyclerView thread = row(comments, "顶层" + tag).findViewById(R.id.recyclerView);
        assertNotNull(row(thread, "第一层" + tag));
        assertNotNull(row(thread, "回复" + me + "：第二层" + tag));
    }

    /** Like then unlike, and follow then unfollow, put counts and labels back, here and on the stand-in. */
    @Test
    public void likeAndFollowFlipBack() throws Exception {
        loginAs(newPhone());
        VideoListActivity player = openVideo("今天到店的新鲜凤梨");
        String likes = text(player.findViewById(R.id.tv_like));
        click(player.findViewById(R.id.iv_like));
        awaitToast("点赞成功");
        click(player.findViewById(R.id.iv_like));
        awaitToast("取消点赞成功");
        assertEquals(likes, text(player.findViewById(R.id.tv_like)));
        assertEquals(Integer.parseInt(likes), videoField("2", "likeTotal"));
        click(player.findViewById(R.id.tv_guanzhu_flag));
        awaitToast("关注成功");
        click(player.findViewById(R.id.tv_guanzhu_flag));
        awaitToast("取消关注成功");
        assertEquals("关注", text(player.findViewById(R.id.tv_guanzhu_flag)));

        HomeVideoActivity page = (HomeVideoActivity) launch(new Intent(RuntimeEnvironment.getApplication(),
                HomeVideoActivity.class).putExtra("userId", "2"));
        await("the page", () -> "关注".equals(text(page.findViewById(R.id.tv_guanzhu))));
        String counts = text(page.findViewById(R.id.tv_num_info));
        click(page.findViewById(R.id.tv_guanzhu));
        await("followed", () -> "已关注".equals(text(page.findViewById(R.id.tv_guanzhu))));
        assertTrue(!counts.equals(text(page.findViewById(R.id.tv_num_info))));
        click(page.findViewById(R.id.tv_guanzhu));
        await("unfollowed", () -> "关注".equals(text(page.findViewById(R.id.tv_guanzhu))));
        assertEquals(counts, text(page.findViewById(R.id.tv_num_info)));
    }

    /** Chat shows the newest message at the bottom; reaching the oldest loads the older page once. */
    @Test
    public void messagesNewestLastOlderPageOnce() throws Exception {
        loginAs(newPhone());
        String session = JsonParser.parseString(BackendProcess.post("api/cs_msg/create",
                token() + "&shopId=1001&contentType=text&content=" + enc("最早的一条"))).getAsJsonObject()
                .getAsJsonObject("data").get("csSessionId").getAsString();
        for (int i = 1; i <= 1000; i++) {
            BackendProcess.post("stub/cs_reply", "csSessionId=" + session + "&content=" + i);
        }
        IMMessageActivity chat = (IMMessageActivity) launch(new Intent(RuntimeEnvironment.getApplication(),
                IMMessageActivity.class).putExtra("aimId", "1001").putExtra("sessionId", session)
                .putExtra("title", "鲜果园").putExtra("isSys", false));
        RecyclerView messages = chat.findViewById(R.id.messagesList);
        await("the newest page", () -> messages.getAdapter().getItemCount() == 1000);
        assertNotNull(viewWithText(at(messages, 0), "1000"));
        assertNotNull(viewWithText(at(messages, 999), "1"));
        await("the older page", () -> messages.getAdapter().getItemCount() == 1001);
        assertNotNull(viewWithText(at(messages, 1000), "最早的一条"));
        idle();
        assertEquals(1001, messages.getAdapter().getItemCount());
    }
}
