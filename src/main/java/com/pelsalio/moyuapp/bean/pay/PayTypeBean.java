/*
 * Payment channel entry with an int selected flag; channel has no setter, so only selected changes
 * afterwards.
 */
package com.pelsalio.moyuapp.bean.pay;

public class PayTypeBean {

    private String channel;
    private int selected;

    public String getChannel() {
        return channel;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
