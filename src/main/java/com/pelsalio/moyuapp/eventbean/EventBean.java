/*
 * A bag of flags handed to observers, plus a user id and an optional MaleOnline record. Every
 * boolean defaults to false, so a bean carries only the conditions its sender set. Senders fill it
 * through setters, and readers check the flags that have getters.
 */
package com.pelsalio.moyuapp.eventbean;

import com.pelsalio.moyuapp.bean.message.MaleOnline;

/** What MessageEvent hands to its observers. */
public class EventBean {

    /**
     * Zero until setChat_user_id is called.
     */
    private int chat_user_id;
    private boolean msg_lack_coin;
    private boolean msg_leave;
    private boolean msg_enough_coin;
    private boolean change_host_for_new;
    private boolean msg_change_host_for_quick;
    private boolean msg_chat_limit;
    private boolean new_user_msg_call_over;
    private boolean msg_call_over;
    private boolean msg_keep_waiting;
    private boolean msg_new_notice;
    private boolean msg_user_coin_change;
    private boolean outLineMessage;
    private boolean handUpdate;
    private boolean update_user_info;
    private boolean pay_success;
    private boolean is_ref_dynamic;
    private boolean index;
    /**
     * maleOnline and maleOnlineUser are separate fields. The boolean overload of setMaleOnline
     * sets only the flag, and the MaleOnline overload sets only the record, so a sender that wants
     * both must call both.
     */
    private boolean maleOnline;
    /**
     * Stays null unless the MaleOnline overload of setMaleOnline runs.
     */
    private MaleOnline maleOnlineUser;

    public boolean isMaleOnline() {
        return maleOnline;
    }

    /**
     * Returns the record field, unlike isMaleOnline, which returns the flag.
     */
    public MaleOnline getMaleOnline() {
        return maleOnlineUser;
    }

    public void setMaleOnline(boolean maleOnline) {
        this.maleOnline = maleOnline;
    }

    public void setMaleOnline(MaleOnline maleOnlineUser) {
        this.maleOnlineUser = maleOnlineUser;
    }

    /**
     * Each of these getters returns its stored flag as is, which is false if no sender set it.
     */
    public boolean isMsg_call_over() {
        return msg_call_over;
    }

    public boolean isMsg_user_coin_change() {
        return msg_user_coin_change;
    }

    public boolean isOutLineMessage() {
        return outLineMessage;
    }

    public boolean isUpdate_user_info() {
        return update_user_info;
    }

    public boolean isPay_success() {
        return pay_success;
    }

    public boolean isIs_ref_dynamic() {
        return is_ref_dynamic;
    }

    /**
     * Named like a getter for a number, but returns the boolean index flag set by setIndex.
     */
    public boolean getIndex() {
        return index;
    }

    public void setChat_user_id(int chat_user_id) {
        this.chat_user_id = chat_user_id;
    }

    /**
     * The setters from here on each store one value and return nothing, so they cannot be chained.
     */
    public void setMsg_lack_coin(boolean msg_lack_coin) {
        this.msg_lack_coin = msg_lack_coin;
    }

    public void setMsg_leave(boolean msg_leave) {
        this.msg_leave = msg_leave;
    }

    public void setMsg_enough_coin(boolean msg_enough_coin) {
        this.msg_enough_coin = msg_enough_coin;
    }

    public void setChange_host_for_new(boolean change_host_for_new) {
        this.change_host_for_new = change_host_for_new;
    }

    public void setMsg_change_host_for_quick(boolean msg_change_host_for_quick) {
        this.msg_change_host_for_quick = msg_change_host_for_quick;
    }

    public void setMsg_chat_limit(boolean msg_chat_limit) {
        this.msg_chat_limit = msg_chat_limit;
    }

    public void setNew_user_msg_call_over(boolean new_user_msg_call_over) {
        this.new_user_msg_call_over = new_user_msg_call_over;
    }

    public void setMsg_call_over(boolean msg_call_over) {
        this.msg_call_over = msg_call_over;
    }

    public void setMsg_keep_waiting(boolean msg_keep_waiting) {
        this.msg_keep_waiting = msg_keep_waiting;
    }

    public void setMsg_new_notice(boolean msg_new_notice) {
        this.msg_new_notice = msg_new_notice;
    }

    public void setMsg_user_coin_change(boolean msg_user_coin_change) {
        this.msg_user_coin_change = msg_user_coin_change;
    }

    public void setOutLineMessage(boolean outLineMessage) {
        this.outLineMessage = outLineMessage;
    }

    public void setHandUpdate(boolean handUpdate) {
        this.handUpdate = handUpdate;
    }

    public void setUpdate_user_info(boolean update_user_info) {
        this.update_user_info = update_user_info;
    }

    public void setPay_success(boolean pay_success) {
        this.pay_success = pay_success;
    }

    public void setIs_ref_dynamic(boolean is_ref_dynamic) {
        this.is_ref_dynamic = is_ref_dynamic;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }
}
