/*
 * A nickname and avatar pair with getters only; the class itself never assigns either field.
 */
package com.pelsalio.moyuapp.bean.message;

public class MaleOnline {
    private String nick_name;
    private String avatar;

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }
}
