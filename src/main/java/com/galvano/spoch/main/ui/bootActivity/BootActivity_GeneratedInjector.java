/*
 * A Hilt entry point on the activity component. Its single method injects fields into a
 * BootActivity. Hilt_BootActivity casts its component to this type to call it.
 */
package com.galvano.spoch.main.ui.bootActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = BootActivity.class)
public interface BootActivity_GeneratedInjector {
  void injectBootActivity(BootActivity bootActivity);
}
