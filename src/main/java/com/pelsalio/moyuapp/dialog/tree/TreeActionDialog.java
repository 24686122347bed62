package com.pelsalio.moyuapp.dialog.tree;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.dialog.BaseDialog;

/**
 * The wish tree (banner action wish_tree). setFrom tells where it was opened from (1 = home).
 */
public class TreeActionDialog extends BaseDialog {
    private int from;

    public TreeActionDialog(Context context) {
        super(context, R.layout.dialog_tree_action);
        click(R.id.tv_ok, null);
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
