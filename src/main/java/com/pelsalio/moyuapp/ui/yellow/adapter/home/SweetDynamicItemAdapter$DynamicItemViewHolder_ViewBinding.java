/*
 * Connects a DynamicItemViewHolder's fields to the views with matching ids under the given row
 * root, and clears them again on unbind. The constructor fills all fourteen fields in one pass and
 * keeps the holder as target. unbind then nulls the target and each field. A second unbind throws
 * instead of doing nothing, so each binding may be unbound only once.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.SweetSmallGSYVideoPlayer;

public class SweetDynamicItemAdapter$DynamicItemViewHolder_ViewBinding implements Unbinder {
    private SweetDynamicItemAdapter.DynamicItemViewHolder target;

    @UiThread
    public SweetDynamicItemAdapter$DynamicItemViewHolder_ViewBinding(SweetDynamicItemAdapter.DynamicItemViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source and the view to be of the named class.
        // Otherwise it throws, with the quoted field text in the message, so a layout that drops
        // or retypes one of these views fails as soon as the holder is created.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        // The field mPlayer is bound to the id player, so the field name and the id do not match
        // here.
        target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", SweetSmallGSYVideoPlayer.class);
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
        target.tvAccost = Utils.findRequiredViewAsType(source, R.id.tv_accost, "field 'tvAccost'", TextView.class);
        target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SweetDynamicItemAdapter.DynamicItemViewHolder target = this.target;
        // A null target means unbind has already run, and the exception reports that second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before the fields, so any later unbind call hits the check
        // above.
        this.target = null;

        // Nulling every field lets the holder drop its references to the row's views once it is
        // unbound.
        target.ivHead = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvStatus = null;
        target.lvv = null;
        target.llVoice = null;
        target.tvVoiceTime = null;
        target.rvPhoto = null;
        target.tvPraise = null;
        target.mPlayer = null;
        target.tvChat = null;
        target.tvAccost = null;
        target.tvTags = null;
        target.clMain = null;
    }
}
