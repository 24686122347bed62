/*
 * Holds app-wide configuration values: agreement links, display switches, a message-clearing
 * interval, latest-version details and asset hosts grouped in AssetHostDTO. The fields keep
 * snake_case names, so a mapper that binds by field name expects those exact keys.
 */
package com.pelsalio.moyuapp.bean.base.httpbean;

public class AppConfigInfoBean {


    /**
     * Null until it is set, so callers must check it before reading its fields.
     */
    private AssetHostDTO asset_host;

    private String private_link;//隐私协议
    private String protocol_link;//注册协议
    /**
     * These plain ints default to 0 when a value is never set.
     */
    private int auto_msg_show;
    private int show_hit;
    /**
     * The interval is counted in minutes and held as a long.
     */
    private long clear_msg_minutes;
    private int show_rank;  //排行榜
    /**
     * This field and download_link below have getters but no setters.
     */
    private String new_version;//最新版本
    private String download_link;//最新版本的下载链接

    /**
     * Public and read directly, since it has no getter or setter.
     */
    public int app_nav;

    public String getNew_version() {
        return new_version;
    }

    public String getDownload_link() {
        return download_link;
    }

    public AssetHostDTO getAsset_host() {
        return asset_host;
    }

    public void setAsset_host(AssetHostDTO asset_host) {
        this.asset_host = asset_host;
    }

    public String getPrivate_link() {
        return private_link;
    }

    public void setPrivate_link(String private_link) {
        this.private_link = private_link;
    }

    public String getProtocol_link() {
        return protocol_link;
    }

    public void setProtocol_link(String protocol_link) {
        this.protocol_link = protocol_link;
    }

    public int getAuto_msg_show() {
        return auto_msg_show;
    }

    public void setAuto_msg_show(int auto_msg_show) {
        this.auto_msg_show = auto_msg_show;
    }

    public int getShow_hit() {
        return show_hit;
    }

    public void setShow_hit(int show_hit) {
        this.show_hit = show_hit;
    }

    public long getClear_msg_minutes() {
        return clear_msg_minutes;
    }

    public void setClear_msg_minutes(long clear_msg_minutes) {
        this.clear_msg_minutes = clear_msg_minutes;
    }

    public int getShow_rank() {
        return show_rank;
    }

    public void setShow_rank(int show_rank) {
        this.show_rank = show_rank;
    }

    /**
     * Static, so it can be created without an enclosing AppConfigInfoBean instance.
     */
    public static class AssetHostDTO {

        private String image;
        private String video;
        private String voice;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }
    }
}
