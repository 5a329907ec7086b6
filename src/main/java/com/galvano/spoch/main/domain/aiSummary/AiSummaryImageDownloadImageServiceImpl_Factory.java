/*
 * Constructs AiSummaryImageDownloadImageServiceImpl for injection from an ImageDownloader and an
 * AiSummaryRepository. Each get resolves both from their providers at that moment and builds a new
 * instance.
 */
package com.galvano.spoch.main.domain.aiSummary;

import com.galvano.spoch.main.core.imageDownloader.ImageDownloader;
import com.galvano.spoch.main.data.aiSummary.repository.AiSummaryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiSummaryImageDownloadImageServiceImpl_Factory implements Factory<AiSummaryImageDownloadImageServiceImpl> {
    public final Provider<ImageDownloader> imageDownloaderProvider;
    public final Provider<AiSummaryRepository> repositoryProvider;
    
    private AiSummaryImageDownloadImageServiceImpl_Factory(Provider<ImageDownloader> imageDownloaderProvider, Provider<AiSummaryRepository> repositoryProvider) {
        this.imageDownloaderProvider = imageDownloaderProvider;
        this.repositoryProvider = repositoryProvider;
    }
    
    @Override
    public AiSummaryImageDownloadImageServiceImpl get() {
        // Providers are read in constructor argument order, so the downloader is fetched before
        // the repository.
        ImageDownloader downloader = imageDownloaderProvider.get();
        AiSummaryRepository repository = repositoryProvider.get();
        // No instance is kept, so two get calls yield two separate services.
        return new AiSummaryImageDownloadImageServiceImpl(downloader, repository);
    }
}
