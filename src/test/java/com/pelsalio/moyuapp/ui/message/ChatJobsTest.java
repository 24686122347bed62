/*
 * Robolectric tests of ChatActivity against TestServer and the IM client, run in name order
 * because earlier tests consume server state later ones rely on. Before each test a different
 * phone number signs in and the SDK setup runs again so the custom message types are registered.
 * open() builds the chat for one IM account, and connect() joins IM with the stored token. rows(),
 * text() and lastRow() read the message list as strings of visible texts, and ChatMenu replays
 * long-press menu choices on one row.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestServer;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.message.ChatBean;
import com.pelsalio.moyuapp.bean.message.CustomImageBean;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessageContent;
import com.pelsalio.moyuapp.bean.message.SvgaMessage;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.HeartNoteDialog;
import com.pelsalio.moyuapp.dialog.WechatCostDialog;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.utils.Shareds;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The chat screen: history under the profile card, sending, receiving, the row menu and the card's buttons. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // a_ first: the server hands out waiting messages once
public class ChatJobsTest {

    @BeforeClass
    public static void startServer() {
        // Obtains the shared TestServer once, before any test runs.
        TestServer.get();
    }

    @Before
    public void signIn() throws Exception {
        TestServer.signIn("13800000003");
        MyApplication.sessionCount = 1;
        // Cleared before initSDK, so each test's call starts from an unset flag.
        ApiPaths.sdkInited = false;
        MyApplication.getInstance().initSDK(); // registers the custom message types
    }

    private static ChatActivity open(String imAccount) throws Exception {
        // The im_account extra names the account whose conversation the screen shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("im_account", imAccount);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestServer.idle();
        return chat;
    }

    private static void connect() throws Exception {
        // Connects with the token stored at sign-in and passes no callback; the idle lets the
        // connection and any queued messages arrive.
        RongIMClient.connect(Shareds.getInstance().getIm_Token(), null);
        TestServer.idle();
    }

    private static ViewGroup rows(Activity chat) {
        // Two levels below fl_page_body sits the view with one child per list row; row 0 is the
        // profile card.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.fl_page_body)).getChildAt(0)).getChildAt(0);
    }

    /** The texts shown in a row, joined by "|". */
    private static String text(View v) {
        // A hidden view adds nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        // Depth first over children; a view that is neither a TextView nor a group adds nothing.
        // For a row with visible texts "你好" and "未读" the result is "你好|未读|".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static String lastRow(Activity chat) {
        return text(rows(chat).getChildAt(rows(chat).getChildCount() - 1));
    }

    private static int unread(String target) throws InterruptedException {
        // The unread count of one private conversation.
        return TestServer.ask(cb -> RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, target, cb));
    }

    @Test
    public void a_receivedMessagesShowInTheOpenChatAndCountAsUnreadElsewhere() throws Exception {
        // Opened before connecting, so the queued messages arrive while this conversation is on
        // screen.
        ChatActivity chat = open("u2003");
        connect();
        assertEquals(3, rows(chat).getChildCount()); // card, text, system tip
        assertTrue(text(rows(chat).getChildAt(1)), text(rows(chat).getChildAt(1)).contains("你好，我是念念"));
        assertTrue(lastRow(chat), lastRow(chat).contains("对方已通过真人认证"));
        // Messages that arrive in the open conversation count as read, while the other
        // conversation keeps its one unread message.
        assertEquals(0, unread("u2003"));
        assertEquals(1, unread("u2004"));
    }

    @Test
    public void b_openingAChatShowsTheCardAndTheHistory() throws Exception {
        connect();
        // Inserted after connecting and before opening, so the message must come from the stored
        // history.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "u2001", "u2001", null,
                TextMessage.obtain("晚上好"), null);
        ChatActivity chat = open("u2001");
        assertEquals("晓雨", ((TextView) chat.findViewById(R.id.tv_page_title)).getText().toString());
        View card = rows(chat).getChildAt(0);
        // The card's texts come in the order name, age, city.
        assertTrue(text(card), text(card).startsWith("晓雨|24|杭州|"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_card_attention).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_card_wx).getVisibility());
        assertTrue(lastRow(chat), lastRow(chat).contains("晚上好"));
    }

    @Test
    public void c_sendingATextAddsItsRowAndBecomesTheLastMessage() throws Exception {
        connect();
        ChatActivity chat = open("u2002");
        int before = rows(chat).getChildCount();
        // Empty input: no row is added.
        chat.findViewById(R.id.iv_send).performClick(); // empty: nothing is sent
        TestServer.idle();
        assertEquals(before, rows(chat).getChildCount());

        // Waits past the repeat-tap window started by the first click.
        Thread.sleep(550);
        ((TextView) chat.findViewById(R.id.input)).setText("  你好  ");
        chat.findViewById(R.id.iv_send).performClick();
        TestServer.idle();
        assertEquals(before + 1, rows(chat).getChildCount());
        assertTrue(lastRow(chat), lastRow(chat).endsWith("|你好|未读|"));
        assertEquals("", ((TextView) chat.findViewById(R.id.input)).getText().toString());
        Conversation conversation = TestServer.ask(cb -> RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "u2002", cb));
        assertEquals("你好", ((TextMessage) conversation.getLatestMessage()).getContent());
    }

    @Test
    public void d_imageVoiceAndGiftShowTheirRows() throws Exception {
        connect();
        HashMap<String, String> greeting = new HashMap<>();
        greeting.put("name", "爱心");
        greeting.put("num", "2");
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "u2004", "u2004", null,
                new SvgaMessage(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        message.setExpansion(greeting);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // Lets the insert and its callback finish before the chat reads the history.
        TestServer.idle();
        ChatActivity chat = open("u2004");
        assertTrue(lastRow(chat), lastRow(chat).contains("收到爱心礼物 x2"));
        File picture = File.createTempFile("chat", ".jpg");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Presets the picker selection; the same paths are also passed back in the result below.
        ImagePicker.getInstance().setImagePaths(paths);
        chat.sendImage();
        Intent picked = shadowOf(chat).getNextStartedActivityForResult().intent;
        // A RESULT_OK answer carrying the paths sends the picture and adds its row.
        shadowOf(chat).receiveResult(picked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
        TestServer.idle();
        assertTrue(rows(chat).getChildAt(rows(chat).getChildCount() - 1).findViewById(R.id.iv_img) != null);

        File voice = File.createTempFile("voice", ".amr");
        // One byte is written so the voice file is not empty.
        Files.write(voice.toPath(), new byte[]{1});
        // The duration passed in seconds shows in the row as "7s".
        chat.sendVoice(voice.getPath(), 7);
        TestServer.idle();
        assertTrue(lastRow(chat), lastRow(chat).contains("7s|"));

        chat.findViewById(R.id.iv_send_gift).performClick();
        TestServer.idle();
        // The gift dialog's content view; its child 1 holds the gift items.
        ViewGroup gifts = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) gifts.getChildAt(1)).getChildAt(0).performClick(); // 玫瑰, 10 coins
        TestServer.idle();
        assertTrue(lastRow(chat), lastRow(chat).contains("玫瑰") && lastRow(chat).contains("赠送"));
    }

    @Test
    public void e_theRowMenuCopiesRecallsDeletesAndResends() throws Exception {
        connect();
        ChatActivity chat = open("u2005");
        ((TextView) chat.findViewById(R.id.input)).setText("第一条");
        // sendText is called directly, so no click repeat window applies.
        chat.sendText();
        TestServer.idle();
        int rows = rows(chat).getChildCount();
        // The menu targets the row at this index, which holds the message just sent.
        ChatMenu menu = new ChatMenu(chat, rows - 1);

        // Each choice is followed by the assertion showing its effect: 6 copies the text to the
        // clipboard.
        menu.pick(6);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一条", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // 4 recalls: the row turns into the recall notice.
        menu.pick(4);
        assertTrue(lastRow(chat), lastRow(chat).contains("你撤回了一条消息"));
        // 1 deletes: the list shrinks by one row.
        menu.pick(1);
        assertEquals(rows - 1, rows(chat).getChildCount());

        // Disconnected, so the next send fails and its row shows the error mark.
        RongIMClient.getInstance().disconnect();
        TestServer.idle();
        ((TextView) chat.findViewById(R.id.input)).setText("第二条");
        chat.sendText();
        TestServer.idle();
        // The failed message sits at index rows - 1, the index the menu targets, because the
        // deleted row left that slot free.
        assertEquals(View.VISIBLE, rows(chat).getChildAt(rows - 1).findViewById(R.id.sendError).getVisibility());
        connect();
        // 2 resends the failed message after reconnecting: the row count stays and the error mark
        // hides.
        menu.pick(2);
        assertEquals(rows, rows(chat).getChildCount());
        View resent = rows(chat).getChildAt(rows - 1);
        assertEquals(View.GONE, resent.findViewById(R.id.sendError).getVisibility());
        assertTrue(text(resent), text(resent).endsWith("|第二条|未读|"));
    }

    /** Long-press menu choices on one row, as the activity receives them. */
    private static class ChatMenu {
        private final ChatActivity chat;
        private final int row;

        ChatMenu(ChatActivity chat, int row) {
            this.chat = chat;
            this.row = row;
        }

        void pick(int id) throws Exception {
            // The row is looked up again on every pick, so it hits whatever message sits at that
            // index now; rightMessage is the bubble of a sent message.
            rows(chat).getChildAt(row).findViewById(R.id.rightMessage).performLongClick();
            // RoboMenuItem carries only the id, which is all the activity's menu handler receives
            // here.
            chat.onContextItemSelected(new RoboMenuItem(id));
            TestServer.idle();
        }
    }

    @Test
    public void f_theCardFollowsAndAsksForTheWechat() throws Exception {
        connect();
        ChatActivity chat = open("u2006");
        View card = rows(chat).getChildAt(0);
        // Following shows a toast and hides the follow button on the card.
        card.findViewById(R.id.ll_card_attention).performClick();
        TestServer.idle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, card.findViewById(R.id.ll_card_attention).getVisibility());

        // Waits past the repeat-tap window before the second card button.
        Thread.sleep(550);
        card.findViewById(R.id.ll_card_wx).performClick();
        TestServer.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WechatCostDialog);
    }

    @Test
    public void g_theVideoEntryCallsTheUserAndConnectsWhenTheyJoin() throws Exception {
        // Camera and microphone access are granted so the video entry starts the call screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = open("u2001");
        chat.findViewById(R.id.iv_call_video).performClick();
        TestServer.idle();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        Robolectric.buildActivity(VideoCallActivity.class, call).setup();
        // Gives the call screen 2 seconds of main-thread time before the call state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, CallManager.getInstance().getCallState());
        // Ends the call so it does not carry into later tests.
        CallManager.getInstance().hangUp();
    }

    @Test
    public void h_aVideoPickedFromTheMediaPopupIsSentAndACancelledOrLockedPickSendsNothing() throws Exception {
        connect();
        ChatActivity chat = open("u2001");
        int before = rows(chat).getChildCount();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(File.createTempFile("clip", ".mp4").getPath());
        // The cancelled pick must send nothing, so only the RESULT_OK pass adds a row.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            // Each pass waits past the repeat-tap window of the media button.
            Thread.sleep(550);
            chat.findViewById(R.id.iv_send_image).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_video).performClick();
            Intent picked = shadowOf(chat).getNextStartedActivityForResult().intent;
            shadowOf(chat).receiveResult(picked, result, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
            TestServer.idle();
        }
        assertEquals(before + 1, rows(chat).getChildCount());
        Conversation conversation = TestServer.ask(cb -> RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "u2001", cb));
        assertTrue(conversation.getLatestMessage() instanceof CustomVideoMessageContent);

        // Profile data with the video function locked.
        chat.getUserInfoSuccess(new Gson().fromJson("{'functions':[{'type':'video','locked':1}]}".replace('\'', '"'), ChatBean.class));
        Thread.sleep(550);
        chat.findViewById(R.id.iv_send_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_video).performClick();
        // With video locked, the video choice opens a notice dialog and no picker starts.
        assertTrue(ShadowDialog.getLatestDialog() instanceof HeartNoteDialog);
        assertNull(shadowOf(chat).getNextStartedActivityForResult());
    }

    @Test
    public void i_tappingAnImageWithoutItsOriginalOpensTheChatsImages() throws Exception {
        connect();
        // The second image, with no original, is the last row and is the one tapped.
        for (String image : new String[]{"http://127.0.0.1/a.jpg", null}) {
            CustomImageBean.ExtInfoBean info = new CustomImageBean.ExtInfoBean();
            info.setImage(image);
            info.setThumbnail("http://127.0.0.1/t.jpg");
            CustomImageBean bean = new CustomImageBean();
            bean.setExt_info(info);
            RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "u2006", "u2006", null, bean, null);
        }
        TestServer.idle();
        ChatActivity chat = open("u2006");
        // Dialogs are counted before the tap, so the check below does not depend on dialogs left
        // by earlier tests.
        int dialogs = ShadowDialog.getShownDialogs().size();
        rows(chat).getChildAt(rows(chat).getChildCount() - 1).findViewById(R.id.leftMessage).performClick();
        TestServer.idle();
        // The tap must open exactly one new dialog.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }
}
