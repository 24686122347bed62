/*
 * Holds the extra sections of a user detail screen, each as its own nested static type with a show
 * flag where 1 means display it. Lists sit inside their section objects, some beside a has_more
 * flag. pop_fixprofile and pop_recharge carry the title, text and button label for two popups.
 * TagInfoDTO is reused for both love_tag_info and tag_info, so a change to it affects both
 * sections. Top-level ints such as show_wechat are further yes/no switches.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

//详情扩展数据
public class UserDetailExtraBean {
    
    /**
     * Every section field starts null and its getter returns it as stored, so a missing section
     * reads as null rather than as an empty object.
     */
    private VerfyInfoDTO verfy_info; //认证资料
    private GiftInfoDTO gift_info;  //礼物
    private TagInfoDTO love_tag_info; //恋爱模式
    private MomentInfoDTO moment_info; //动态
    private TagInfoDTO tag_info;  //其他个性标签
    private QaInfoDTO qa_info;
    private ProfileBean pop_fixprofile;
    /**
     * pop_recharge uses PopBean and pop_fixprofile uses ProfileBean; the two types have different
     * fields, so they are not interchangeable.
     */
    private PopBean pop_recharge;
    private String text_intro; //自我介绍
    /**
     * Switches for optional parts of the page; each is an int compared with 1, and an unset value
     * stays 0.
     */
    private int fix_wechat_account; //是否展示完善微信号弹窗 1:是
    private int free_call_coupon; //是否展示免费通话券 1:是
    private int show_dashan;//是否显示搭讪问题 1:是
    private int show_wechat;//是否显示添加联系方式 1:是

    public int getFix_wechat_account() {
        return fix_wechat_account;
    }

    public int getFree_call_coupon() {
        return free_call_coupon;
    }

    public int getShow_dashan() {
        return show_dashan;
    }

    public int getShow_wechat() {
        return show_wechat;
    }

    public ProfileBean getPop_fixprofile() {
        return pop_fixprofile;
    }

    public PopBean getPop_recharge() {
        return pop_recharge;
    }

    public GiftInfoDTO getGift_info() {
        return gift_info;
    }

    public MomentInfoDTO getMoment_info() {
        return moment_info;
    }

    public QaInfoDTO getQa_info() {
        return qa_info;
    }

    public TagInfoDTO getLove_tag_info() {
        return love_tag_info;
    }

    public TagInfoDTO getTag_info() {
        return tag_info;
    }

    public VerfyInfoDTO getVerfy_info() {
        return verfy_info;
    }

    /**
     * Only getter in the outer class that guards against null, returning an empty string for a
     * missing intro.
     */
    public String getText_intro() {
        return text_intro == null ? "" : text_intro;
    }

    public void setPop_fixprofile(ProfileBean pop_fixprofile) {
        this.pop_fixprofile = pop_fixprofile;
    }

    public void setPop_recharge(PopBean pop_recharge) {
        this.pop_recharge = pop_recharge;
    }

    public void setFix_wechat_account(int fix_wechat_account) {
        this.fix_wechat_account = fix_wechat_account;
    }

    public void setFree_call_coupon(int free_call_coupon) {
        this.free_call_coupon = free_call_coupon;
    }

    public void setGift_info(GiftInfoDTO gift_info) {
        this.gift_info = gift_info;
    }

    public void setLove_tag_info(TagInfoDTO love_tag_info) {
        this.love_tag_info = love_tag_info;
    }

    public void setMoment_info(MomentInfoDTO moment_info) {
        this.moment_info = moment_info;
    }

    public void setQa_info(QaInfoDTO qa_info) {
        this.qa_info = qa_info;
    }

    public void setShow_dashan(int show_dashan) {
        this.show_dashan = show_dashan;
    }

    public void setShow_wechat(int show_wechat) {
        this.show_wechat = show_wechat;
    }

    public void setTag_info(TagInfoDTO tag_info) {
        this.tag_info = tag_info;
    }

    public void setText_intro(String text_intro) {
        this.text_intro = text_intro;
    }

    public void setVerfy_info(VerfyInfoDTO verfy_info) {
        this.verfy_info = verfy_info;
    }

    /**
     * Static nested, so it can be created on its own without an UserDetailExtraBean instance; the
     * same holds for every section type below.
     */
    public static class VerfyInfoDTO {
        /**
         * 是否展示 1:是
         */
        private int show;
        /**
         * 认证资料
         */
        private List<UserDetailVerfBean> list;

        public int getShow() {
            return show;
        }

        public List<UserDetailVerfBean> getList() {
            return list;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setList(List<UserDetailVerfBean> list) {
            this.list = list;
        }
    }

    public static class GiftInfoDTO {
        /**
         * 是否展示 1:是
         */
        private int show;

        /**
         * has_more is an int flag stored apart from show and the list; nothing here derives it
         * from the list size.
         */
        private int has_more;

        /**
         * 自定义内容
         */
        private List<UserDetailGiftBean> list;

        public int getHas_more() {
            return has_more;
        }

        public int getShow() {
            return show;
        }

        public List<UserDetailGiftBean> getList() {
            return list;
        }

        public void setHas_more(int has_more) {
            this.has_more = has_more;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setList(List<UserDetailGiftBean> list) {
            this.list = list;
        }
    }

    public static class MomentInfoDTO {
        /**
         * 是否展示 1:是
         */
        private int show;
        /**
         * Same shape as GiftInfoDTO, except that its list holds plain strings instead of beans.
         */
        private int has_more;
        /**
         * 自定义内容
         */
        private List<String> list;

        public int getHas_more() {
            return has_more;
        }

        public int getShow() {
            return show;
        }

        public List<String> getList() {
            return list;
        }

        public void setHas_more(int has_more) {
            this.has_more = has_more;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }

    public static class QaInfoDTO {

        /** 是否展示 1:是*/
        private int show;

        /**
         * QaInfoDTO has no has_more flag, only show and the list.
         */
        private List<UserDetailQuestionBean> list;

        public List<UserDetailQuestionBean> getList() {
            return list;
        }

        public int getShow() {
            return show;
        }

        public void setList(List<UserDetailQuestionBean> list) {
            this.list = list;
        }

        public void setShow(int show) {
            this.show = show;
        }
    }

    /**
     * Backs both love_tag_info and tag_info; show decides display and list holds the tag strings
     * as given.
     */
    public static class TagInfoDTO {

        /**
         * 是否展示 1:是
         */
        private int show;

        /**
         * 自定义内容
         */
        private List<String> list;

        public int getShow() {
            return show;
        }

        public List<String> getList() {
            return list;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }

    /**
     * Popup data for pop_fixprofile; its text field is declared after the accessors but is an
     * ordinary member, null until set.
     */
    public static class ProfileBean {

        /** 是否展示 1:是*/
        private int show;
        /** 标题 */
        private String title;
        /** 副标题 */
        private String sub_title;
        /**按钮文字*/
        private String button_txt;

        public String getButton_txt() {
            return button_txt;
        }

        public int getShow() {
            return show;
        }

        public String getSub_title() {
            return sub_title;
        }

        /**
         * Returns an empty string for null text, while PopBean.getText returns null as stored, so
         * the two popups differ when the body is missing.
         */
        public String getText() {
            return text == null ? "" : text;
        }

        public String getTitle() {
            return title;
        }

        public void setButton_txt(String button_txt) {
            this.button_txt = button_txt;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String text; //内容

    }

    /**
     * Popup data for pop_recharge: the same show, title, text and button_txt as ProfileBean but
     * without sub_title, and no getter here guards against null.
     */
    public static class PopBean {
        /** 是否展示 1:是*/
        private int show;
        /** 标题 */
        private String title;
        /** 详情 */
        private String text;
        /** 按钮文字 */
        private String button_txt;

        public int getShow() {
            return show;
        }

        public String getText() {
            return text;
        }

        public String getButton_txt() {
            return button_txt;
        }

        public String getTitle() {
            return title;
        }

        public void setButton_txt(String button_txt) {
            this.button_txt = button_txt;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
