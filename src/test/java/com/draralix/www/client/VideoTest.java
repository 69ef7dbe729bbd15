package com.draralix.www.client;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.draralix.www.client.fragment.video.CommonVideoFragment;
import com.draralix.www.client.ui.CommonSuccessActivity;
import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.adapter.VideoCommentAdapter;
import com.draralix.www.client.ui.video.AddVideoActivity;
import com.draralix.www.client.ui.video.HomeVideoActivity;
import com.draralix.www.client.ui.video.VideoListActivity;
import com.draralix.www.client.ui.video.VideoSearchActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** V1–V12: the video tab, the player page and what it leads to, against the stand-in. */
public class VideoTest extends AppTest {

    /** V1, V2: the video tab lists the videos; a tap plays one with its author and counts, and counts the play. */
    @Test
    public void feedOpensThePlayer() throws Exception {
        int views = videoField("1", "viewTotal");
        VideoListActivity player = openVideo("三分钟学会红烧肉");
        assertEquals("家常红烧肉的秘诀就是炒糖色", text(player.findViewById(R.id.tv_title)));
        assertEquals("美食家阿杰", text(player.findViewById(R.id.tv_nickname)));
        await("the first frame", () -> player.findViewById(R.id.iv_corver).getVisibility() == View.GONE);
        await("the play record", () -> videoField("1", "viewTotal") == views + 1);
    }

    /** V3: like a video: the heart turns red and the count goes up. */
    @Test
    public void likeAVideo() throws Exception {
        loginAs(newPhone());
        VideoListActivity player = openVideo("三分钟学会红烧肉");
        int likes = Integer.parseInt(text(player.findViewById(R.id.tv_like)));
        click(player.findViewById(R.id.iv_like));
        awaitToast("点赞成功");
        assertEquals(String.valueOf(likes + 1), text(player.findViewById(R.id.tv_like)));
        assertEquals(likes + 1, videoField("1", "likeTotal"));
    }

    /** V4: follow the author from the player; the author's page knows it. */
    @Test
    public void followTheAuthor() throws Exception {
        loginAs(newPhone());
        VideoListActivity player = openVideo("黄油吐司的正确吃法");
        assertEquals("关注", text(player.findViewById(R.id.tv_guanzhu_flag)));
        click(player.findViewById(R.id.tv_guanzhu_flag));
        awaitToast("关注成功");
        assertEquals("已关注", text(player.findViewById(R.id.tv_guanzhu_flag)));
        click(player.findViewById(R.id.iv_avatar));
        HomeVideoActivity page = (HomeVideoActivity) next(player);
        await("the author's page", () -> "已关注".equals(text(page.findViewById(R.id.tv_guanzhu))));
    }

    /** V5: comment on a video (a blank one is refused), reply to a comment; the user's page lists the video as commented. */
    @Test
    public void commentAndReply() throws Exception {
        loginAs(newPhone());
        String said = "看起来很甜" + System.nanoTime() % 100000;
        VideoListActivity player = openVideo("今天到店的新鲜凤梨");
        int count = Integer.parseInt(text(player.findViewById(R.id.tv_pinglun)));
        Dialog sheet = openComments(player);
        click(sheet.findViewById(R.id.tv_send));
        awaitToast("请输入内容");
        comment(sheet, said);
        assertEquals(String.valueOf(count + 1), text(player.findViewById(R.id.tv_pinglun)));
        RecyclerView comments = sheet.findViewById(R.id.recyclerview);
        click(row(comments, said));
        assertTrue(((EditText) sheet.findViewById(R.id.ed_content)).getHint().toString().startsWith("回复用户"));
        comment(sheet, "确实甜");
        assertNotNull(viewWithText(row(comments, said), "1条回复"));
        HomeVideoActivity page = ownPage();
        click(page.findViewById(R.id.ll_03));
        RecyclerView commented = tab(page, 2);
        await("the commented video", () -> row(commented, "今天到店的新鲜凤梨") != null);
    }

    /** V6: share a video to WeChat: without WeChat the user is told so; the share is counted. */
    @Test
    public void shareAVideo() throws Exception {
        int shares = videoField("3", "shareTotal");
        VideoListActivity player = openVideo("黄油吐司的正确吃法");
        PopupWindow popup = openShare(player);
        click(popup.getContentView().findViewById(R.id.tv_wechat));
        assertEquals("您还没有安装微信", lastToast());
        await("the share record", () -> videoField("3", "shareTotal") == shares + 1);
    }

