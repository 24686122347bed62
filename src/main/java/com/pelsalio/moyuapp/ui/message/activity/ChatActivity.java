package com.pelsalio.moyuapp.ui.message.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.ui.common.TitleActivity;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

import java.util.List;

/**
 * The chat with one user: extra "im_account", and optional "auto_bean", the greetings to send
 * first (a List of ChatAutoBean). Shows the conversation's message list.
 */
public class ChatActivity extends TitleActivity {
    private String imAccount;
    private List<ChatAutoBean> autoMsgs;
    private ChatAdapter mAdapter;

    @Override
    protected String getTitleText() {
        return imAccount;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void init() {
        imAccount = getIntent().getStringExtra("im_account");
        autoMsgs = (List<ChatAutoBean>) getIntent().getSerializableExtra("auto_bean");
        super.init();
        RecyclerView rvMessage = new RecyclerView(this);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatAdapter(this);
        rvMessage.setAdapter(mAdapter);
        getBody().addView(rvMessage);
    }
}
