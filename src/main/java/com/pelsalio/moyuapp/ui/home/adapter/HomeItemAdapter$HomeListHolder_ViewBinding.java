/*
 * Fills every view field of HomeItemAdapter.HomeListHolder from the inflated list row and clears
 * them again on unbind. The constructor looks each id up in source and casts it to the field's
 * type, and unbind nulls the same sixteen fields. The field list and ids must match the holder's
 * @BindView annotations, because a missing or mistyped view stops the holder from being created.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

/**
 * Holds the target holder only until unbind; a null target marks the bindings as cleared.
 */
public class HomeItemAdapter$HomeListHolder_ViewBinding implements Unbinder {
    private HomeItemAdapter.HomeListHolder target;

    @UiThread
    public HomeItemAdapter$HomeListHolder_ViewBinding(HomeItemAdapter.HomeListHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted field name identifies the binding in that error.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.vOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'vOnline'", LinearLayout .class);
        target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
        target.flRealMan = Utils.findRequiredViewAsType(source, R.id.fl_real_man, "field 'flRealMan'", FrameLayout .class);
        target.tvChatAccost = Utils.findRequiredViewAsType(source, R.id.tv_chat_accost, "field 'tvChatAccost'", TextView.class);
        target.tvChatMsg = Utils.findRequiredViewAsType(source, R.id.tv_chat_msg, "field 'tvChatMsg'", TextView.class);
        target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout .class);
        target.ivComingCall = Utils.findRequiredViewAsType(source, R.id.iv_coming_call, "field 'ivComingCall'", ImageView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhoto'", RecyclerView.class);
        target.llLoveTags = Utils.findRequiredViewAsType(source, R.id.ll_love_tags, "field 'llLoveTags'", LinearLayout .class);
        target.rvLoveTag = Utils.findRequiredViewAsType(source, R.id.rv_love_tags, "field 'rvLoveTag'", RecyclerView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
        target.ivGuideChat = Utils.findRequiredViewAsType(source, R.id.iv_guide_chat, "field 'ivGuideChat'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeItemAdapter.HomeListHolder target = this.target;
        // A second unbind throws instead of passing silently, since the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field so the holder no longer references the row's views.
        target.iv_head = null;
        target.tvName = null;
        target.vOnline = null;
        target.tvTags = null;
        target.flRealMan = null;
        target.tvChatAccost = null;
        target.tvChatMsg = null;
        target.llChat = null;
        target.ivComingCall = null;
        target.rvPhoto = null;
        target.llLoveTags = null;
        target.rvLoveTag = null;
        target.tvSign = null;
        target.ivVip = null;
        target.ivRealName = null;
        target.ivGuideChat = null;
    }
}
