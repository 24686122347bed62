/*
 * Holds typed references to every view the activity_sweet_user_detail_center layout needs, so
 * callers use final fields instead of looking views up by id. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required id in a fixed alphabetical order and
 * builds the instance only when all are present; otherwise it throws, naming the first absent id.
 * The root is a NestedScrollView and is exposed twice: through getRoot, and through the scroll
 * field, which bind fills by casting the root rather than by looking up an id.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;

public final class ActivitySweetUserDetailCenterBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object that scroll holds.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Every public view field is final and non-null once construction succeeds, so binding a fresh
     * tree means calling bind or inflate again rather than updating this instance.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llVoice;

    @NonNull
    public final LinearLayout llWechatView;

    /**
     * Typed as the custom LineWaveVoiceView, so the view found under R.id.lvv must be that class
     * or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final LineWaveVoiceView lvv;

    /**
     * The four RecyclerView fields only expose the lists; adapters and layout managers are not set
     * here.
     */
    @NonNull
    public final RecyclerView rvLoveList;

    @NonNull
    public final RecyclerView rvMomentList;

    @NonNull
    public final RecyclerView rvSignList;

    @NonNull
    public final RecyclerView rvSocial;

    /**
     * Not a separate child: bind sets it by casting rootView, so the layout needs no view with a
     * matching id for this field.
     */
    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView tvAddDyNote;

    @NonNull
    public final TextView tvAddLoveNote;

    @NonNull
    public final TextView tvAddSignNote;

    @NonNull
    public final TextView tvAddSocialNote;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCostSetting;

    @NonNull
    public final TextView tvDyLookAll;

    @NonNull
    public final TextView tvDyTitle;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvInfoTitle;

    @NonNull
    public final TextView tvLoveTitle;

    @NonNull
    public final TextView tvPersonSign;

    @NonNull
    public final TextView tvSignTitle;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvVoiceTime;

    @NonNull
    public final TextView tvWechatStatus;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor stores the references without further checks.
     */
    private ActivitySweetUserDetailCenterBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
            @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull LinearLayout llVoice,
            @NonNull LinearLayout llWechatView, @NonNull LineWaveVoiceView lvv, @NonNull RecyclerView rvLoveList,
            @NonNull RecyclerView rvMomentList, @NonNull RecyclerView rvSignList, @NonNull RecyclerView rvSocial,
            @NonNull NestedScrollView scroll, @NonNull TextView tvAddDyNote, @NonNull TextView tvAddLoveNote,
            @NonNull TextView tvAddSignNote, @NonNull TextView tvAddSocialNote, @NonNull TextView tvAttention,
            @NonNull TextView tvCity, @NonNull TextView tvCostSetting, @NonNull TextView tvDyLookAll,
            @NonNull TextView tvDyTitle, @NonNull TextView tvId, @NonNull TextView tvInfoTitle,
            @NonNull TextView tvLoveTitle, @NonNull TextView tvPersonSign, @NonNull TextView tvSignTitle,
            @NonNull TextView tvUsername, @NonNull TextView tvVoiceTime, @NonNull TextView tvWechatStatus) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.llVoice = llVoice;
        this.llWechatView = llWechatView;
        this.lvv = lvv;
        this.rvLoveList = rvLoveList;
        this.rvMomentList = rvMomentList;
        this.rvSignList = rvSignList;
        this.rvSocial = rvSocial;
        this.scroll = scroll;
        this.tvAddDyNote = tvAddDyNote;
        this.tvAddLoveNote = tvAddLoveNote;
        this.tvAddSignNote = tvAddSignNote;
        this.tvAddSocialNote = tvAddSocialNote;
        this.tvAttention = tvAttention;
        this.tvCity = tvCity;
        this.tvCostSetting = tvCostSetting;
        this.tvDyLookAll = tvDyLookAll;
        this.tvDyTitle = tvDyTitle;
        this.tvId = tvId;
        this.tvInfoTitle = tvInfoTitle;
        this.tvLoveTitle = tvLoveTitle;
        this.tvPersonSign = tvPersonSign;
        this.tvSignTitle = tvSignTitle;
        this.tvUsername = tvUsername;
        this.tvVoiceTime = tvVoiceTime;
        this.tvWechatStatus = tvWechatStatus;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView through a covariant override, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
     * adds it somewhere.
     */
    @NonNull
    public static ActivitySweetUserDetailCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, then adds the root by hand when asked. That way
     * LayoutInflater returns the layout's own root, which bind must cast, and not the parent. When
     * attachToParent is true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ActivitySweetUserDetailCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent still lets the inflater build LayoutParams for the root from its layout
        // attributes, even though the root is not attached at this point.
        View root = inflater.inflate(R.layout.activity_sweet_user_detail_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be the layout's root and not an ancestor of it: the final cast to
     * NestedScrollView throws ClassCastException for any other root type. Each lookup uses
     * findViewById, which searches the root and all its descendants.
     */
    @NonNull
    public static ActivitySweetUserDetailCenterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores the id before its lookup, so after a break, id still names the view
        // that was absent. Example: if both tv_city and tv_id were missing, the message would name
        // tv_city, because it is checked earlier.
        missingId: {
            id = R.id.banner;
            // findViewById is generic, so the result is assigned without an explicit cast; a view
            // of another class under this id fails here with ClassCastException.
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ll_voice;
            LinearLayout llVoice = rootView.findViewById(id);
            if (llVoice == null) {
                break missingId;
            }

            id = R.id.ll_wechat_view;
            LinearLayout llWechatView = rootView.findViewById(id);
            if (llWechatView == null) {
                break missingId;
            }

            id = R.id.lvv;
            LineWaveVoiceView lvv = rootView.findViewById(id);
            if (lvv == null) {
                break missingId;
            }

            id = R.id.rv_love_list;
            RecyclerView rvLoveList = rootView.findViewById(id);
            if (rvLoveList == null) {
                break missingId;
            }

            id = R.id.rv_moment_list;
            RecyclerView rvMomentList = rootView.findViewById(id);
            if (rvMomentList == null) {
                break missingId;
            }

            id = R.id.rv_sign_list;
            RecyclerView rvSignList = rootView.findViewById(id);
            if (rvSignList == null) {
                break missingId;
            }

            id = R.id.rv_social;
            RecyclerView rvSocial = rootView.findViewById(id);
            if (rvSocial == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself serves as scroll, so a missing-id case
            // cannot arise for this field.
            NestedScrollView scroll = (NestedScrollView) rootView;

            id = R.id.tv_add_dy_note;
            TextView tvAddDyNote = rootView.findViewById(id);
            if (tvAddDyNote == null) {
                break missingId;
            }

            id = R.id.tv_add_love_note;
            TextView tvAddLoveNote = rootView.findViewById(id);
            if (tvAddLoveNote == null) {
                break missingId;
            }

            id = R.id.tv_add_sign_note;
            TextView tvAddSignNote = rootView.findViewById(id);
            if (tvAddSignNote == null) {
                break missingId;
            }

            id = R.id.tv_add_social_note;
            TextView tvAddSocialNote = rootView.findViewById(id);
            if (tvAddSocialNote == null) {
                break missingId;
            }

            id = R.id.tv_attention;
            TextView tvAttention = rootView.findViewById(id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_cost_setting;
            TextView tvCostSetting = rootView.findViewById(id);
            if (tvCostSetting == null) {
                break missingId;
            }

            id = R.id.tv_dy_look_all;
            TextView tvDyLookAll = rootView.findViewById(id);
            if (tvDyLookAll == null) {
                break missingId;
            }

            id = R.id.tv_dy_title;
            TextView tvDyTitle = rootView.findViewById(id);
            if (tvDyTitle == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = rootView.findViewById(id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_info_title;
            TextView tvInfoTitle = rootView.findViewById(id);
            if (tvInfoTitle == null) {
                break missingId;
            }

            id = R.id.tv_love_title;
            TextView tvLoveTitle = rootView.findViewById(id);
            if (tvLoveTitle == null) {
                break missingId;
            }

            id = R.id.tv_person_sign;
            TextView tvPersonSign = rootView.findViewById(id);
            if (tvPersonSign == null) {
                break missingId;
            }

            id = R.id.tv_sign_title;
            TextView tvSignTitle = rootView.findViewById(id);
            if (tvSignTitle == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_voice_time;
            TextView tvVoiceTime = rootView.findViewById(id);
            if (tvVoiceTime == null) {
                break missingId;
            }

            id = R.id.tv_wechat_status;
            TextView tvWechatStatus = rootView.findViewById(id);
            if (tvWechatStatus == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again for the private
            // root field, so root and scroll refer to one object.
            return new ActivitySweetUserDetailCenterBinding((NestedScrollView) rootView, banner, ivBack, ivMore,
                    llVoice, llWechatView, lvv, rvLoveList, rvMomentList, rvSignList, rvSocial, scroll, tvAddDyNote,
                    tvAddLoveNote, tvAddSignNote, tvAddSocialNote, tvAttention, tvCity, tvCostSetting, tvDyLookAll,
                    tvDyTitle, tvId, tvInfoTitle, tvLoveTitle, tvPersonSign, tvSignTitle, tvUsername, tvVoiceTime,
                    tvWechatStatus);
        }
        // Reached only through a break. The numeric id is turned into its resource name, in
        // package:type/entry form, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here as NullPointerException means an incompatible layout is reported when
        // binding, not later when a missing field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
