/*
 * Supplies an ImageDownloaderImpl as a Dagger Factory. get() pulls an OkHttpClient, a Context and
 * a CoroutineScope from its three providers and passes them to the constructor. Nothing is cached
 * here, so every get() call builds a new downloader, unlike the session-bound factories elsewhere
 * in this document.
 */
package com.galvano.spoch.main.core.imageDownloader;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageDownloaderModule_ProvideImageDownloaderFactory implements Factory {
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Context> contextProvider;

  public final Provider<CoroutineScope> scopeProvider;

  private ImageDownloaderModule_ProvideImageDownloaderFactory(
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public final Object get() {
    // Providers are resolved in constructor-argument order; if one of them throws, no downloader
    // is built.
    OkHttpClient client = clientProvider.get();
    Context context = contextProvider.get();
    CoroutineScope scope = scopeProvider.get();
    return new ImageDownloaderImpl(client, context, scope);
  }
}
