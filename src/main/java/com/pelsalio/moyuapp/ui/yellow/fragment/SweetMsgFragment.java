/*
 * Fetches the IM client's private conversations and lists each one with its avatar, title, last
 * message, time and unread count. loadConversations fetches the list asynchronously and replaces
 * the adapter's items with it. onResume, pull-to-refresh, the MessageEvent observer and the
 * read-all event all call loadConversations. Listeners are registered in onCreateView and removed
 * in onDestroyView. Replies that arrive after the view is gone find binding null and do nothing.
 * Each row keeps its view binding as the item view's tag, which onBindViewHolder reads back.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.message.Message;
import com.pelsalio.moyuapp.bean.message.MessageFactory;
import com.pelsalio.moyuapp.databinding.FragmentMsgListBinding;
import com.pelsalio.moyuapp.databinding.ItemConversationBinding;
import com.pelsalio.moyuapp.event.AlreadyReadMsgEvent;
import com.pelsalio.moyuapp.event.ReadMsgEvent;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The conversation list page of the message tab (fragment_msg_list): the IM client's private
 * conversations, newest first, each with avatar, name, last message, time and unread count. A tap
 * opens ChatActivity. The list reloads when the page is shown again, on every MessageEvent notice,
 * on a pull down, and after "全部已读" (AlreadyReadMsgEvent), which marks every conversation read.
 */
public class SweetMsgFragment extends Fragment implements Observer {
    /**
     * Non-null only between onCreateView and onDestroyView. The load callbacks check it so a late
     * reply does not touch a destroyed view.
     */
    private FragmentMsgListBinding binding;
    private ConversationAdapter mAdapter;

    public static Fragment getInstance() {
        return new SweetMsgFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMsgListBinding.inflate(inflater, container, false);
        mAdapter = new ConversationAdapter(getActivity());
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvMessage.setAdapter(mAdapter);
        // A pull down reloads the list. Both load callbacks end the spinner, including after an
        // error.
        binding.refreshLayout.setOnRefreshListener(layout -> loadConversations());
        // MessageEvent is a java.util.Observable, so update runs on whichever thread calls
        // notifyObservers.
        MessageEvent.getInstance().addObserver(this);
        // onAlreadyReadMsgEvent receives events only while this registration holds.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while the page was hidden.
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These removals mirror onCreateView. Without them, the shared MessageEvent and EventBus
        // would keep this fragment reachable after its view is gone.
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Override
    public void update(Observable o, Object arg) {
        loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlreadyReadMsgEvent(AlreadyReadMsgEvent event) {
        // Clears unread status only for the conversations currently in the adapter. No result
        // callback is passed.
        for (Conversation c : mAdapter.getDatas()) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(c.getConversationType(), c.getTargetId(), null);
        }
        loadConversations();
        // MainActivity recounts its badge on this.
        EventBus.getDefault().post(new ReadMsgEvent());
    }

    private void loadConversations() {
        // Only PRIVATE conversations are fetched, and the reply replaces the adapter's whole list
        // rather than merging into it.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (binding == null) return;
                mAdapter.updateItems(conversations);
                // finishRefresh(0) ends the pull-down animation with no delay.
                binding.refreshLayout.finishRefresh(0);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (binding != null) binding.refreshLayout.finishRefresh(0);
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /** One item_conversation row per conversation. */
    static class ConversationAdapter extends BaseRecyclerMoreAdapter<Conversation> {

        ConversationAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The binding is stored as the root's tag because the plain anonymous ViewHolder has
            // no field to hold it.
            ItemConversationBinding row = ItemConversationBinding.inflate(LayoutInflater.from(mContext), parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row.getRoot()) {
            };
            row.getRoot().setTag(row);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemConversationBinding row = (ItemConversationBinding) holder.itemView.getTag();
            Conversation c = mDatas.get(position);
            ImageLoadeUtils.loadImage(mContext, c.getPortraitUrl(), row.ivHead);
            // The target id is shown when the conversation has no title.
            row.tvName.setText(TextUtils.isEmpty(c.getConversationTitle()) ? c.getTargetId() : c.getConversationTitle());
            // The latest message content is wrapped in an IM Message and turned into a Message by
            // MessageFactory, which supplies the summary. With no latest message, the row shows
            // empty text.
            Message last = c.getLatestMessage() == null ? null : MessageFactory.getMessage(
                    io.rong.imlib.model.Message.obtain(c.getTargetId(), c.getConversationType(), c.getLatestMessage()));
            row.tvContent.setText(last == null ? "" : last.getSummary());
            // Today's messages show hour and minute, such as 14:30. Messages from earlier days
            // show month and day.
            String pattern = DateUtils.isToday(c.getSentTime()) ? "HH:mm" : "MM-dd";
            row.tvTime.setText(new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(c.getSentTime())));
            row.tvMessageCount.setText(String.valueOf(c.getUnreadMessageCount()));
            // A zero count hides the badge rather than showing 0.
            row.tvMessageCount.setVisibility(c.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
            row.tvIsTop.setVisibility(c.isTop() ? View.VISIBLE : View.GONE);
            // The listener captures this row's conversation and is replaced on every bind, so a
            // recycled row opens the matching chat.
            row.getRoot().setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // The conversation's target id is passed under the im_account extra.
                intent.putExtra("im_account", c.getTargetId());
                mContext.startActivity(intent);
            });
        }
    }
}
