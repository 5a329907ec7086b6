package com.galvano.spoch.screens.fragment.teamselection;

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;

//Result of loading the user team
public interface GetUserResourceResponse {
	/**
	 * On success the loaded team is passed on. Errors carry no detail, so callers show their own
	 * message.
	 */
	void onSuccess(final UserTeamResource userTeamResource);

	void onError();
}