    /** V7: favourite a video from the share sheet; it shows under 收藏 on the user's page. */
    @Test
    public void favouriteAVideo() throws Exception {
        loginAs(newPhone());
        VideoListActivity player = openVideo("黄油吐司的正确吃法");
        click(openShare(player).getContentView().findViewById(R.id.tv_shouchang));
        awaitToast("收藏成功");
        HomeVideoActivity page = ownPage();
        click(page.findViewById(R.id.ll_02));
        RecyclerView favourites = tab(page, 1);
        await("the favourite", () -> row(favourites, "黄油吐司的正确吃法") != null);
    }

    /** V8: report a video with a reason picked from the list. */
    @Test
    public void reportAVideo() throws Exception {
        VideoListActivity player = openVideo("今天到店的新鲜凤梨");
        click(openShare(player).getContentView().findViewById(R.id.tv_jubao));
        Dialog picker = lastDialog();
        click(viewWithText(picker.getWindow().getDecorView(), "确定"));
        awaitToast("举报成功");
    }

    /** V9: search videos by keyword from the player; with an empty box the button only leaves. */
    @Test
    public void searchVideos() throws Exception {
        VideoListActivity player = openVideo("三分钟学会红烧肉");
        click(player.findViewById(R.id.iv_search));
        VideoSearchActivity search = (VideoSearchActivity) next(player);
        EditText box = search.findViewById(R.id.ed_search);
        box.setText("吐司");
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = list(search, VideoSearchActivity.RecyclerViewAdapter.class, 0);
        await("the results", () -> row(results, "黄油吐司的正确吃法") != null);
        assertNull(row(results, "三分钟学会红烧肉"));
        box.setText("");
        assertEquals("取消", text(search.findViewById(R.id.tv_search)));
        click(search.findViewById(R.id.tv_search));
        assertTrue(search.isFinishing());
    }

    /** V10: an author's page: profile, counts and works; their videos can't be deleted from it. */
    @Test
    public void authorsPage() throws Exception {
        loginAs(newPhone());
        VideoListActivity player = openVideo("三分钟学会红烧肉");
        click(player.findViewById(R.id.iv_avatar));
        HomeVideoActivity page = (HomeVideoActivity) next(player);
        await("the profile", () -> "美食家阿杰".equals(text(page.findViewById(R.id.tv_name))));
        assertTrue(text(page.findViewById(R.id.tv_info)).contains("ID:2"));
        assertTrue(text(page.findViewById(R.id.tv_num_info)).contains("获赞"));
        RecyclerView works = tab(page, 0);
        await("the works", () -> row(works, "黄油吐司的正确吃法") != null);
        Dialog before = lastDialog();
        row(works, "黄油吐司的正确吃法").performLongClick();
        idle();
        assertTrue(lastDialog() == before);
    }

    /** V11: delete one's own video from one's page. */
    @Test
    public void deleteOwnVideo() throws Exception {
        loginAs(newPhone());
        publish("我的第一条视频");
        HomeVideoActivity page = ownPage();
        RecyclerView works = tab(page, 0);
        await("the own video", () -> row(works, "我的第一条视频") != null);
        row(works, "我的第一条视频").performLongClick();
        idle();
        assertEquals("是否确认删除？", text(lastDialog().findViewById(R.id.dialog_content)));
        click(lastDialog().findViewById(R.id.button_confirm));
        await("the video gone", () -> ((CommonVideoFragment.RecyclerViewAdapter) works.getAdapter()).getData().isEmpty());
    }

    /** V12: record from the video tab, fill in title and description, publish; the feed lists it. */
    @Test
    public void recordAndPublish() throws Exception {
        loginAs(newPhone());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String title = "周末野餐" + System.nanoTime() % 100000;
        MainActivity main = launchVideoTab();
        click(main.findViewById(R.id.tv_post));
        forResult(main, recorder -> { });
        AddVideoActivity add = (AddVideoActivity) next(main);
        click(add.findViewById(R.id.tv_right));
        assertEquals("标题和描述不能为空", lastToast());
        ((EditText) add.findViewById(R.id.ed_title)).setText(title);
        ((EditText) add.findViewById(R.id.ed_desc)).setText("草地上的三明治");
        click(add.findViewById(R.id.tv_right));
        await("the upload and the post", add::isFinishing);
        assertTrue(next(add) instanceof CommonSuccessActivity);
        RecyclerView feed = list(launchVideoTab(), CommonVideoFragment.RecyclerViewAdapter.class, 0);
        await("the new video in the feed", () -> row(feed, title) != null);
    }

    // ---- helpers ----

