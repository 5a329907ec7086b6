/*
 * Injects dependencies into a CustomDualVideosView through Hilt as soon as it is constructed. Each
 * constructor forwards to LinearLayout and then calls inject. inject gets the component from a
 * lazily created ViewComponentManager and runs the injector on this instance once.
 */
package com.galvano.spoch.utils.videos;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_CustomDualVideosView extends LinearLayout implements GeneratedComponentManagerHolder {
  /**
   * Created by whichever of componentManager or generatedComponent runs first, then reused by
   * both.
   */
  public ViewComponentManager componentManager;

  /**
   * Guards inject so dependencies are injected at most once per instance.
   */
  public boolean injected = false;

  public Hilt_CustomDualVideosView(Context context) {
    super(context);
    // Skipped when isInEditMode is true, as in the layout editor preview, so the view can render
    // without injection.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_CustomDualVideosView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_CustomDualVideosView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * The four-argument LinearLayout constructor exists only from API level 21.
   */
  @TargetApi(21)
  public Hilt_CustomDualVideosView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

  public final void inject() {
    if (!injected) {
      // Set before the injector runs, so a later call to inject is a no-op.
      injected = true;
      ((CustomDualVideosView_GeneratedInjector) generatedComponent()).inject((CustomDualVideosView) this);
    }
  }
}
