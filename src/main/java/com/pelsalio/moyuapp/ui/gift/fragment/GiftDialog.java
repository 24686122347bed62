/*
 * Shows a dialog, built in code, that lists gifts for one recipient. showDialog records the
 * recipient's IM account and user id, opens the dialog and fetches GIFT_LIST, which adds one
 * tappable text row per gift. A tap posts SEND_GIFT. When the server accepts it, the dialog closes
 * and a single-gift CustomGiftBean is sent as a private IM message; the outcome of that send is
 * posted on EventBus whether it succeeds or fails.
 */
package com.pelsalio.moyuapp.ui.gift.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.message.CustomGiftBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The gift panel for a chat partner or a profile: the gifts of GIFT_LIST; a tapped one is paid
 * through SEND_GIFT and then sent to the user as a CustomGiftBean IM message, which is posted as
 * MessageEventBus(ChatActivity.SENT_EVENT, message) for an open chat to show.
 */
public class GiftDialog extends Dialog {
    private final TextView title;
    private final LinearLayout list;
    /**
     * The recipient, set by showDialog. The dialog can be reused, and each call overwrites both
     * fields.
     */
    private String imAccount;
    private int userId;

    /** One gift of GIFT_LIST / SEND_GIFT. */
    static class Gift {
        /**
         * Filled from the GIFT_LIST reply. The price is shown in coins and is copied into the IM
         * message.
         */
        int gift_id;
        String name;
        int price;
        String image;
    }

    static class GiftList {
        List<Gift> list;
    }

    public GiftDialog(FragmentActivity activity) {
        super(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp.
        title.setPadding(48, 48, 48, 48);
        title.setTextColor(0xFF333333);
        column.addView(title);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        column.addView(list);
        setContentView(column);
    }

    public void showDialog(String imAccount, int userId, String nickName) {
        this.imAccount = imAccount;
        this.userId = userId;
        title.setText("送礼物给 " + (nickName == null ? "" : nickName));
        show();
        // Rows are built only when the reply arrives, so until then the dialog shows just the
        // title.
        OkGo.<LzyResponse<GiftList>>post(ApiPaths.GIFT_LIST).tag(this).execute(new JsonCallback<LzyResponse<GiftList>>() {
            @Override
            public void onSuccess(Response<LzyResponse<GiftList>> response) {
                // Old rows are removed first, so reopening the dialog does not list the gifts
                // twice. A reply without data leaves the list empty.
                list.removeAllViews();
                if (response.body().data == null || response.body().data.list == null) return;
                for (Gift gift : response.body().data.list) {
                    TextView row = new TextView(getContext());
                    row.setPadding(48, 24, 48, 24);
                    row.setText(gift.name + "  " + gift.price + "金币");
                    // Each row's listener captures its own Gift object, so a tap sends exactly the
                    // gift on that row.
                    row.setOnClickListener(v -> sendGift(gift));
                    list.addView(row);
                }
            }
        });
    }

    private void sendGift(Gift gift) {
        // Uses the userId from the latest showDialog call.
        OkGo.<LzyResponse<Gift>>post(ApiPaths.SEND_GIFT).params("to_user_id", userId).params("gift_id", gift.gift_id)
                .tag(this).execute(new JsonCallback<LzyResponse<Gift>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Gift>> response) {
                        // The dialog closes only when the payment succeeds; a failed SEND_GIFT
                        // leaves it open so the user can try again.
                        dismiss();
                        CustomGiftBean bean = new CustomGiftBean();
                        bean.setGift_id(gift.gift_id);
                        bean.setGift_name(gift.name);
                        bean.setGift_icon(gift.image);
                        bean.setGift_price(gift.price);
                        // Each tap sends exactly one gift.
                        bean.setGift_num(1);
                        // Addressed by the recipient's IM account, whereas the server request
                        // above used the numeric user id.
                        Message message = Message.obtain(imAccount, Conversation.ConversationType.PRIVATE, bean);
                        // The second argument, "[礼物]", is passed as the push content for this
                        // message; no push data is given.
                        RongIMClient.getInstance().sendMessage(message, "[礼物]", null, new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message m) {
                            }

                            @Override
                            public void onSuccess(Message m) {
                                // An open chat picks up the sent message through this event and
                                // shows it.
                                EventBus.getDefault().post(new MessageEventBus(ChatActivity.SENT_EVENT, m));
                            }

                            @Override
                            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                                // A failed send posts the same event as a successful one, so
                                // listeners receive the message either way.
                                EventBus.getDefault().post(new MessageEventBus(ChatActivity.SENT_EVENT, m));
                            }
                        });
                    }
                });
    }
}
