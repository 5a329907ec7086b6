/*
 * Dagger members injector for InvitationFragment: injectMembers pulls a
 * GetTeamAndMembersDataService from its provider and writes it into the fragment's teamDataService
 * field.
 */
package com.galvano.spoch.screens.fragment.invitation;

import com.galvano.spoch.main.domain.getTeamAndMembers.GetTeamAndMembersDataService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvitationFragment_MembersInjector implements MembersInjector<InvitationFragment> {
  private final Provider<GetTeamAndMembersDataService> teamDataServiceProvider;

  public InvitationFragment_MembersInjector(
      Provider<GetTeamAndMembersDataService> teamDataServiceProvider) {
    this.teamDataServiceProvider = teamDataServiceProvider;
  }

  @Override
  public void injectMembers(InvitationFragment instance) {
    // Calls get() once per injection; whether that yields a new or shared instance depends on the
    // binding's scope.
    injectTeamDataService(instance, teamDataServiceProvider.get());
  }

  public static void injectTeamDataService(InvitationFragment instance,
      GetTeamAndMembersDataService teamDataService) {
    // Writes the field directly, which is why teamDataService is not private.
    instance.teamDataService = teamDataService;
  }
}
