/*
 * Hilt entry point for LoginActivity, installed in the activity component; it declares no methods,
 * so the component exposes nothing extra through it.
 */
package com.galvano.spoch.main.ui.screens.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LoginActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LoginActivity_GeneratedInjector {
}
