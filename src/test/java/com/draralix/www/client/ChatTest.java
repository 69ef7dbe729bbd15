/*
 * Tests customer-service chat against the backend: opening a chat with a shop from a goods page
 * and sending text and a picture, and the conversation list with its unread badge. Screens are
 * driven through the UI. The backend's own message and session lists, read with the token that
 * loginAs stored in SPUtils, confirm what was sent or read. Chat screens are built as controllers
 * that each test destroys at its end; conversationList also starts MainService and destroys it
 * after the chat. Picture picking and list lookups reuse VideoTest's helpers.
 */
package com.draralix.www.client;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.draralix.www.client.app.service.MainService;
import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.good.GoodsDetailsActivity;
import com.draralix.www.client.ui.message.IMMessageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import static com.draralix.www.client.VideoTest.forResult;
import static com.draralix.www.client.VideoTest.row;
import static com.draralix.www.client.VideoTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** I1–I2: chatting with a shop and the conversation list, against the stand-in. */
public class ChatTest extends AppTest {

    /** I1: from a goods page: the goods card goes first, then text (kept as typed) and a picture. */
    @Test
    public void chatWithAShopFromGoods() throws Exception {
        // A fresh phone number gives each run its own chat history on the backend, so the message
        // counts below start from zero.
        loginAs(newPhone());
        GoodsDetailsActivity goods = (GoodsDetailsActivity) launch(
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("spuId", 2));
        // The pager's adapter is set once the goods have loaded, so the service button is tapped
        // only after that.
        await("the goods", () -> ((ViewPager) goods.findViewById(R.id.view_pager)).getAdapter() != null);
        click(goods.findViewById(R.id.tv_kefu));
        ActivityController<IMMessageActivity> screen = chat(goods);
        IMMessageActivity chat = screen.get();
        assertEquals("鲜果园", chat.getMainTitle());
        RecyclerView messages = chat.findViewById(R.id.messagesList);
        // Opening the chat from goods sends the goods card by itself: one message on screen, and
        // the newest stored message has contentType goods.
        await("the goods card", () -> messages.getAdapter().getItemCount() == 1 && "goods".equals(newest("1001", "contentType")));

        View input = chat.findViewById(R.id.input);
        // The text holds +, % and a full-width comma, which must reach the backend unchanged for
        // the equality check below to pass.
        VideoTest.first(input, EditText.class).setText("满99+减10，100%新鲜");
        click(viewWithText(input, "发送"));
        await("the text", () -> "满99+减10，100%新鲜".equals(newest("1001", "content")));
        assertTrue(row(messages, "满99+减10，100%新鲜") != null);

        File picture = new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "fruit.png");
        // A four-byte picture file in the app's external pictures directory, which the picker
        // below is expected to list as item 0.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        click(viewWithText(input, "+"));
        // Picks list item 0 and confirms; forResult hands the picker's result back to the chat
        // screen.
        forResult(chat, picker -> {
            VideoTest.first(picker.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
            click(viewWithText(picker.getWindow().getDecorView(), "确定"));
        });
        await("the picture", () -> "image".equals(newest("1001", "contentType")));
        // Three rows are expected: goods card, text and picture at positions 0, 1 and 2.
        await("the picture shown", () -> messages.getAdapter().getItemCount() == 3);
        // the picture and the goods card show as pictures alone, without their URL or JSON
        for (int position : new int[]{0, 2}) {
            View message = VideoTest.at(messages, position);
            assertEquals(View.VISIBLE, message.findViewById(R.id.messageImage).getVisibility());
            assertEquals(View.GONE, message.findViewById(R.id.messageText).getVisibility());
        }
        screen.pause().stop().destroy();
    }

