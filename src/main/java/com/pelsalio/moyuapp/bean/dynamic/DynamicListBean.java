/*
 * Holds one page of moments as a list of ListBean entries, each carrying the author's profile
 * fields, the post's words and media, and its like, follow and comment state. Most fields are
 * read-only; only tags, is_liked, is_followed, like_num and chat_type have setters, so those five
 * can be changed in place on an entry already shown. Voice, video and the image lists are separate
 * fields, and nothing here ties any of them to moment_type.
 */
package com.pelsalio.moyuapp.bean.dynamic;

import java.util.List;

public class DynamicListBean {

    /**
     * Null when never filled, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int moment_id;
        private int moment_type;
        private int user_id;
        private String avatar;
        private String nick_name;
        private int gender;
        private int age;
        private String pub_time;
        private String words;
        /**
         * images and thumb_images are two separate lists; nothing here keeps them the same length,
         * so check both sizes before indexing one by the other's position.
         */
        private List<String> images;
        private List<String> thumb_images;
        /**
         * voice and video are null when never filled, so test each before calling its getters.
         */
        private VoiceBean voice;
        private VideoBean video;
        private List<String> tags;
        private int status;
        /**
         * is_liked and is_followed are ints rather than booleans, and their setters store the
         * given value with no range check.
         */
        private int is_liked;
        private int is_followed;
        private int like_num;
        private int show_comment;
        private int comment_num;
        private int chat_type;

        public int getMoment_id() {
            return moment_id;
        }

        public int getMoment_type() {
            return moment_type;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getPub_time() {
            return pub_time;
        }

        public String getWords() {
            return words;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getThumb_images() {
            return thumb_images;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public VideoBean getVideo() {
            return video;
        }

        public List<String> getTags() {
            return tags;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getShow_comment() {
            return show_comment;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getChat_type() {
            return chat_type;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * this entry.
         */
        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        /**
         * Changes the count only in this object; the class sends nothing anywhere.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public void setChat_type(int chat_type) {
            this.chat_type = chat_type;
        }

        public static class VoiceBean {
            private String link;
            private int duration;

            public String getLink() {
                return link;
            }

            public int getDuration() {
                return duration;
            }
        }

        /**
         * width and height are ints carried with the link, and read 0 when never filled.
         */
        public static class VideoBean {
            private String link;
            private int width;
            private int height;
            private int duration;

            public String getLink() {
                return link;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public int getDuration() {
                return duration;
            }
        }

        public static class CommentListBean {
            private String nickname;
            private String content;
            /**
             * commented_user is typed Object, so a reader must check its runtime type before
             * casting.
             */
            private Object commented_user;

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public Object getCommented_user() {
                return commented_user;
            }
        }
    }
}
