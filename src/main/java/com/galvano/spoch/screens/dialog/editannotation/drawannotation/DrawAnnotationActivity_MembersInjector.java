/*
 * Fills a DrawAnnotationActivity's ActivityResultService field from a provider; injectMembers sets
 * only that one field, each time it is called.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import com.galvano.spoch.main.ui.common.ActivityResultService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DrawAnnotationActivity_MembersInjector implements MembersInjector<DrawAnnotationActivity> {
  public final Provider<ActivityResultService> activityResultServiceProvider;

  private DrawAnnotationActivity_MembersInjector(
      Provider<ActivityResultService> activityResultServiceProvider) {
    this.activityResultServiceProvider = activityResultServiceProvider;
  }

  @Override
  public void injectMembers(DrawAnnotationActivity instance) {
    // The provider is asked for a value on every injectMembers call, not when this injector is
    // built.
    instance.activityResultService = activityResultServiceProvider.get();
  }
}
