/*
 * Wraps a CustomImageBean as a private-conversation chat entry and draws it into the adapter's
 * image bubble. showMessage sizes the image view from the ext_info width and height, then loads
 * the best source it has: the thumbnail, then the original, then an existing local file, else a
 * placeholder. It then shows the "free" badge and attaches a tap handler. Tapping a SENT or READ
 * message goes through getAllImage to open a gallery of the conversation's images; any other
 * status opens one image. Both constructors set mImageBean and the inherited message together, and
 * every rendering path reads them.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.bean.ImageInfo;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.Utils;

import f.m.b.a;

import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomImageMessage extends Message {

    /**
     * Content payload shared with the wrapped message; the second constructor casts it from the
     * message content, so a content of another type throws ClassCastException there.
     */
    private CustomImageBean mImageBean;

    public CustomImageMessage(CustomImageBean imageBean, String targetId) {
        mImageBean = imageBean;
        // Creates a fresh outgoing private-conversation message to targetId whose content is the
        // same bean object.
        message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, imageBean);
    }

    public CustomImageMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mImageBean = (CustomImageBean) message.getContent();
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }

    @Override
    public void save() {

    }

    /**
     * Loads up to 100 history messages of type "JT:USER_IMAGE" from this conversation and opens
     * them as a gallery positioned on currentSelectImage. A failed load opens the tapped image
     * alone.
     */
    private void getAllImage(Context context, String currentSelectImage){
        List<String> mList = new ArrayList<>();
        mList.add("JT:USER_IMAGE");
        //获取历史消息
        RongIMClient.getInstance().getHistoryMessages(
                Conversation.ConversationType.PRIVATE, message.getTargetId(),
                mList, 0, 100, RongCommonDefine.GetMessageDirection.FRONT,
                new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                    @Override
                    public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                        if (messages != null) {
                            if (mImageBean == null){
                                return;
                            }

                            // Indexes mImageInfoList, not messages, because skipped entries shift
                            // positions between the two lists.
                            int index = 0;
                            List<ImageInfo> mImageInfoList = new ArrayList<>();
                            for (int i = 0; i < messages.size(); i++) {
                                // Only entries with a non-empty original URL are added; the
                                // thumbnail may be empty. This keeps getOriginUrl non-null in the
                                // matching loop below.
                                if (messages.get(i).getContent() instanceof CustomImageBean) {
                                    CustomImageBean mContent = (CustomImageBean) messages.get(i).getContent();

                                    ImageInfo mImageInfo = new ImageInfo();
                                    // An image entry without content or ext_info is skipped.
                                    if (mContent == null || mContent.getExt_info() == null){
                                        continue;
                                    }
                                    CustomImageBean.ExtInfoBean extInfoBean = mContent.getExt_info();
                                    String image = extInfoBean.getImage(); //原图
                                    String thumbnail = extInfoBean.getThumbnail(); //缩略图
                                    if (!TextUtils.isEmpty(image)) {
                                        mImageInfo.setOriginUrl(image);
                                        mImageInfo.setThumbnailUrl(thumbnail);
                                        mImageInfoList.add(mImageInfo);
                                    }
                                }
                            }

                            //获取选中的图片的下标（mImageInfoList）
                            if (mImageInfoList.size()>0){
                                // If the same URL appears more than once, the last match wins. If
                                // nothing matches (or currentSelectImage is null), index stays 0.
                                for (int i=0;i<mImageInfoList.size();i++){
                                    // equals against a null currentSelectImage is simply false, so
                                    // that case falls through to index 0.
                                    if (mImageInfoList.get(i).getOriginUrl().equals(currentSelectImage)){
                                        index = i;
                                    }
                                }
                            }
                            // An empty list is still passed, with index 0; a null history list
                            // opens nothing and does not fall back to the single-image viewer.
                            Utils.lookChatListImage(index, mImageInfoList);
                        }
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // On a failed history query, only the tapped image opens.
                        Utils.lookImage_havedown(context, currentSelectImage);
                    }
                });
    }

    /**
     * 小的边长
     */
    private static int THUMB_COMPRESSED_MIN_SIZE = 100;
    /**
     * 大的边长
     */
    private static int THUMB_COMPRESSED_SIZE = 240;


    /**
     * Lazily set to the two constants on the first measure; nothing else shown assigns them.
     */
    private Integer minSize = null;
    private Integer maxSize = null;

    /**
     * The bubble size comes from one of three cases. If either side is below minSize, the shorter
     * side becomes minSize and the other scales to match, capped at maxSize: 50x200 gives 100x240.
     * If either side is at least maxSize, the longer side becomes maxSize and the other scales,
     * unless the ratio exceeds maxSize/minSize (2.4), which clamps it to 240x100: 480x120 gives
     * 240x100. Otherwise the size is kept.
     */
    private void measureLayoutParams(View view, int thumb_width, int thumb_height){
        if (minSize == null){
            minSize = THUMB_COMPRESSED_MIN_SIZE;
        }

        if (maxSize == null){
            maxSize = THUMB_COMPRESSED_SIZE;
        }

        int width = 0;
        int height = 0;

        // With one side zero, the float ratio is infinite and the int cast yields
        // Integer.MAX_VALUE, which the cap cuts to maxSize. With both sides zero, the product is
        // NaN, which casts to 0.
        if (thumb_width < minSize || thumb_height < minSize){
            if (thumb_width >= thumb_height){
                height = minSize;
                width = Math.min((int) (height * 1.0f / thumb_height * thumb_width), maxSize);
            }else {
                width = minSize;
                height = Math.min((int) (width * 1.0f / thumb_width * thumb_height), maxSize);
            }
        }else if ((thumb_width>=maxSize)||(thumb_height>=maxSize)){
            if (thumb_width<=thumb_height){
                if (thumb_height*1.0f/thumb_width>(maxSize*1.0f/minSize)){
                    width = minSize;
                    height = maxSize;
                }else {
                    height = maxSize;
                    width = (int) (height*1.0f/thumb_height*thumb_width);
                }
            }else {
                if (thumb_width*1.0f/thumb_height>(maxSize*1.0f/minSize)){
                    width = maxSize;
                    height = minSize;
                }else {
                    width = maxSize;
                    height =(int) (width*1.0f/thumb_width*thumb_height);
                }
            }
        }else {
            width = thumb_width;
            height = thumb_height;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Integer halving happens before the dp-to-px conversion, so 240x100 becomes 120dp by 50dp
        // and an odd side loses half a unit.
        lp.height = ScreenUtils.dip2px(view.getContext(), height/2);
        lp.width = ScreenUtils.dip2px(view.getContext(), width/2);
        view.setLayoutParams(lp);
    }


    public int getType() {
        // Returns 0 when there is no bean.
        return mImageBean!=null?mImageBean.getMsg_type():0;
    }

    public CustomImageBean getImageBean() {
        return mImageBean;
    }


    /**
     * The badge is handled only for another user's message, and only when the stored profile has
     * gender 0 or there is no stored profile. It shows only when the expansion maps MSG_EXTRA_FREE
     * to "1". A null or empty expansion leaves the badge visibility as it was.
     */
    public void showFreeView(View view, boolean isSelf){
        if (view == null)return;

        if (isSelf) return;

        if (Shareds.getInstance().getMyInfo()!=null) {
            if (Shareds.getInstance().getMyInfo().getGender()!=0){
                return;
            }
        }

        TextView tv_free = view.findViewById(R.id.tv_is_free_msg);

        if (tv_free == null){
            a.d(" showFreeView null ");
            return;
        }

        if (message!=null && message.getExpansion()!=null){
            Map<String, String> x_extra = message.getExpansion();
            if (!x_extra.isEmpty()){
                String value = x_extra.get("MSG_EXTRA_FREE");
                if (!TextUtils.isEmpty(value) && value.equals("1")){
                    tv_free.setVisibility(View.VISIBLE);
                }else {
                    tv_free.setVisibility(View.GONE);
                }
            }
        }

        // isSelf is always false here because of the early return above, so the badge always ends
        // unselected.
        tv_free.setSelected(isSelf);
    }


    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, final Context context) {
        // Clears earlier bubble content from the recycled holder before anything is drawn; a
        // revoked message stops after the revoke check.
        clearView(holder);

        if(checkRevoke(holder)){
            return;
        }

        // Inflated without a parent; it is attached to the bubble further down.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_img, null);
        ImageView mImg = view.findViewById(R.id.iv_img);

        //显示图片
        measureLayoutParams(mImg, mImageBean.getExt_info().getWidth(), mImageBean.getExt_info().getHeight());
        // Only the thumbnail URL is trimmed. A local path whose file no longer exists loads
        // nothing, and the placeholder is used only when all three sources are empty.
        if (!TextUtils.isEmpty(mImageBean.getExt_info().getThumbnail())){
            ImageLoadeUtils.loadImage(context, mImageBean.getExt_info().getThumbnail().trim(), mImg);
        }else if (!TextUtils.isEmpty(mImageBean.getExt_info().getImage())){
            ImageLoadeUtils.loadImage(context, mImageBean.getExt_info().getImage(), mImg);
        }else if (!TextUtils.isEmpty(mImageBean.getExt_info().getLocalityImage())) {
            if (new File(mImageBean.getExt_info().getLocalityImage()).exists()){
                ImageLoadeUtils.loadLocalityImageCenterCrop(context, mImageBean.getExt_info().getLocalityImage(), mImg);
            }
        }else {
            //默认图
            ImageLoadeUtils.loadImage(context, R.mipmap.icon_normal_bg, mImg);
        }

        // The badge state is set before the view is added to the bubble.
        showFreeView(view, isSelf());
        getBubbleView(holder, TYPE_IMAGE).addView(view);
        // The listener is set again on each bind, so it always refers to this message's bean.
        getBubbleView(holder, TYPE_IMAGE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未发送成功的图片跳转到全屏页面
                if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT || message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.READ) {
                    // SENT and READ messages open the history gallery, positioned on their
                    // original URL.
                    a.d(" onClick ");
                    getAllImage(context, mImageBean.getExt_info().getImage());
                }else {
                    // For other statuses, a non-empty local path whose file exists wins; otherwise
                    // the remote original URL is shown.
                    a.d(" onClick getImage =  " + mImageBean.getExt_info().getImage());
                    if (!TextUtils.isEmpty(mImageBean.getExt_info().getLocalityImage())) {
                        if (new File(mImageBean.getExt_info().getLocalityImage()).exists()){
                            Utils.lookImage_havedown(context, mImageBean.getExt_info().getLocalityImage());
                        }else {
                            Utils.lookImage_havedown(context, mImageBean.getExt_info().getImage());
                        }
                    }else {
                        Utils.lookImage_havedown(context, mImageBean.getExt_info().getImage());
                    }
                }
            }
        });
        // Status is drawn after the bubble content is in place.
        showStatus(holder);
    }

}
