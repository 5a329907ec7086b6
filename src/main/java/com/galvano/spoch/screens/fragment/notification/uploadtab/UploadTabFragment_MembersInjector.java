/*
 * Dagger members injector that sets the fragment's two injected fields, the user-team repository
 * and the selected-team manager, from their providers each time injectMembers runs.
 */
package com.galvano.spoch.screens.fragment.notification.uploadtab;

import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UploadTabFragment_MembersInjector implements MembersInjector<UploadTabFragment> {
	public final Provider<UserTeamRepository> userTeamRepositoryProvider;

	public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

	private UploadTabFragment_MembersInjector(
			Provider<UserTeamRepository> userTeamRepositoryProvider,
			Provider<SelectedTeamManager> selectedTeamManagerProvider) {
		this.userTeamRepositoryProvider = userTeamRepositoryProvider;
		this.selectedTeamManagerProvider = selectedTeamManagerProvider;
	}

	@Override
	public void injectMembers(UploadTabFragment instance) {
		// get() is called on each provider for every injection. Whether the same instance comes
		// back each time depends on how the binding is scoped.
		instance.userTeamRepository = userTeamRepositoryProvider.get();
		instance.selectedTeamManager = selectedTeamManagerProvider.get();
	}
}
