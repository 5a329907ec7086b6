/*
 * Injects the single ActivityResultService dependency into TagSelectionByVideoTimeFrameActivity.
 * Each time injectMembers() runs, it asks the stored provider for a value and passes it through
 * the activity's setter.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import com.galvano.spoch.main.ui.common.ActivityResultService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TagSelectionByVideoTimeFrameActivity_MembersInjector implements MembersInjector<TagSelectionByVideoTimeFrameActivity> {
  public final Provider<ActivityResultService> activityResultServiceProvider;

  private TagSelectionByVideoTimeFrameActivity_MembersInjector(
      Provider<ActivityResultService> activityResultServiceProvider) {
    this.activityResultServiceProvider = activityResultServiceProvider;
  }

  @Override
  public void injectMembers(TagSelectionByVideoTimeFrameActivity instance) {
    injectSetActivityResultService(instance, activityResultServiceProvider.get());
  }

  @InjectedFieldSignature("com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameActivity.activityResultService")
  public static void injectSetActivityResultService(
      TagSelectionByVideoTimeFrameActivity instance,
      ActivityResultService activityResultService) {
    // Uses the setter rather than a field write, so any logic in setActivityResultService runs at
    // injection time.
    instance.setActivityResultService(activityResultService);
  }
}
