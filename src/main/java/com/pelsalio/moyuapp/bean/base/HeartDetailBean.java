/*
 * Read-only holder of a rule string, two level ints, a ConversationBean user_info, two close
 * values kept as strings rather than numbers, and a detail list. No setter or constructor fills
 * any field, so each stays null or 0 until filled from outside.
 */
package com.pelsalio.moyuapp.bean.base;

import com.pelsalio.moyuapp.bean.db.ConversationBean;

import java.util.List;

public class HeartDetailBean {

    private String rule;
    private int level;
    private int level_next;
    private ConversationBean user_info;
    private String close_value;
    private String off_close_value;
    private List<DetailDTO> detail;

    public String getRule() {
        return rule;
    }

    public int getLevel() {
        return level;
    }

    public int getLevel_next() {
        return level_next;
    }

    public ConversationBean getUser_info() {
        return user_info;
    }

    public String getClose_value() {
        return close_value;
    }

    public String getOff_close_value() {
        return off_close_value;
    }

    public List<DetailDTO> getDetail() {
        return detail;
    }

    /**
     * Has no fields, so each detail entry holds no data.
     */
    public static class DetailDTO {
    }
}
