/*
 * Dagger factory that returns the download manager belonging to the current logged-in session held
 * by AppManager, rather than creating one.
 */
package com.galvano.spoch.main.core;

import com.galvano.spoch.networks.downloads.SpochDownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggedInUserSessionModule_ProvideDownloadsManagerFactory implements Factory<SpochDownloadManager> {
  public final Provider<AppManager> managerProvider;

  private LoggedInUserSessionModule_ProvideDownloadsManagerFactory(
      Provider<AppManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public final SpochDownloadManager get() {
    AppManager manager = managerProvider.get();
    // If currentSession is not a UserAppSession, the cast throws ClassCastException; if it is
    // null, reading downloadsManager throws NullPointerException.
    SpochDownloadManager downloadManager = ((UserAppSession) manager.currentSession).downloadsManager;
    Preconditions.checkNotNullFromProvides(downloadManager);
    return downloadManager;
  }
}
