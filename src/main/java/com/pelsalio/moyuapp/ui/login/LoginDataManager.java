package com.pelsalio.moyuapp.ui.login;

/**
 * What the profile-completion steps have collected: gender (1 man, 0 woman, -1 not chosen), nick
 * name and the local path of the cropped avatar.
 */
public class LoginDataManager {
    private static final LoginDataManager INSTANCE = new LoginDataManager();
    private int gender = -1;
    private String nickName;
    private String avatar;

    public static LoginDataManager getInstance() {
        return INSTANCE;
    }

    public void clearData() {
        gender = -1;
        nickName = null;
        avatar = null;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
