/*
 * Pairs a ThreadShare with a Teams value so both travel as one BaseModel. The public fields are
 * set in the constructor but stay writable.
 */
package com.galvano.spoch.models.threads;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.teams.Teams;

public class ThreadShareAndPermittedTeams extends BaseModel {

	public ThreadShare threadShare;
	public Teams teams;

	public ThreadShareAndPermittedTeams(ThreadShare threadShare, Teams teams) {
		this.threadShare = threadShare;
		this.teams = teams;
	}

}
