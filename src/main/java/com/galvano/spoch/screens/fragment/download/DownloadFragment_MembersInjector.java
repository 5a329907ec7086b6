/*
 * Copies a SpochDownloadManager from its provider into DownloadFragment.downloadManager. Each
 * injectMembers call asks the provider again, so the binding's scope decides whether fragments
 * share one manager instance.
 */
package com.galvano.spoch.screens.fragment.download;

import com.galvano.spoch.networks.downloads.SpochDownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DownloadFragment_MembersInjector implements MembersInjector<DownloadFragment> {
  public final Provider downloadManagerProvider;

  private DownloadFragment_MembersInjector(
      Provider<SpochDownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public void injectMembers(DownloadFragment instance) {
    instance.downloadManager = (SpochDownloadManager) downloadManagerProvider.get();
  }
}
