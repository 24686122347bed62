/*
 * Shows a centred popup with image, video and cancel choices. After inflation, onCreate wires the
 * three views. A media choice dismisses the popup and reports 0 or 1 to the listener. Cancel only
 * dismisses.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;

/**
 * Picks what to send in a chat: type 0 an image, 1 a video.
 */
public class SelectMediaPop extends CenterPopupView {
    /**
     * This may be null, and then choosing only closes the popup.
     */
    private final MediaSelectListener listener;

    public SelectMediaPop(Context context, MediaSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_media;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views are looked up in onCreate, since the layout is inflated only by then.
        getPopupImplView().findViewById(R.id.tv_image).setOnClickListener(v -> select(0));
        getPopupImplView().findViewById(R.id.tv_video).setOnClickListener(v -> select(1));
        // Cancel does not call the listener, so the caller hears nothing.
        getPopupImplView().findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void select(int type) {
        // The popup starts closing before the caller reacts, for example by opening a picker.
        dismiss();
        if (listener != null) listener.onClick(type);
    }

    public interface MediaSelectListener {
        void onClick(int type);
    }
}
