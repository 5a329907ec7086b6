/*
 * Dagger-generated class holding providers for UserTutorialRepository and UserTeamRepository,
 * stored in final fields in the order they are passed. Its only constructor is private and the
 * class declares no other member, so nothing outside the class can create an instance.
 */
package com.galvano.spoch.utils.coachmarks;

import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.data.userTutorial.repositories.UserTutorialRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachMarksRevealer_Factory {
  public final Provider<UserTutorialRepository> userTutorialRepositoryProvider;

  public final Provider<UserTeamRepository> userTeamRepositoryProvider;

  private CoachMarksRevealer_Factory(
      Provider<UserTutorialRepository> userTutorialRepositoryProvider,
      Provider<UserTeamRepository> userTeamRepositoryProvider) {
    this.userTutorialRepositoryProvider = userTutorialRepositoryProvider;
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
  }
}
