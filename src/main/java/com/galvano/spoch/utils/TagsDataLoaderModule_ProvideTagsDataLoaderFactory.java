/*
 * Dagger factory that supplies TagsDataLoader: get pulls the three dependencies from their
 * providers and passes them to provideTagsDataLoader, which returns a loader shared by the current
 * user session. Because the instance is kept in the session's lazyContainer, every injection
 * during one session receives the same loader, with its listener and loaded data.
 */
package com.galvano.spoch.utils;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TagsDataLoaderModule_ProvideTagsDataLoaderFactory implements Factory<TagsDataLoader> {
    public final Provider<TeamMemberDataSource> teamMemberDataSourceProvider;
    public final Provider<SelectedTeamManager> selectedTeamManagerProvider;
    public final Provider<AppManager> appManagerProvider;

    private TagsDataLoaderModule_ProvideTagsDataLoaderFactory(
            Provider<TeamMemberDataSource> teamMemberDataSourceProvider,
            Provider<SelectedTeamManager> selectedTeamManagerProvider,
            Provider<AppManager> appManagerProvider) {
        this.teamMemberDataSourceProvider = teamMemberDataSourceProvider;
        this.selectedTeamManagerProvider = selectedTeamManagerProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public TagsDataLoader get() {
        // All three providers are queried on each call, even when a cached loader is returned and
        // the new data source and team manager go unused.
        return provideTagsDataLoader(teamMemberDataSourceProvider.get(), selectedTeamManagerProvider.get(), appManagerProvider.get());
    }

    public static TagsDataLoader provideTagsDataLoader(
            TeamMemberDataSource teamMemberDataSource, SelectedTeamManager selectedTeamManager, AppManager appManager) {
        // One loader per user session, cached under the class name
        AppSession session = appManager.currentSession;
        // The current session must be a UserAppSession; any other type fails this cast with
        // ClassCastException.
        LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
        String name = TagsDataLoader.class.getName();
        LinkedHashMap instances = lazyContainer.instances;
        Object instance = instances.get(name);
        // The first request in a session fixes the loader's dependencies; a session with a
        // different container gets its own loader.
        if (instance == null) {
            instance = new TagsDataLoader(teamMemberDataSource, selectedTeamManager);
            instances.put(name, instance);
        }
        return (TagsDataLoader) instance;
    }
}
