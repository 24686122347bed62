package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMLib's MediaMessageContent: a content with a local file and a remote URL
 * (kept as text, so Gson can write a message that carries them).
 */
public abstract class MediaMessageContent extends MessageContent {
    private String localPath;
    private String mediaUrl;

    public Uri getLocalPath() {
        return localPath == null ? null : Uri.parse(localPath);
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath == null ? null : localPath.toString();
    }

    public Uri getMediaUrl() {
        return mediaUrl == null ? null : Uri.parse(mediaUrl);
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl == null ? null : mediaUrl.toString();
    }
}
