/*
 * A list of wall entries, each only a nick name and avatar; the list and strings stay null until
 * filled.
 */
package com.pelsalio.moyuapp.bean.dynamic;

import java.util.List;

public class WallBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String nick_name;
        private String avatar;

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