    /** I2: the messages tab lists the conversation with its last message and unread count; the badge counts it. */
    @Test
    public void conversationList() throws Exception {
        loginAs(newPhone());
        // The user's message is created directly through the API, and the shop's reply posted
        // through the backend's stub endpoint, so one unread reply exists before the app starts.
        JsonObject created = JsonParser.parseString(BackendProcess.post("api/cs_msg/create",
                token() + "&shopId=1001&contentType=text&content=" + enc("在吗"))).getAsJsonObject();
        String session = created.getAsJsonObject("data").get("csSessionId").getAsString();
        BackendProcess.post("stub/cs_reply", "csSessionId=" + session + "&content=" + enc("在的，请说"));

        MainActivity main = launch(MainActivity.class);
        // MainService is created and started by hand with start id 1, and the badge is awaited
        // only after that.
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        await("the badge", () -> main.findViewById(R.id.tv_msg_num).getVisibility() == View.VISIBLE);
        // Only the shop's reply is unread; the user's own message does not count.
        assertEquals("1", text(main.findViewById(R.id.tv_msg_num)));
        click(main.findViewById(R.id.rb_02));
        // The session list is the RecyclerView whose adapter class is named SessionAdapter.
        RecyclerView sessions = VideoTest.list(main, a -> a != null && a.getClass().getSimpleName().equals("SessionAdapter"), 0);
        await("the conversation", () -> row(sessions, "在的，请说") != null);
        View conversation = row(sessions, "在的，请说");
        assertEquals("鲜果园", text(conversation.findViewById(R.id.tv_name)));
        assertEquals("1", text(conversation.findViewById(R.id.tv_num)));
        click(conversation);
        ActivityController<IMMessageActivity> screen = chat(main);
        IMMessageActivity chat = screen.get();
        RecyclerView messages = chat.findViewById(R.id.messagesList);
        await("the messages", () -> messages.getAdapter().getItemCount() == 2);
        // Opening the conversation marks it read on the backend, polled through unread until the
        // count reaches 0.
        await("read", () -> unread(session) == 0);
        screen.pause().stop().destroy();
        service.destroy();
    }

    // ---- helpers ----

    /**
     * The chat screen from started, kept by its controller: the test closes it at the end, so its
     * 5-second poll of the stand-in stops and reads no later test's messages.
     */
    static ActivityController<IMMessageActivity> chat(android.app.Activity from) {
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        // Fails unless the next started Intent is for IMMessageActivity; setup then runs the
        // screen through create, start and resume.
        assertEquals(IMMessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(IMMessageActivity.class, intent).setup();
    }

    static String token() {
        // The token loginAs stored; it becomes the first form field of each API call in this
        // class.
        return "token=" + SPUtils.getInstance().getString("token");
    }

    static String enc(String s) throws IOException {
        // URL-encodes text as UTF-8 for form bodies; for example a space becomes + and a
        // full-width comma becomes percent-escaped bytes.
        return java.net.URLEncoder.encode(s, "UTF-8");
    }

    /** A field of the newest message of the user's chat with shopId, as the stand-in holds it. */
    static String newest(String shopId, String field) {
        try {
            // One page of up to 1000 messages covers everything a single test's chat sends.
            JsonArray list = JsonParser.parseString(BackendProcess.post("api/cs_msg/list", token() + "&shopId=" + shopId
                    + "&page=1&pageLimit=1000")).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
            JsonObject newest = null;
            for (JsonElement e : list) {
                JsonObject m = e.getAsJsonObject();
                // The newest message is the one with the highest csMsgId, so the order the backend
                // lists them in does not matter.
                if (newest == null || m.get("csMsgId").getAsInt() > newest.get("csMsgId").getAsInt()) newest = m;
            }
            // null when the chat has no messages yet, which the waiting callers treat as not yet
            // matched.
            return newest == null ? null : newest.get(field).getAsString();
        } catch (IOException e) {
            // IOException is rethrown unchecked so the helper can run inside an await condition.
            throw new UncheckedIOException(e);
        }
    }

    static int unread(String session) {
        try {
            for (JsonElement e : JsonParser.parseString(BackendProcess.post("api/cs_session/list", token()))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
                if (session.equals(e.getAsJsonObject().get("csSessionId").getAsString())) {
                    return e.getAsJsonObject().get("unreadNum").getAsInt();
                }
            }
            // -1 when the session is missing, which never equals 0, so an await on it keeps
            // waiting.
            return -1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
