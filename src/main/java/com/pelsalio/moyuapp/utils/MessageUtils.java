package com.pelsalio.moyuapp.utils;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.bean.accost.AccostExtraBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.message.CustomImageBean;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessageContent;

import java.io.File;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;

/** Builds IM messages from local files. */
public class MessageUtils {

    /**
     * A private voice message to target. The sender's info (my IM account, nick and avatar) goes
     * with it, with extra as JSON in its extra field.
     */
    public static Message initVoiceMessage(String target, String path, int duration, AccostExtraBean extra) {
        HQVoiceMessage voice = HQVoiceMessage.obtain(Uri.fromFile(new File(path)), duration);
        LoginBean.UserInfoBean me = Shareds.getInstance().getMyInfo();
        String avatar = me == null ? null : me.getAvatar();
        UserInfo sender = new UserInfo(Shareds.getInstance().getImAccount(), me == null ? null : me.getNick_name(),
                TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar));
        if (extra != null) sender.setExtra(new Gson().toJson(extra));
        voice.setUserInfo(sender);
        return Message.obtain(target, Conversation.ConversationType.PRIVATE, voice);
    }

    /** An image message ("JT:USER_IMAGE") of a local file, with its pixel size. */
    public static CustomImageBean initImageMessageContent(String path, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        CustomImageBean.ExtInfoBean info = new CustomImageBean.ExtInfoBean();
        info.setLocalityImage(path);
        info.setWidth(Math.max(options.outWidth, 0));
        info.setHeight(Math.max(options.outHeight, 0));
        CustomImageBean content = new CustomImageBean();
        content.setExt_info(info);
        return content;
    }

    /** A short video message ("VC:VIDEO_MSG") of a local file, with its length and size. */
    public static CustomVideoMessageContent initVideoMessageContent(String path, String name) {
        CustomVideoMessageContent.ExtInfoBean info = new CustomVideoMessageContent.ExtInfoBean();
        info.setLocalityVideo(path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            info.setDuration(toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
            info.setWidth(toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            info.setHeight(toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } catch (RuntimeException ignored) {
            // Not a readable video: sent without length and size.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        CustomVideoMessageContent content = new CustomVideoMessageContent();
        content.setExt_info(info);
        return content;
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
