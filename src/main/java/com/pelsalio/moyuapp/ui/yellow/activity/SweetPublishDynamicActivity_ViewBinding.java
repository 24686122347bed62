/*
 * Binds twelve views from the publish screen's layout into fields of SweetPublishDynamicActivity,
 * and clears those fields again in unbind. A binding is made against a root view, and every id
 * must resolve there to a view of the stated type. unbind must run at most once, after which the
 * activity no longer holds any of these views.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;

public class SweetPublishDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private SweetPublishDynamicActivity target;

  @UiThread
  public SweetPublishDynamicActivity_ViewBinding(SweetPublishDynamicActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweetPublishDynamicActivity_ViewBinding(SweetPublishDynamicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not the given
    // class, and the quoted field name appears in that error.
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.llSound = Utils.findRequiredViewAsType(source, R.id.ll_sound, "field 'llSound'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.iv_voice_bg = Utils.findRequiredViewAsType(source, R.id.iv_voice_bg, "field 'iv_voice_bg'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.gp_voice = Utils.findRequiredViewAsType(source, R.id.gp_voice, "field 'gp_voice'", Group.class);
    target.iv_remove_voice = Utils.findRequiredViewAsType(source, R.id.iv_remove_voice, "field 'iv_remove_voice'", ImageView.class);
    // LineWaveVoiceView is the app's own view class, so the layout's lvv element must be of that
    // type.
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SweetPublishDynamicActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so the activity stops referencing the
    // released views.
    target.rv_image = null;
    target.llSound = null;
    target.llVideo = null;
    target.llImage = null;
    target.iv_voice_bg = null;
    target.tv_time = null;
    target.gp_voice = null;
    target.iv_remove_voice = null;
    target.lvv = null;
    target.tv_publish = null;
    target.edt_content = null;
    target.iv_close = null;
  }
}
