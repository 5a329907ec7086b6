/*
 * Constructs AiSummaryServiceImpl for injection from thread, user app settings and AI summary
 * repositories. get fetches each repository from its provider when called and builds a new
 * service, with no caching.
 */
package com.galvano.spoch.main.domain.aiSummary;

import com.galvano.spoch.main.data.aiSummary.repository.AiSummaryRepository;
import com.galvano.spoch.main.data.thread.repositories.ThreadRepository;
import com.galvano.spoch.main.data.userAppSetting.repositories.UserAppSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiSummaryServiceImpl_Factory implements Factory<AiSummaryServiceImpl> {
    /**
     * Fields are declared in a different order from the constructor parameters. The order that
     * matters is the constructor's: thread, then settings, then summary.
     */
    public final Provider<AiSummaryRepository> aiSummaryRepositoryProvider;
    public final Provider<ThreadRepository> threadRepositoryProvider;
    public final Provider<UserAppSettingsRepository> userAppSettingsRepositoryProvider;
    
    private AiSummaryServiceImpl_Factory(Provider<ThreadRepository> threadRepositoryProvider, Provider<UserAppSettingsRepository> userAppSettingsRepositoryProvider, Provider<AiSummaryRepository> aiSummaryRepositoryProvider) {
        this.threadRepositoryProvider = threadRepositoryProvider;
        this.userAppSettingsRepositoryProvider = userAppSettingsRepositoryProvider;
        this.aiSummaryRepositoryProvider = aiSummaryRepositoryProvider;
    }
    
    @Override
    public AiSummaryServiceImpl get() {
        ThreadRepository threadRepository = threadRepositoryProvider.get();
        UserAppSettingsRepository userAppSettingsRepository = userAppSettingsRepositoryProvider.get();
        AiSummaryRepository aiSummaryRepository = aiSummaryRepositoryProvider.get();
        // The three repositories have distinct types, so the compiler checks this argument order
        // against the constructor.
        return new AiSummaryServiceImpl(threadRepository, userAppSettingsRepository, aiSummaryRepository);
    }
}
