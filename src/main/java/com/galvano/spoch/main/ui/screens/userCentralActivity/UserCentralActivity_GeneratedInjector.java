/*
 * Hilt entry point installed in the activity component. Hilt_UserCentralActivity casts its
 * generated component to this interface and calls injectUserCentralActivity once to fill the
 * activity's injected members.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserCentralActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserCentralActivity_GeneratedInjector {
  void injectUserCentralActivity(UserCentralActivity userCentralActivity);
}
