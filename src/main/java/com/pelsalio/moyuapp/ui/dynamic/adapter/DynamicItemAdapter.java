/*
 * Renders a feed of user posts in a RecyclerView, with a banner header at adapter position 0 and
 * one post row for each element of mDatas after it. getItemCount, getItemViewType and
 * onBindViewHolder share the same offset of one: adapter position p shows mDatas.get(p - 1), and
 * position 0 is filled from beanList, which setBeanList stores before refreshing that row alone.
 * Each post row binds author, text, images, voice clip, video, like and follow state from its bean
 * and installs fresh click listeners. Like and follow taps send POST requests through OkGo. A like
 * updates the bean and its label at once, while a follow changes only after the server call
 * succeeds.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.bean.dynamic.WallBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.dynamic.activity.DynamicDetailNewActivity;
import com.pelsalio.moyuapp.ui.voice.VoiceCallManager;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.utils.Utils;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.RoundTextView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;
import com.to.aboomy.pager2banner.Banner;

import f.m.b.a;

import java.util.List;

/**
 * mDatas and mContext come from BaseRecyclerMoreAdapter; this class uses mDatas as the post list
 * and mContext to inflate layouts, load resources and start activities.
 */
public class DynamicItemAdapter extends BaseRecyclerMoreAdapter<DynamicListBean.ListBean> {


    /**
     * View type for the single banner header row at position 0; VIEW_TYPE_NORMAL marks every post
     * row after it.
     */
    private static int VIEW_TYPE_TOP = 1;
    private static int VIEW_TYPE_NORMAL = 2;

    public DynamicItemAdapter(Context context) {
        super(context);
    }


