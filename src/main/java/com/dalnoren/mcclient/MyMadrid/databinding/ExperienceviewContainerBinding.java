/*
 * Wraps the root FrameLayout of the experienceview_container layout so callers can either inflate
 * that layout or bind a view that already exists, then reach the root through getRoot. Both
 * inflate overloads end in bind, which does the null check and the cast.
 */
package com.dalnoren.mcclient.MyMadrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnoren.mcclient.MyMadrid.R;

public final class ExperienceviewContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ExperienceviewContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only through the explicit addView
    // below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.experienceview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceviewContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is a FrameLayout, so bind accepts only
    // this layout's root.
    return new ExperienceviewContainerBinding((FrameLayout) rootView);
  }
}
