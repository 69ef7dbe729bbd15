/*
 * Checks three rules of the video and chat screens: replies nest under their top comment, likes
 * and follows undo cleanly, and chat history loads in order. Each test first logs in a fresh phone
 * number. It then seeds or reads data through BackendProcess and drives the screens with helpers
 * imported from VideoTest and ChatTest. Finally it polls with await until the asynchronously
 * loaded views show the expected text or counts.
 */
package com.draralix.www.client;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.draralix.www.client.ui.message.IMMessageActivity;
import com.draralix.www.client.ui.video.HomeVideoActivity;
import com.draralix.www.client.ui.video.VideoListActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the video and chat jobs rest on: reply threading, like/follow flips, message order. */
public class VideoRulesTest extends AppTest {

    /** A reply to a reply stays under its top comment and names whom it answers. */
    @Test
    public void repliesThreadUnderTheirTopComment() throws Exception {
        loginAs(newPhone());
        // The nanoTime suffix of up to five digits makes the reply differ from run to run, so an
        // exact-text row lookup finds only this run's reply.
        String reply = "我也想学" + System.nanoTime() % 100000;
        VideoListActivity player = openVideo("三分钟学会红烧肉");
        Dialog sheet = openComments(player);
        RecyclerView comments = sheet.findViewById(R.id.recyclerview);
        await("the comments", () -> row(comments, "学会了，今晚就做！") != null);
        TextView more = row(comments, "学会了，今晚就做！").findViewById(R.id.tv_more);
        // The label reads like "3条回复"; stripping the suffix gives 3, and after one more reply the
        // label must read "4条回复".
        int replies = Integer.parseInt(text(more).replace("条回复", ""));
        click(more);
        // The nested thread list is R.id.recyclerView inside the row, which is a different view
        // from the sheet's R.id.recyclerview.
        RecyclerView thread = row(comments, "学会了，今晚就做！").findViewById(R.id.recyclerView);
        // Tapping a reply inside the thread makes the next comment answer that reply, which the
        // input hint shows.
        click(row(thread, "做好了记得分享哦"));
        assertEquals("回复美食家阿杰", ((EditText) sheet.findViewById(R.id.ed_content)).getHint().toString());
        comment(sheet, reply);
        // The row is looked up again after comment() has waited for the list to reload, instead of
        // reusing the earlier view.
        more = row(comments, "学会了，今晚就做！").findViewById(R.id.tv_more);
        assertEquals((replies + 1) + "条回复", text(more));
        click(more);
        RecyclerView longer = row(comments, "学会了，今晚就做！").findViewById(R.id.recyclerView);
        assertNotNull(row(longer, "做好了记得分享哦"));
        // The reply is shown prefixed with "回复<nickname>：", and row() matches a TextView's whole
        // text exactly.
        assertNotNull(row(longer, "回复美食家阿杰：" + reply));
        // The reply text must not appear as a top-level comment row.
        assertNull(row(comments, reply));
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
        // After the like and the unlike, the on-screen count must equal likeTotal that the backend
        // returns for video "2".
        assertEquals(Integer.parseInt(likes), videoField("2", "likeTotal"));
        click(player.findViewById(R.id.tv_guanzhu_flag));
        awaitToast("关注成功");
        click(player.findViewById(R.id.tv_guanzhu_flag));
        awaitToast("取消关注成功");
        assertEquals("关注", text(player.findViewById(R.id.tv_guanzhu_flag)));

        // The author's page is opened directly with userId "2" instead of through the player.
        HomeVideoActivity page = (HomeVideoActivity) launch(new Intent(RuntimeEnvironment.getApplication(),
                HomeVideoActivity.class).putExtra("userId", "2"));
        // The counts line contains "粉丝" only once the profile has loaded.
        await("the page", () -> text(page.findViewById(R.id.tv_num_info)).contains("粉丝"));
        assertEquals("关注", text(page.findViewById(R.id.tv_guanzhu)));
        String counts = text(page.findViewById(R.id.tv_num_info));
        click(page.findViewById(R.id.tv_guanzhu));
        await("followed", () -> "已关注".equals(text(page.findViewById(R.id.tv_guanzhu))));
        // Following must change the counts line; unfollowing must restore it to exactly the
        // earlier text.
        assertTrue(!counts.equals(text(page.findViewById(R.id.tv_num_info))));
        click(page.findViewById(R.id.tv_guanzhu));
        await("unfollowed", () -> "关注".equals(text(page.findViewById(R.id.tv_guanzhu))));
        assertEquals(counts, text(page.findViewById(R.id.tv_num_info)));
    }

    /** Chat shows the newest message at the bottom; reaching the oldest loads the older page once. */
    @Test
    public void messagesNewestLastOlderPageOnce() throws Exception {
        loginAs(newPhone());
        // The first customer message opens the session; its id is read from data.csSessionId in
        // the create response.
        String session = JsonParser.parseString(BackendProcess.post("api/cs_msg/create",
                token() + "&shopId=1001&contentType=text&content=" + enc("最早的一条"))).getAsJsonObject()
                .getAsJsonObject("data").get("csSessionId").getAsString();
        // 1000 shop replies with contents "1" to "1000" are added after the first message, so they
        // fill the newest page.
        for (int i = 1; i <= 1000; i++) {
            BackendProcess.post("stub/cs_reply", "csSessionId=" + session + "&content=" + i);
        }
        ActivityController<IMMessageActivity> screen = Robolectric.buildActivity(IMMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IMMessageActivity.class).putExtra("aimId", "1001")
                        .putExtra("sessionId", session).putExtra("title", "鲜果园").putExtra("isSys", false)).setup();
        IMMessageActivity chat = screen.get();
        RecyclerView messages = chat.findViewById(R.id.messagesList);
        // The first load holds 1000 items: position 0 shows reply "1000" and position 999 shows
        // reply "1".
        await("the newest page", () -> messages.getAdapter().getItemCount() == 1000);
        assertNotNull(viewWithText(at(messages, 0), "1000"));
        assertNotNull(viewWithText(at(messages, 999), "1"));
        // Reaching the oldest loaded item brings in exactly one more item, the first message, at
        // position 1000.
        await("the older page", () -> messages.getAdapter().getItemCount() == 1001);
        assertNotNull(viewWithText(at(messages, 1000), "最早的一条"));
        idle();
        // After the main looper goes idle the count is still 1001, so the older page was not
        // loaded a second time.
        assertEquals(1001, messages.getAdapter().getItemCount());
        // The controller runs the screen through pause, stop and destroy so that it does not
        // outlive the test.
        screen.pause().stop().destroy();
    }
}