    /**
     * Builds the text for one comment line: a bold, dark nickname followed by the comment body.
     * Returns null when bean is null and also when getCommented_user() is non-null, so callers
     * must handle a null result. The click listener attached here has an empty body, so tapping
     * the nickname does nothing.
     */
    private SpannableString getClickableSpan(DynamicListBean.ListBean.CommentListBean bean) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
        SpannableString span;
        if (bean == null) {
            span = null;
        } else {
            if (bean.getCommented_user() != null) {
                span = null;
            } else {
                // nickname keeps a trailing space and line adds another, so nickname "Al" with
                // content "hi" gives "Al  hi" with two spaces; the spans cover indices 0 to 3, the
                // nickname and its first space only.
                String nickname = bean.getNickname() + " ";
                String line = nickname + " " + bean.getContent();
                span = new SpannableString(line);
                // All three spans use EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // nickname range does not take on its colour, weight or click handling.
                span.setSpan(new ClickableLinkSpan(listener), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return span;
    }

    /**
     * ClickableSpan that forwards the click to a listener given at construction; implementing
     * View.OnClickListener as well lets it be passed wherever a listener is expected.
     */
    class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {

        public ClickableLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }

        private final View.OnClickListener listener;

        /**
         * Only clears the underline and does not call super, so the span never applies the
         * TextView's link colour; the nickname's colour comes from the ForegroundColorSpan set
         * beside it.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Sends a like (op 1) or unlike (op 0) for the moment as the "option" form field. Both
     * callbacks are empty, so the row keeps whatever state the caller set before the request, and
     * a failed call does not roll it back. Tagging with the adapter lets OkGo cancel these
     * requests by that tag.
     */
    private void moment_like(int momentId, int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiPaths.MOMENT_LIKE).params("moment_id", momentId).params("option", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {

            }


            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends a follow (op 1) or unfollow (op 0) for the post's author, keyed by profile_user_id.
     * Unlike moment_like, nothing changes locally until onSuccess, so a failed request leaves both
     * bean and button as they were. Requests are tagged with mContext rather than the adapter.
     */
    private void user_follow(RoundTextView textView, DynamicListBean.ListBean bean, int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiPaths.USER_FOLLOW).params("profile_user_id", bean.getUser_id()).params("op", op)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                // The bean is updated first and the button is then redrawn from the bean, so the
                // stored state and the label agree; the same two colour schemes are used in
                // DynamicItemViewHolder.bind.
                bean.setIs_followed(op);
                if (bean.getIs_followed() == 1) {
                    textView.setText("已关注");
                    textView.setTextColor(Color.parseColor("#D1D1D1"));
                    textView.getDelegate().setStrokeColor(Color.parseColor("#D1D1D1"));
                } else {
                    textView.setText("+关注");
                    textView.setTextColor(Color.parseColor("#F55363"));
                    textView.getDelegate().setStrokeColor(Color.parseColor("#F55363"));
                }

            }

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                // Defers to JsonCallback's own error handling; the button is left untouched.
                super.onError(response);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the header, whereas an empty list gives one
        // row, the header alone. Example: 5 posts give 6 rows.
        if (mDatas == null) {
            return 0;//没有数据 没有头部
        } else {
            return mDatas.size() + 1;    //有数据 listsize+ 头部
        }

    }

    /**
     * Only the position decides the type, so the header exists exactly when getItemCount is at
     * least 1.
     */
    @Override
    public int getItemViewType(int position) {
        // The 0th position is Top View, so if position = 0, then return VIEW_TYPE_TOP
        // In all other cases return VIEW_TYPE_NORMAL
        if (position == 0) {
            return VIEW_TYPE_TOP;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The casts depend on getItemViewType: position 0 always got a TopItemHolder from
        // onCreateViewHolder and every other position a DynamicItemViewHolder.
        if (position == 0) {
            ((TopItemHolder) holder).bind();
        } else {
            // 确保数据集索引有效
            int dataIndex = position - 1;
            // Example: with 5 posts, position 3 binds mDatas.get(2) and passes 2 as the index. An
            // index past the end is skipped, and the holder keeps whatever it showed before.
            if (dataIndex >= 0 && dataIndex < mDatas.size()) {
                ((DynamicItemViewHolder) holder).bind(mDatas.get(dataIndex), dataIndex);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_NORMAL falls through to the banner header layout.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new DynamicItemViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_dynamic_new, parent, false));
        } else {
            return new TopItemHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_dynamic_banner, parent, false));
        }

    }

    /**
     * Header row holding the banner; its content comes from the adapter's beanList, not from
     * mDatas.
     */
    class TopItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner banner;

        public TopItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * With a null or empty beanList the banner is set GONE and nothing else is configured.
         * Otherwise each call builds a new WallBannerAdapter and installs a new page-change
         * callback. Rebinding the header after setBeanList therefore replaces what an earlier bind
         * set up.
         */
        public void bind() {
            if (beanList == null || beanList.size() == 0) {
                banner.setVisibility(View.GONE);
                a.d(" bind null");
                return;
            }
            a.d(" bind ");
            banner.setVisibility(View.VISIBLE);
            banner.setAutoPlay(true);
            // Sets the starting dwell time to 10000 ms; the callback below keeps the first page at
            // 10000 ms and cuts every other page to 3000 ms.
            banner.setAutoTurningTime(10000);
            WallBannerAdapter adapter = new WallBannerAdapter(mContext);
            banner.setAdapter(adapter);
            adapter.updateItems(beanList);

            banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    a.d("  onPageSelected = " + position);
                    // Example: landing on page 0 waits 10000 ms before turning, while pages 1, 2
                    // and onward wait 3000 ms each.
                    if (position == 0) {
                        banner.setAutoTurningTime(10000);
                    } else {
                        banner.setAutoTurningTime(3000);
                    }
                }
            });

        }
    }


    /**
     * Holder for one post row. ButterKnife binds the fields in the constructor, so they are set
     * once the holder exists. Because RecyclerView reuses holders, bind must reset every view it
     * may have changed for an earlier post.
     */
    class DynamicItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        ExpandableTextView tv_content;
        @BindView(R.id.iv_one)
        ImageView iv_one;
        @BindView(R.id.iv_two)
        ImageView iv_two;
        @BindView(R.id.iv_three)
        ImageView iv_three;
        @BindView(R.id.iv_four)
        ImageView iv_four;
        @BindView(R.id.iv_five)
        ImageView iv_five;
        @BindView(R.id.iv_six)
        ImageView iv_six;
        @BindView(R.id.tv_pinglun)
        TextView tv_pinglun;
        @BindView(R.id.tv_comment_one)
        TextView tv_comment_one;
        @BindView(R.id.tv_comment_two)
        TextView tv_comment_two;
        @BindView(R.id.tv_comment_more)
        TextView tv_comment_more;
        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_attention)
        RoundTextView tv_attention;
        @BindView(R.id.iv_voice_bg)
        ImageView iv_voice_bg;
        @BindView(R.id.lvv)
        LineWaveVoiceView lineWaveView;
        @BindView(R.id.tv_voice_time)
        TextView tv_voice_time;
        @BindView(R.id.player)
        SmallGSYVideoPlayer mVideoPlayer;
        @BindView(R.id.ll_sign)
        LinearLayout llSign;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.tv_sign_time)
        TextView tvSignTime;


        /**
         * Shows the voice bubble and sizes it by clip length in seconds. Up to 5 s it uses the
         * base dimension item_voide_length; beyond that each extra second adds half a unit passed
         * to PUtil.dip2px. Example: 25 s gives (25 - 5) * 0.5 = 10.0, so the width is the base
         * plus PUtil.dip2px(10.0). The LayoutParams object is changed in place.
         */
        private void setFlVoiceLength(int duration) {
            iv_voice_bg.setVisibility(View.VISIBLE);
            lineWaveView.setVisibility(View.VISIBLE);
            tv_voice_time.setVisibility(View.VISIBLE);
            // A duration of zero or below also takes this branch and gets the base width.
            if (duration <= 5) {
                ViewGroup.LayoutParams layoutParams = iv_voice_bg.getLayoutParams();
                layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.item_voide_length);
                tv_voice_time.setText(duration + "s");
            } else {
                ViewGroup.LayoutParams layoutParams = iv_voice_bg.getLayoutParams();
                float multi = (duration - 5) * 0.5f;
                layoutParams.width =
                        (int) (mContext.getResources().getDimension(R.dimen.item_voide_length) + PUtil.dip2px(multi));
                tv_voice_time.setText(duration + "s");
            }
        }

        public DynamicItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Binds one post; position is the index into mDatas, one less than the adapter position.
         * Every listener is created again on each call, so it captures this bean and not the bean
         * of an earlier post shown in the same recycled holder.
         */
        public void bind(DynamicListBean.ListBean bean, int position) {
            // Made visible on every bind because nothing else in this method changes it.
            tv_attention.setVisibility(View.VISIBLE);

            a.d("ListBean = " + bean.getUser_id());
            // Any value other than 1 counts as not followed.
            if (bean.getIs_followed() == 1) {
                tv_attention.setText("已关注");
                tv_attention.setTextColor(Color.parseColor("#D1D1D1"));
                tv_attention.getDelegate().setStrokeColor(Color.parseColor("#D1D1D1"));
            } else {
                tv_attention.setText("+关注");
                tv_attention.setTextColor(Color.parseColor("#F55363"));
                tv_attention.getDelegate().setStrokeColor(Color.parseColor("#F55363"));
            }

            ImageLoadeUtils.loadImage(bean.getAvatar(), iv_head);
            tv_name.setText(bean.getNick_name());
            tv_time.setText(bean.getPub_time());
            if (TextUtils.isEmpty(bean.getWords())) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setContent(bean.getWords());
            }
            Drawable drawable;
            // Gender 1 picks one badge and icon; every other value, including 0, picks the other
            // pair.
            if (bean.getGender() == 1) {
                tv_sex.setBackgroundResource(R.mipmap.sex_bog_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_nan);
            } else {
                tv_sex.setBackgroundResource(R.mipmap.sex_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
            }
            // setCompoundDrawables draws a drawable only within its bounds, so they must be set
            // first; getMinimumWidth and getMinimumHeight supply the drawable's own size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_sex.setCompoundDrawables(drawable, null, null, null);
            tv_sex.setText(bean.getAge() + "");

            Drawable likeDrawable;
            if (bean.getIs_liked() == 1) {
                likeDrawable = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
                tv_zan.setTextColor(Color.parseColor("#F75151"));

            } else {
                likeDrawable = mContext.getResources().getDrawable(R.mipmap.item_zan);
                likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
                tv_zan.setTextColor(mContext.getResources().getColor(R.color.colorT9));
            }
            tv_zan.setCompoundDrawables(likeDrawable, null, null, null);

            // Counts from 10000 are shown in units of ten thousand with a W suffix, and counts
            // from 1000 in thousands with a K suffix, both to one decimal place. Example: 12345
            // gives 1.2W, 1500 gives 1.5K, 9999 rounds to 10.0K and 999 stays "999". A count of 0
            // or below shows the placeholder label instead of a number.
            if (bean.getLike_num() > 0) {
                if (bean.getLike_num() >= 10000) {
                    tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.0001) + "W");
                } else if (bean.getLike_num() >= 1000) {
                    tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.001) + "K");
                } else {
                    tv_zan.setText("" + bean.getLike_num());
                }
            } else {
                tv_zan.setText("点赞");
            }
            // The status view replaces the time only when the post's status is -1 and it belongs
            // to the user whose id Shareds holds; all other posts show the time.
            if (bean.getStatus() == -1 && bean.getUser_id() == Shareds.getInstance().getUserId()) {
                tv_status.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
            } else {
                tv_status.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
            }

            // A post with no voice object hides all three voice views, clearing any that a
            // previous post left visible in this holder.
            if (bean.getVoice() != null) {
                setFlVoiceLength(bean.getVoice().getDuration());

            } else {
                iv_voice_bg.setVisibility(View.GONE);
                lineWaveView.setVisibility(View.GONE);
                tv_voice_time.setVisibility(View.GONE);
            }

            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UmEvent.onEventObject("moments_avatar", "动态-用户头像", "用户头像");
                    SweetUserDetailActivity.toActivity(bean.getUser_id());
                }
            });

            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SweetUserDetailActivity.toActivity(bean.getUser_id());
                }
            });

            // Toggles playback, using lineWaveView.isPlaying() as the state. When not playing, it
            // starts AudioUtil on the clip link and then sets the event listener. The wave
            // animation starts only when the listener reports window permission, and onStop ends
            // it. The click reads bean.getVoice() directly, relying on the bubble being visible
            // only for posts with a voice, as set above.
            iv_voice_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lineWaveView.isPlaying()) {
                        AudioUtil.getInstance().stop();
                        lineWaveView.stopPlay();

                    } else {
                        AudioUtil.getInstance().play(mContext, bean.getVoice().getLink());
                        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                            @Override
                            public void onDuration(int duration) {

                            }

                            @Override
                            public void haveWindowPermission(boolean haveWindowPermission) {
                                if (haveWindowPermission) {
                                    VoiceCallManager.getInstance().startPlayVoiceInWindow2(mContext, bean);
                                    lineWaveView.startPlay();
                                }
                            }

                            @Override
                            public void onStop() {
                                if (lineWaveView != null)
                                    lineWaveView.stopPlay();
                            }
                        });
                    }
                }
            });


            // The comment count is shown only when show_comment is 1. Both preview comment lines
            // are hidden on every bind, and nothing in this method shows them again.
            tv_pinglun.setVisibility(bean.getShow_comment() == 1 ? View.VISIBLE : View.GONE);
            tv_pinglun.setText("" + bean.getComment_num());
            tv_comment_one.setVisibility(View.GONE);
            tv_comment_two.setVisibility(View.GONE);


            // All six thumbnails are hidden first, so a recycled holder does not keep images from
            // a post that had more pictures.
            iv_one.setVisibility(View.GONE);
            iv_two.setVisibility(View.GONE);
            iv_three.setVisibility(View.GONE);
            iv_four.setVisibility(View.GONE);
            iv_five.setVisibility(View.GONE);
            iv_six.setVisibility(View.GONE);

            // Counts 1 to 6 show that many thumbnails in order; a count of 0 or above 6 leaves all
            // six hidden. INVISIBLE, unlike GONE, keeps a view's space in the layout. That applies
            // to iv_three with one or two images, iv_five and iv_six with four, and iv_six with
            // five. getThumb_images() must not be null here.
            if (bean.getThumb_images().size() == 1) {
                iv_one.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
            } else if (bean.getThumb_images().size() == 2) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
            } else if (bean.getThumb_images().size() == 3) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);
            } else if (bean.getThumb_images().size() == 4) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);

                iv_five.setVisibility(View.INVISIBLE);
                iv_six.setVisibility(View.INVISIBLE);

                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(3), iv_four);
            } else if (bean.getThumb_images().size() == 5) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);

                iv_six.setVisibility(View.INVISIBLE);

                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(4), iv_five);
            } else if (bean.getThumb_images().size() == 6) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);
                iv_six.setVisibility(View.VISIBLE);

                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(4), iv_five);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(5), iv_six);
            }

            // Each thumbnail opens the viewer at its own slot number, 0 to 5, used as an index
            // into getImages() rather than the thumbnail list. Listeners are set even on hidden
            // thumbnails, but hidden views receive no taps.
            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 0, bean.getImages());
                }
            });

            iv_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 1, bean.getImages());
                }
            });
            iv_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 2, bean.getImages());
                }
            });
            iv_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 3, bean.getImages());
                }
            });
            iv_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 4, bean.getImages());
                }
            });
            iv_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 5, bean.getImages());
                }
            });

            // Opens the detail screen with moment_id alone, whereas tapping the row itself also
            // passes show_comment.
            tv_comment_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DynamicDetailNewActivity.class);
                    intent.putExtra("moment_id", bean.getMoment_id());
                    mContext.startActivity(intent);
                }
            });

            // Runs after the text block above, so its visibility choice for tv_content is the one
            // that stands. Type 3 posts show the words in the sign block, with the publish time
            // and a fixed tag; every other type shows tv_content only when the words are not
            // empty. Empty words clear tvSign.
            if (bean.getMoment_type() == 3) {
                llSign.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getWords())) {
                    tvSign.setText(bean.getWords());
                } else {
                    tvSign.setText("");
                }
                tvSignTime.setText(bean.getPub_time() + " #爱情宣言");
            } else {
                tv_content.setVisibility(TextUtils.isEmpty(bean.getWords()) ? View.GONE : View.VISIBLE);
                llSign.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DynamicDetailNewActivity.class);
                    intent.putExtra("moment_id", bean.getMoment_id());
                    intent.putExtra("show_comment", bean.getShow_comment());
                    mContext.startActivity(intent);
                }
            });

            // The op sent is the opposite of the current state: 1 to follow, 0 to unfollow. The
            // view passed in is tv_attention itself, which user_follow redraws after success.
            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.getIs_followed() == 1) {
                        user_follow((RoundTextView) view, bean, 0);
                        //取消关注
                    } else {
                        UmEvent.onEventObject("moments_afollow", "动态-加关注", "加关注");
                        user_follow((RoundTextView) view, bean, 1);
                    }

                }
            });

            // Chooses the request from the state before the tap, then flips the bean at once
            // without waiting for the server. Example: a liked post with 10 likes sends option 0
            // and immediately shows the unliked icon and 9.
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.getIs_liked() == 1) {
                        moment_like(bean.getMoment_id(), 0);
                    } else {
                        moment_like(bean.getMoment_id(), 1);
                    }

                    // Must come after the request is chosen, because it inverts is_liked; running
                    // it first would make the request send the opposite option.
                    if (bean.getIs_liked() == 1) {
                        bean.setIs_liked(0);
                        bean.setLike_num(bean.getLike_num() - 1);
                    } else {
                        bean.setIs_liked(1);
                        bean.setLike_num(bean.getLike_num() + 1);
                    }

                    // Repeats the icon and count formatting from bind, so the label matches the
                    // bean without rebinding the row.
                    Drawable likeDrawable;
                    if (bean.getIs_liked() == 1) {
                        likeDrawable = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
                        tv_zan.setTextColor(Color.parseColor("#F75151"));
                    } else {
                        likeDrawable = mContext.getResources().getDrawable(R.mipmap.item_zan);
                        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
                        tv_zan.setTextColor(mContext.getResources().getColor(R.color.colorT9));
                    }
                    tv_zan.setCompoundDrawables(likeDrawable, null, null, null);

                    if (bean.getLike_num() > 0) {
                        if (bean.getLike_num() >= 10000) {
                            tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.0001) + "W");
                        } else if (bean.getLike_num() >= 1000) {
                            tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.001) + "K");
                        } else {
                            tv_zan.setText("" + bean.getLike_num());
                        }
                    } else {
                        tv_zan.setText("点赞");
                    }
                }
            });


            // A missing video object or a missing link hides the player; otherwise the player is
            // set up with the link, size and duration and shown.
            if (bean.getVideo() ==
                    null || bean.getVideo().getLink() == null) {
                mVideoPlayer.setVisibility(View.GONE);
            } else {
                mVideoPlayer.setUp(bean.getVideo().getLink(), false, "");
                mVideoPlayer.setParams(bean
                        .getVideo().getWidth(), bean.getVideo().getHeight());
                mVideoPlayer.setDuration(bean.getVideo().getDuration());
                mVideoPlayer.setVisibility(View.VISIBLE);
                // Position and tag use the data index from bind, not the adapter position, so they
                // are one less than the row's place in the RecyclerView.
                mVideoPlayer.setPlayPosition(position);
                mVideoPlayer.setPlayTag(position + "");
            }
        }

    }


    /**
     * Each id is the adapter position, so an item's id changes whenever rows are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Banner entries for the header row. The field is null until setBeanList is called, and the
     * header treats null the same as empty.
     */
    private List<WallBean.ListDTO> beanList;

    /**
     * Stores the list reference and rebinds only adapter position 0, the header; post rows are not
     * touched. If mDatas is null, getItemCount is 0, so there is no row 0 and the banner appears
     * only once a post list is set.
     */
    public void setBeanList(List<WallBean.ListDTO> beanList) {
        this.beanList = beanList;

        a.d(" setBeanList -->> ");
        notifyItemChanged(0, "");
    }


}
