package com.pelsalio.moyuapp.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;

/**
 * A page with a back arrow and a title over an empty body, which subclasses may fill.
 */
public abstract class TitleActivity extends BaseActivity {

    protected abstract String getTitleText();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_page;
    }

    @Override
    protected void init() {
        setTitleText(getTitleText());
        findViewById(R.id.tv_page_back).setOnClickListener(v -> onBackPressed());
    }

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_page_title)).setText(title == null ? "" : title);
    }

    /** Shows the title bar's action text, which runs the listener on a tap. */
    protected TextView setAction(String text, View.OnClickListener listener) {
        TextView action = findViewById(R.id.tv_page_action);
        action.setText(text);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(listener);
        return action;
    }

    protected ViewGroup getBody() {
        return findViewById(R.id.fl_page_body);
    }

    /** Shows a line of text in the body. */
    protected TextView showText(String text) {
        TextView tv = new TextView(this);
        tv.setPadding(40, 40, 40, 40);
        tv.setTextColor(0xFF333333);
        tv.setText(text);
        getBody().addView(tv);
        return tv;
    }
}
