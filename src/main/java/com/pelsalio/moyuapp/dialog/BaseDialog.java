package com.pelsalio.moyuapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsalio.moyuapp.listener.DialogCloseListener;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/**
 * The app's small popups: a layout without a title bar, centred, 80% of the screen wide.
 * Subclasses fill their texts with text() and wire their buttons with click().
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Sets a text; an empty one hides its view. */
    protected TextView text(int id, CharSequence value) {
        TextView view = findViewById(id);
        view.setText(value);
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        return view;
    }

    /** Replaces the layout's own text, unless the value is empty. */
    protected void fill(int id, String value) {
        if (!TextUtils.isEmpty(value)) ((TextView) findViewById(id)).setText(value);
    }

    /** A click on the view closes the dialog, then runs the action (if any). */
    protected void click(int id, Runnable action) {
        findViewById(id).setOnClickListener(v -> {
            dismiss();
            if (action != null) action.run();
        });
    }

    /** Loads a picture into an ImageView; without a url the view is hidden. */
    protected void image(int id, String url) {
        ImageView view = findViewById(id);
        view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) ImageLoadeUtils.loadImage(getContext(), url, view);
    }

    /** Adds one line of text to the list container and returns it. */
    protected TextView addLine(int listId, String line) {
        TextView view = new TextView(getContext());
        view.setText(line);
        view.setTextColor(0xFF333333);
        view.setTextSize(15);
        view.setPadding(0, 12, 0, 12);
        ((LinearLayout) findViewById(listId)).addView(view);
        return view;
    }

    /** Called once the dialog has closed, whichever way. */
    public void setCloseListener(DialogCloseListener listener) {
        setOnDismissListener(d -> {
            if (listener != null) listener.onDismiss();
        });
    }
}
