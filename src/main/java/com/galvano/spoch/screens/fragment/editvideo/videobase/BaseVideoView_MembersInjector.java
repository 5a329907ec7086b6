/*
 * Fills BaseVideoView's analytics logger and download manager from two providers that are kept for
 * the injector's lifetime.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseVideoView_MembersInjector implements MembersInjector<BaseVideoView> {
    public final Provider analyticsLoggerProvider;
    public final Provider downloadManagerProvider;

    private BaseVideoView_MembersInjector(Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider, Provider<SpochDownloadManager> downloadManagerProvider) {
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    @Override
    public void injectMembers(BaseVideoView instance) {
        // get is called on each injection, so whether instances are shared depends on the
        // provider's scope. The raw Provider fields are cast back to their concrete types.
        instance.analyticsLogger = (FirebaseAnalyticsLogger) analyticsLoggerProvider.get();
        instance.downloadManager = (SpochDownloadManager) downloadManagerProvider.get();
    }
}
