/*
 * Dagger factory that builds a ThreadAnnotationsViewModel from three providers held since
 * construction. Each get() call creates a new view model. It asks each provider for its value in
 * the order of the constructor's parameters: meeting mode service, selected team manager, then
 * user session.
 */
package com.galvano.spoch.screens.fragment.thread.annotations;

import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadAnnotationsViewModel_Factory implements Factory<ThreadAnnotationsViewModel> {

    public final Provider<MeetingModeService> meetingModeServiceProvider;

    public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

    public final Provider<UserSession> userSessionProvider;

    private ThreadAnnotationsViewModel_Factory(
            Provider<MeetingModeService> meetingModeServiceProvider,
            Provider<SelectedTeamManager> selectedTeamManagerProvider,
            Provider<UserSession> userSessionProvider) {
        this.meetingModeServiceProvider = meetingModeServiceProvider;
        this.selectedTeamManagerProvider = selectedTeamManagerProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public final ThreadAnnotationsViewModel get() {
        // The arguments are positional, so the provider order must match the view model
        // constructor's parameter order exactly.
        return new ThreadAnnotationsViewModel(meetingModeServiceProvider.get(), selectedTeamManagerProvider.get(), userSessionProvider.get());
    }

}
