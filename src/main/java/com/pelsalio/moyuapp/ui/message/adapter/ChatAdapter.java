/*
 * Feeds a RecyclerView chat screen in which adapter position 0 is always a profile card built from
 * mChatCardBean, and every later position p shows message mDatas[p - 1]. onCreateViewHolder picks
 * the holder by the type from getItemViewType. onBindViewHolder then routes to initCardHolder or
 * initItemHolder, where each message type draws itself into a shared ChatViewHolder. A long press
 * on a message row stores the row's layout position in positionMenu before the context menu is
 * built, and ChatViewHolder.onCreateContextMenu reads it back, so the store must happen first. The
 * card's follow and contact buttons send requests whose callbacks update the same ChatCardBean and
 * its views.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.home.WeChatLookBean;
import com.pelsalio.moyuapp.bean.message.ChatCardBean;
import com.pelsalio.moyuapp.bean.message.ClickHtmlMessage;
import com.pelsalio.moyuapp.bean.message.CustomCardMessage;
import com.pelsalio.moyuapp.bean.message.CustomGiftMessage;
import com.pelsalio.moyuapp.bean.message.CustomGiftReceiveMessage;
import com.pelsalio.moyuapp.bean.message.CustomImageMessage;
import com.pelsalio.moyuapp.bean.message.CustomSVGAMessage;
import com.pelsalio.moyuapp.bean.message.CustomSystemMessage;
import com.pelsalio.moyuapp.bean.message.CustomTellHintMessage;
import com.pelsalio.moyuapp.bean.message.CustomVideoHintMessage;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessage;
import com.pelsalio.moyuapp.bean.message.HighVoiceMessage;
import com.pelsalio.moyuapp.bean.message.Message;
import com.pelsalio.moyuapp.bean.message.SysNoMoneyMessage;
import com.pelsalio.moyuapp.bean.message.SystemHeartMessage;
import com.pelsalio.moyuapp.bean.message.SystemIdentifyMessage;
import com.pelsalio.moyuapp.bean.message.TextMessage;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.WeChatNoteDialog;
import com.pelsalio.moyuapp.dialog.WechatCostDialog;
import com.pelsalio.moyuapp.ui.home.adapter.HomeLoveTagsAdapter;
import com.pelsalio.moyuapp.ui.home.adapter.ItemChatCardImageAdapter;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;

import com.lzy.okgo.model.Response;
import f.m.b.a;

import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseRecyclerMoreAdapter<Message> {
    /**
     * Layout position of the last long-pressed row, still including the card offset; 0 means the
     * card row, so readers subtract 1 to get a message index.
     */
    private int positionMenu;
    /**
     * Profile data for the top card; null hides the card. initCardHolder trims its tag and
     * love-tag lists in place, and the follow callbacks rewrite its followed flag.
     */
    private ChatCardBean mChatCardBean;
    /**
     * Only position 0 gets VIEW_TYPE_TOP; onCreateViewHolder treats any type other than
     * VIEW_TYPE_NORMAL as the card.
     */
    private static int VIEW_TYPE_TOP = 0;
    private static int VIEW_TYPE_NORMAL = 1;


    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_TOP;
        }
        return VIEW_TYPE_NORMAL;
    }

    // 第 0 项是顶部名片，消息从第 1 项开始
    @Override
    public int getItemCount() {
        return mDatas.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both the position and the holder class are checked, so a holder of the wrong kind for
        // its position is left unbound rather than cast.
        if (position == 0 && holder instanceof ChatCardTopHolder) {
            initCardHolder(holder);
        } else if (position > 0 && holder instanceof ChatViewHolder) {
            initItemHolder(holder, position);
        }
    }

    /**
     * Fills the card from mChatCardBean. Every optional section both shows and hides its views,
     * because the holder is reused and must not keep the state of an earlier bind.
     */
    private void initCardHolder(@NonNull RecyclerView.ViewHolder holder) {
        final ChatCardTopHolder cardHolder = (ChatCardTopHolder) holder;
        if (mChatCardBean == null) {
            cardHolder.clCard.setVisibility(View.GONE);
            return;
        }
        cardHolder.clCard.setVisibility(View.VISIBLE);
        cardHolder.mTvCardName.setText(mChatCardBean.nick_name);
        if (!TextUtils.isEmpty(mChatCardBean.city)) {
            cardHolder.tvCity.setText(mChatCardBean.city);
            cardHolder.tvCity.setVisibility(View.VISIBLE);
        } else {
            cardHolder.tvCity.setVisibility(View.GONE);
        }
        Drawable drawableSex = null;
        // 1：男生
        if (mChatCardBean.gender == 1) {
            // Any gender other than 1, including 0 or unknown values, takes the else branch.
            cardHolder.tvSex.setBackgroundResource(R.mipmap.sex_bog_bg);
            drawableSex = mContext.getResources().getDrawable(R.mipmap.sex_nan);

        } else {
            cardHolder.tvSex.setBackgroundResource(R.mipmap.sex_bg);
            drawableSex = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
        }
        drawableSex.setBounds(0, 0, drawableSex.getMinimumWidth(), drawableSex.getMinimumHeight());//必须设置图片大小，否则不显示
        cardHolder.tvSex.setCompoundDrawables(drawableSex, null, null, null);
        // Appending an empty string makes the value a CharSequence, so setText never treats it as
        // a resource id.
        cardHolder.tvSex.setText(mChatCardBean.age + "");

        // A null or empty self_intro gets the fixed placeholder text instead.
        if (TextUtils.isEmpty(mChatCardBean.self_intro)){
            cardHolder.tvSign.setText("暂无签名~");
        }else {
            cardHolder.tvSign.setText(mChatCardBean.self_intro);
        }

        List<String> myCustomTags =mChatCardBean.getTags();
        if (myCustomTags == null || myCustomTags.size() <= 0) {
            cardHolder.tvTags.setVisibility(View.GONE);
        } else {
            // Only the first six tags are kept, and the trimmed list is stored back into the bean,
            // so later binds see at most six; e.g. eight tags a to h become "a b c d e f " with a
            // space after each one.
            if (myCustomTags.size() > 6) {
                mChatCardBean.setTags(myCustomTags.subList(0, 6));
            }
            cardHolder.tvTags.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            for (String tag : mChatCardBean.getTags()) {
                stringBuilder.append(tag + " ");
            }
            cardHolder.tvTags.setVisibility(View.VISIBLE);
            cardHolder.tvTags.setText(stringBuilder.toString());
        }
        if (mChatCardBean.getLove_tags() != null && mChatCardBean.getLove_tags().size() > 0) {
            cardHolder.rvLoveTags.setVisibility(View.VISIBLE);
            cardHolder.llLoveTags.setVisibility(View.VISIBLE);
            // Love tags are cut to three and written back into the bean the same way. A new
            // horizontal LinearLayoutManager and HomeLoveTagsAdapter are created on every bind.
            if (mChatCardBean.getLove_tags().size() > 3) {
                mChatCardBean.setLove_tags(mChatCardBean.getLove_tags().subList(0, 3));
            }
            LinearLayoutManager loveTagsManager = new LinearLayoutManager(mContext);
            loveTagsManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cardHolder.rvLoveTags.setLayoutManager(loveTagsManager);

            HomeLoveTagsAdapter loveTagsAdapter = new HomeLoveTagsAdapter(mContext);
            cardHolder.rvLoveTags.setAdapter(loveTagsAdapter);
            loveTagsAdapter.addItems(mChatCardBean.getLove_tags());

        } else {
            cardHolder.llLoveTags.setVisibility(View.GONE);
            cardHolder.rvLoveTags.setVisibility(View.GONE);
        }


        if (mChatCardBean.getPosters() != null && mChatCardBean.getPosters().size() > 0) {
            cardHolder.rvPhoto.setVisibility(View.VISIBLE);
            List<String> cardImages;
            // Posters are capped at three for display only; unlike the tags, the bean keeps its
            // full list.
            if (mChatCardBean.getPosters().size() > 3) {
                cardImages = mChatCardBean.getPosters().subList(0, 3);
            } else {
                cardImages = mChatCardBean.getPosters();
            }
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cardHolder.rvPhoto.setLayoutManager(manager);
            ItemChatCardImageAdapter cardImageAdapter = new ItemChatCardImageAdapter(mContext);
            cardHolder.rvPhoto.setAdapter(cardImageAdapter);
            cardImageAdapter.updateItems(cardImages);
        } else {
            cardHolder.rvPhoto.setVisibility(View.GONE);
        }
//1 关注了 0 没有关注

        if (mChatCardBean.getFollowed() == 1) {
            cardHolder.llCardAttention.setVisibility(View.GONE);
        } else {
            cardHolder.llCardAttention.setVisibility(View.VISIBLE);
        }

        // The contact button appears only when show_wechat is exactly 1.
        if (mChatCardBean.getShow_wechat() == 1) {
            cardHolder.llWx.setVisibility(View.VISIBLE);
        } else {
            cardHolder.llWx.setVisibility(View.GONE);
        }


        // Tapping anywhere on the card opens SweetUserDetailActivity for the card's user_id.
        cardHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SweetUserDetailActivity.toActivity(mChatCardBean.getUser_id());
            }
        });


        cardHolder.llCardAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click proceeds only when ClickUtils.isFastClick() returns true; otherwise it
                // is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                a.d(" onClick -->> ");
                // The op sent is the opposite of the current state: followed 1 sends op 0, while
                // any other value sends op 1 and also records the follow event.
                if (mChatCardBean.getFollowed() == 1) {
                    userAttention("" + mChatCardBean.getUser_id(), 0, cardHolder.llCardAttention, cardHolder.mTvCardAttention, mChatCardBean);
                } else {
                    UmEvent.onEventObject("msg_cardgz", "消息名片-关注", "关注");
                    userAttention("" + mChatCardBean.getUser_id(), 1, cardHolder.llCardAttention, cardHolder.mTvCardAttention, mChatCardBean);
                }
            }
        });
        cardHolder.llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                a.d(" onClick -->> ");
                UmEvent.onEventObject("msg_cardwx", "消息名片-微信", "微信");
                // This button always passes confirm 0.
                lookWechat(0, mChatCardBean);
            }
        });
    }


    /**
     * @Description 关注
     */
    public void userAttention(String userId, int op, LinearLayout llCardAttention, TextView tvCardAttention, ChatCardBean chatCardBean) {
        // Sends profile_user_id and op to ApiPaths.USER_ATTENTION, tagged with this adapter. The
        // result is applied to the passed views and bean only in onSuccess; onError leaves both
        // untouched.
        a.d(" op = " + op);
        com.lzy.okgo.OkGo.<LzyResponse<CommonBean>>post(ApiPaths.USER_ATTENTION)
                .params("profile_user_id", userId)
                .params("op", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        f.m.b.a.d(" onSuccess --->> ");
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        // op 1 marks the bean followed, shows the success toast and hides the
                        // button. op 0 marks it unfollowed and resets the label text without
                        // changing the button's visibility.
                        if (op == 1) {
                            if (chatCardBean != null) {
                                chatCardBean.setFollowed(op);
                            }
                            ToastUtil.showToast("关注成功");
                            llCardAttention.setVisibility(View.GONE);
                        } else {
                            if (chatCardBean != null) {
                                chatCardBean.setFollowed(op);
                            }
                            tvCardAttention.setText("关注");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        f.m.b.a.d(" onError --->> ");

                    }
                });
    }


    /**
     * Asks ApiPaths.LOOK_WECHAT about the card user with the given confirm value and answers with
     * one of two dialogs. A success with a non-empty cost_coin opens WechatCostDialog. A
     * MyServerException with code 400014 that carries a WeChatLookBean opens WeChatNoteDialog with
     * the server message.
     */
    private void lookWechat(int confirm, ChatCardBean chatCardBean) {
        if (chatCardBean == null) {
            return;
        }
        com.lzy.okgo.OkGo.<LzyResponse<WeChatLookBean>>post(ApiPaths.LOOK_WECHAT).params("profile_user_id", mChatCardBean.getUser_id())
                .params("confirm", confirm)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WeChatLookBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                        f.m.b.a.d(" onSuccess -->> ");
                        // Both callbacks stop when mContext is null, so no dialog or toast is
                        // built without a context.
                        if (mContext == null) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            WeChatLookBean bean = response.body().data;
                            // A null or empty cost_coin ends the success path without showing
                            // anything.
                            if (TextUtils.isEmpty(bean.getCost_coin())){
                                return;
                            }
                            if (chatCardBean==null){
                                return;
                            }
                            WechatCostDialog dialog = new WechatCostDialog(mContext, bean.getCost_coin(), mChatCardBean.getUser_id());
                            dialog.show();

                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                        super.onError(response);
                        if (mContext == null) {
                            return;
                        }
                        f.m.b.a.d(" onError -->> " + new Gson().toJson(response.getException()));

                        // Only MyServerException errors reach the user; any other exception goes
                        // to super.onError and nothing more.
                        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception.getCode() == 400014) {
                                f.m.b.a.d(" exception -->> " + new Gson().toJson(exception));
                                if (exception.getData() != null && exception.getData() instanceof WeChatLookBean) {
                                    WeChatLookBean bean = (WeChatLookBean) exception.getData();
                                    String wechatTips = exception.getMsg();
                                    WeChatNoteDialog noteDialog = new WeChatNoteDialog(mContext, bean, wechatTips);
                                    noteDialog.show();
                                }
                            } else {
                                // Any other server code is reported as a toast of its message.
                                ToastUtil.showToast(exception.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Swaps the Message at index pos of mDatas and redraws its row, pos + 1 (row 0 is the card).
     */
    public void replaceItem(Message message, int pos) {
        this.mDatas.set(pos, message);
        this.notifyItemChanged(pos + 1);
    }

    /**
     * Returns the raw layout position stored by setContextMenuPosition, still offset by the card
     * row.
     */
    public int getContextMenuPosition() {
        return positionMenu;
    }

    /**
     * One layout, item_message, serves every message type; each Message subclass's showMessage is
     * handed this holder to fill.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {

        @BindView(R.id.rl_custom)
        public RelativeLayout rl_custom;
        @BindView(R.id.rl_content)
        public RelativeLayout rl_content;
        @BindView(R.id.stvrdian)
        public SuperTextView stvrdian;
        @BindView(R.id.tv_read)
        public TextView tv_read;
        @BindView(R.id.iv_head_lelf)
        public ImageView iv_head_lelf;
        @BindView(R.id.iv_head_right)
        public ImageView iv_head_right;
        @BindView(R.id.tv_custom_text)
        public TextView tv_custom_text;
        @BindView(R.id.systemMessage)
        public TextView systemMessage;
        @BindView(R.id.sending)
        public ProgressBar sending;
        @BindView(R.id.sendError)
        public ImageView error;
        @BindView(R.id.leftPanel)
        public RelativeLayout leftPanel;
        @BindView(R.id.rightPanel)
        public RelativeLayout rightPanel;
        @BindView(R.id.leftMessage)
        public RelativeLayout leftMessage;
        @BindView(R.id.rightMessage)
        public RelativeLayout rightMessage;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registering as the context-menu listener means a long press whose listener returns
            // false opens the menu built below.
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

            // Subtracting 1 turns the stored layout position into a mDatas index. For example, a
            // press on row 3 gives message 2, while a position recorded on the card row gives -1
            // and builds no menu.
            final int pos = getContextMenuPosition() - 1;

            if (pos < 0) return;
            a.d("onCreateContextMenu" + getDatas().size() + ">>>" + pos);
            // Guards against a position recorded before the list shrank.
            if (getDatas().size() <= pos) return;

            final Message message = getDatas().get(pos);
            // Copy is offered only for text messages; delete is offered for every message.
            if (message instanceof TextMessage) {
                menu.add(0, 6, 0, mContext.getString(R.string.chat_copy));
            }
            menu.add(0, 1, 0, mContext.getString(R.string.chat_del));
            // A failed send offers resend instead of recall. Recall needs a message sent by this
            // user less than 60 seconds ago.
            if (message.isSendFail()) {
                menu.add(0, 2, 0, mContext.getString(R.string.chat_resend));
            } else if (message.isSelf()) {
                Date now = new Date();
                // Compares milliseconds: a message sent 45 s ago gives 45000 < 60000 and adds the
                // option, while one sent 61 s ago gives 61000 and does not.
                if (now.getTime() - message.getMessage().getSentTime() < 60 * 1000) {
                    menu.add(0, 4, 0, mContext.getString(R.string.chat_pullback));
                }
            }
        }
    }

    /**
     * Holds the views of item_custom_card_view, bound by
     * ChatAdapter$ChatCardTopHolder_ViewBinding. The fields are package-private so that binding
     * class can assign them.
     */
    public class ChatCardTopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvCardName;
        @BindView(R.id.tv_card_attention)
        TextView mTvCardAttention;
        @BindView(R.id.ll_card_attention)
        LinearLayout llCardAttention;
        @BindView(R.id.ll_card_wx)
        LinearLayout llWx;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.tv_tags)
        TextView tvTags;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.ll_love_tags)
        LinearLayout llLoveTags;
        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;
        @BindView(R.id.rv_love_tags)
        RecyclerView rvLoveTags;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.cl_card)
        ConstraintLayout clCard;


        public ChatCardTopHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than VIEW_TYPE_NORMAL inflates the card layout.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ChatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));

        }
        return new ChatCardTopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_custom_card_view, parent, false));
    }


    private void initItemHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Adapter position p maps to mDatas[p - 1] because position 0 is the card.
        Message message = this.mDatas.get(position - 1);
        ChatViewHolder viewHolder = (ChatViewHolder) holder;
        // The row (hidden for a card message) and the left avatar are made visible before each
        // render so a recycled row starts with them shown.
        holder.itemView.setVisibility(View.VISIBLE);
        viewHolder.iv_head_lelf.setVisibility(View.VISIBLE);

        // Each message type is cast and asked to render itself into the shared holder.
        if (message instanceof TextMessage) {
            a.d(" TextMessage -->> ");
            TextMessage textMessage = (TextMessage) message;
            // Text messages also get a listener that records this row's layout position, so their
            // own long-press target feeds the context menu too.
            textMessage.setOnLongClickListener(view -> {
                setContextMenuPosition(holder.getLayoutPosition());
                return false;
            });
            textMessage.showMessage(viewHolder, mContext);
        } else if (message instanceof CustomImageMessage) {
            a.d(" CustomImageMessage -->> ");
            CustomImageMessage images = (CustomImageMessage) message;
            images.showMessage(viewHolder, mContext);
        } else if (message instanceof CustomTellHintMessage) {
            a.d(" CustomTellHintMessage -->> ");
            CustomTellHintMessage customTellHintMessage = (CustomTellHintMessage) message;
            customTellHintMessage.showMessage(viewHolder, mContext);
        } else if (message instanceof CustomVideoHintMessage) {
            a.d(" CustomVideoHintMessage -->> ");
            CustomVideoHintMessage customVideoHintMessage = (CustomVideoHintMessage) message;
            customVideoHintMessage.showMessage(viewHolder, mContext);
        } else if (message instanceof HighVoiceMessage) {
            a.d(" HighVoiceMessage -->> ");
            HighVoiceMessage voiceMessage = (HighVoiceMessage) message;
            voiceMessage.showMessage(viewHolder, mContext);
        } else if (message instanceof CustomGiftMessage) {
            a.d(" CustomGiftMessage -->> ");
            CustomGiftMessage giftMessage = (CustomGiftMessage) message;
            giftMessage.showMessage(viewHolder, mContext);
        } else if (message instanceof CustomSystemMessage) {
            a.d(" CustomSystemMessage -->> ");
            CustomSystemMessage customSystemMessage = (CustomSystemMessage) message;
            customSystemMessage.showMessage(viewHolder, mContext);
        } else if (message instanceof CustomGiftReceiveMessage) {
            a.d(" CustomGiftReceiveMessage -->> ");
            CustomGiftReceiveMessage receiverMessage = (CustomGiftReceiveMessage) message;
            receiverMessage.showMessage(viewHolder, mContext);
        } else if (message instanceof CustomSVGAMessage) {
            a.d(" CustomSVGAMessage -->> ");
            CustomSVGAMessage svgaMessage = (CustomSVGAMessage) message;
            svgaMessage.showMessage(viewHolder, mContext);
        } else if (message instanceof CustomVideoMessage) {
            a.d(" CustomVideoMessage -->> ");
            CustomVideoMessage videoMessage = (CustomVideoMessage) message;
            videoMessage.showMessage(viewHolder, mContext);

        } else if (message instanceof CustomCardMessage) {
            a.d(" CustomCardMessage -->> ");
            // Card messages are not drawn in the list; their row is hidden.
            holder.itemView.setVisibility(View.GONE);

        } else if (message instanceof SystemHeartMessage) {
            a.d(" SystemHeartMessage -->> ");
            SystemHeartMessage heartMessage = (SystemHeartMessage) message;
            heartMessage.showMessage(viewHolder, mContext);

        } else if (message instanceof SystemIdentifyMessage) {
            a.d(" SystemIdentifyMessage -->> ");
            SystemIdentifyMessage identifyMessage = (SystemIdentifyMessage) message;
            identifyMessage.showMessage(viewHolder, mContext);
        } else if (message instanceof SysNoMoneyMessage) {
            a.d(" SysNoMoneyMessage -->> ");
            SysNoMoneyMessage sysNoMoneyMessage = (SysNoMoneyMessage) message;
            sysNoMoneyMessage.showMessage(viewHolder, mContext);
        } else if (message instanceof ClickHtmlMessage) {
            a.d(" ClickHtmlMessage -->> ");
            ClickHtmlMessage clickHtmlMessage = (ClickHtmlMessage) message;
            clickHtmlMessage.showMessage(viewHolder, mContext);
        }

        // The stvrdian marker is shown only for a voice message whose expansion map has a
        // non-empty play_audio other than "1". For example, "0" shows it, while "1" or a missing
        // key hides it. All other message types hide it, which resets recycled rows.
        if (message instanceof HighVoiceMessage) {
            HighVoiceMessage voiceMessage = (HighVoiceMessage) message;

            if (voiceMessage.getMessage().getExpansion() == null) {
                viewHolder.stvrdian.setVisibility(View.GONE);
            } else {

                if (TextUtils.isEmpty(voiceMessage.getMessage().getExpansion().get("play_audio")) || voiceMessage.getMessage().getExpansion().get("play_audio").equals("1")) {
                    viewHolder.stvrdian.setVisibility(View.GONE);
                } else {
                    viewHolder.stvrdian.setVisibility(View.VISIBLE);
                }
            }

        } else {
            viewHolder.stvrdian.setVisibility(View.GONE);
        }

        // Returning false leaves the long press unconsumed, so once the position is stored the
        // view goes on to open the context menu. holder.getLayoutPosition() is read at press time
        // rather than taken from the bound position, so it stays right if rows move after binding.
        View.OnLongClickListener longClickListener = view -> {
            a.d(" onLongClick  i =  " + position);
            setContextMenuPosition(holder.getLayoutPosition());
            return false;
        };

        viewHolder.rightMessage.setOnLongClickListener(longClickListener);
        viewHolder.leftMessage.setOnLongClickListener(longClickListener);
        viewHolder.leftPanel.setOnLongClickListener(longClickListener);
        viewHolder.rightPanel.setOnLongClickListener(longClickListener);
        viewHolder.iv_head_lelf.setOnLongClickListener(longClickListener);
        viewHolder.iv_head_right.setOnLongClickListener(longClickListener);


    }

    /**
     * Keeps the wrapper at index pos and swaps only its underlying io.rong.imlib.model.Message,
     * then redraws its row, pos + 1.
     */
    public void replaceItem(io.rong.imlib.model.Message message, int pos) {
        this.mDatas.get(pos).setMessage(message);
        this.notifyItemChanged(pos + 1);
    }

    /**
     * Passing null hides the card on the next bind; notifyItemChanged(0) re-binds only the card
     * row.
     */
    public void setChatCardBean(ChatCardBean chatCardBean) {
        this.mChatCardBean = chatCardBean;
        notifyItemChanged(0);
    }

    /**
     * Called from the long-click listeners before the context menu is created.
     */
    public void setContextMenuPosition(int position) {
        a.d("  positionMenu ---> " + position);
        this.positionMenu = position;
    }
}
