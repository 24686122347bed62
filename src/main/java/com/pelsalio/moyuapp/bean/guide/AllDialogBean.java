/*
 * Read-only list of entries, each a type string and two ints, show and trigger_num. The list is
 * null if never filled, and nothing here rejects duplicate types.
 */
package com.pelsalio.moyuapp.bean.guide;

import java.util.List;

public class AllDialogBean {

    private List<ShowListDTO> show_list;

    public List<ShowListDTO> getShow_list() {
        return show_list;
    }

    public static class ShowListDTO {
        private String type;
        private int show;
        private int trigger_num;

        public String getType() {
            return type;
        }

        public int getShow() {
            return show;
        }

        public int getTrigger_num() {
            return trigger_num;
        }
    }
}