    static MainActivity launchVideoTab() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.iv_video));
        return main;
    }

    /** Main → video tab → the video named name → its player page, loaded. */
    static VideoListActivity openVideo(String name) throws Exception {
        MainActivity main = launchVideoTab();
        RecyclerView feed = list(main, CommonVideoFragment.RecyclerViewAdapter.class, 0);
        await("the feed", () -> row(feed, name) != null);
        click(row(feed, name));
        VideoListActivity player = (VideoListActivity) next(main);
        await("the video's details", () -> player.getMData() != null);
        return player;
    }

    /** Main → video tab → 我的 (tv_02): the user's own page. */
    static HomeVideoActivity ownPage() throws Exception {
        MainActivity main = launchVideoTab();
        click(main.findViewById(R.id.tv_02));
        return (HomeVideoActivity) next(main);
    }

    static Dialog openComments(VideoListActivity player) {
        click(player.findViewById(R.id.iv_pinglun));
        Dialog sheet = lastDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** Types text into the comment sheet and sends it. */
    static void comment(Dialog sheet, String text) {
        ((EditText) sheet.findViewById(R.id.ed_content)).setText(text);
        org.robolectric.shadows.ShadowToast.reset();
        click(sheet.findViewById(R.id.tv_send));
        awaitToast("评论成功");
        RecyclerView comments = sheet.findViewById(R.id.recyclerview);
        await("the comments reloaded", () -> ((VideoCommentAdapter) comments.getAdapter()).getData().size() > 0);
    }

    static PopupWindow openShare(VideoListActivity player) {
        click(player.findViewById(R.id.iv_zhuanfa));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup;
    }

    /** Builds the screen from started for a result, lets act use it, and hands its result back to from. */
    static void forResult(Activity from, Consumer<Activity> act) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(shadowOf(from).getNextStartedActivityForResult());
        Activity screen = launch(intent);
        act.accept(screen);
        shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** The n-th list of activity whose adapter is of type, once it is there. */
    static RecyclerView list(Activity activity, Class<?> adapterType, int n) {
        return list(activity, adapterType::isInstance, n);
    }

    static RecyclerView list(Activity activity, java.util.function.Predicate<Object> adapter, int n) {
        List<RecyclerView> found = new ArrayList<>();
        await("list " + n, () -> {
            found.clear();
            collect(activity.getWindow().getDecorView(), RecyclerView.class, found);
            found.removeIf(rv -> !adapter.test(rv.getAdapter()));
            return found.size() > n;
        });
        return found.get(n);
    }

    /** The video list of tab i of a user's page, once it is there. */
    static RecyclerView tab(HomeVideoActivity page, int i) {
        android.support.v4.view.ViewPager pager = page.findViewById(R.id.main_view_pager);
        android.support.v4.app.Fragment fragment = ((com.draralix.www.client.base.adapter.TabAdapter) pager.getAdapter()).getItem(i);
        await("tab " + i, () -> fragment.getView() != null);
        return first(fragment.getView(), RecyclerView.class);
    }

    static <T extends View> T first(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found.get(0);
    }

    /** The row of rv that shows text (scrolled to), or null. */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && viewWithText(holder.itemView, text) != null) return holder.itemView;
        }
        return null;
    }

    /** The row of rv at position, scrolled to. */
    static View at(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static View viewWithText(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView t : texts) {
            if (text.equals(t.getText().toString())) return t;
        }
        return null;
    }

    static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** A number of a video as the stand-in holds it (video/get). */
    static int videoField(String videoId, String field) {
        try {
            return JsonParser.parseString(BackendProcess.post("api/video/get", "videoId=" + videoId))
                    .getAsJsonObject().getAsJsonObject("data").get(field).getAsInt();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** A video of the logged-in user, published straight through the stand-in (upload address, upload, create). */
    static void publish(String title) throws Exception {
        String token = "token=" + SPUtils.getInstance().getString("token");
        JsonObject upload = JsonParser.parseString(BackendProcess.post("api/video/uploadParams", token + "&title=t&fileName=/a.mp4"))
                .getAsJsonObject().getAsJsonObject("data");
        HttpURLConnection put = (HttpURLConnection) new URL(upload.get("UploadAddress").getAsString()).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Authorization", upload.get("UploadAuth").getAsString());
        put.getOutputStream().write(new byte[]{1, 2, 3});
        assertEquals(200, put.getResponseCode());
        BackendProcess.post("api/video/create", token + "&authRole=user&name=" + java.net.URLEncoder.encode(title, "UTF-8")
                + "&intro=x&aliVideoid=" + upload.get("VideoId").getAsString());
    }
}
