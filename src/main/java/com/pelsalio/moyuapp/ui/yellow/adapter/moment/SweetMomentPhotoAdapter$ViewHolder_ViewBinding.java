/*
 * Fills the photo holder's two view fields from an inflated row in the constructor and clears them
 * in unbind, which may run only once per binding.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.moment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class SweetMomentPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null so that a second unbind can be
   * detected.
   */
  private SweetMomentPhotoAdapter.ViewHolder target;

  @UiThread
  public SweetMomentPhotoAdapter$ViewHolder_ViewBinding(SweetMomentPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted string names the field in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.img, "field 'ivPhoto'", ImageView.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SweetMomentPhotoAdapter.ViewHolder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.flMain = null;
  }
}
