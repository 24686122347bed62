package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;
import com.pelsalio.moyuapp.event.SearchEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list's filter: an age range and online-only. Confirming posts the choices as a
 * SearchEvent, which the visible home list sends as extra request params.
 */
public class SearchDialog extends BaseDialog {

    public SearchDialog(Context context) {
        super(context, R.layout.dialog_search);
        click(R.id.tv_cancel, null);
        click(R.id.tv_ok, () -> {
            List<SearchChoiceBean> list = new ArrayList<>();
            addChoice(list, "age", R.id.rg_age);
            addChoice(list, "online", R.id.rg_online);
            EventBus.getDefault().post(new SearchEvent(list));
        });
    }

    /** The checked button's tag is the value; "不限" has none and adds no filter. */
    private void addChoice(List<SearchChoiceBean> list, String type, int groupId) {
        RadioGroup group = findViewById(groupId);
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        if (checked != null && checked.getTag() != null) {
            list.add(new SearchChoiceBean(type, checked.getTag().toString()));
        }
    }
}
