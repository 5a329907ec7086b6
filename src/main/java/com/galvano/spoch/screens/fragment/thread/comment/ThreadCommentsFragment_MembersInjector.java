/*
 * Dagger members injector that fills the fragment's two `@Inject` fields from their providers.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ThreadCommentsFragment_MembersInjector implements MembersInjector<ThreadCommentsFragment> {
   /**
    * Each provider supplies one field; whether repeated `get()` calls return the same instance
    * depends on how that type is bound.
    */
   public final Provider<MeetingModeService> meetingModeServiceProvider;
   public final Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider;

   private ThreadCommentsFragment_MembersInjector(Provider<MeetingModeService> meetingModeServiceProvider, Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider) {
      this.meetingModeServiceProvider = meetingModeServiceProvider;
      this.analyticsLoggerProvider = analyticsLoggerProvider;
   }

   @Override
   public void injectMembers(ThreadCommentsFragment instance) {
      // Sets `meetingModeService` and `analyticsLogger`; both must be in place before `onResume`
      // subscribes to events and before `postComment` logs analytics.
      instance.meetingModeService = this.meetingModeServiceProvider.get();
      instance.analyticsLogger = this.analyticsLoggerProvider.get();
   }
}
