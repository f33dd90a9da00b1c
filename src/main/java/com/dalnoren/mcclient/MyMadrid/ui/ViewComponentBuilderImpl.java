/*
 * Collects the View that a view-scoped component requires; build() fails unless view() got a
 * non-null View first, then returns a new ViewComponentImpl, which does not receive the View.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
  public View view;

  @Override
  public ViewComponentBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewComponent build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewComponentImpl();
  }
}
