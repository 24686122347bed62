/*
 * Binds the fragment_login_complete_sex layout: inflate builds the view tree, then bind looks up
 * the man, next and woman text views by id and stores them with the root in final fields. Either
 * every view is found and a full binding is returned, or an exception names the first missing id.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class FragmentLoginCompleteSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvWoman;

  private FragmentLoginCompleteSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMan, @NonNull TextView tvNext, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.tvMan = tvMan;
    this.tvNext = tvNext;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCompleteSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCompleteSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_complete_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCompleteSexBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The first null lookup leaves this block; if tv_man and tv_next resolve but tv_woman does
    // not, id still holds tv_woman's id for the message.
    missingId: {
      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = rootView.findViewById(id);
      if (tvWoman == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentLoginCompleteSexBinding((ConstraintLayout) rootView, tvMan, tvNext,
          tvWoman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
