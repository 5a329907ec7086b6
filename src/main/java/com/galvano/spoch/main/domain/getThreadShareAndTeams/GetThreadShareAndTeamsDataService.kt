/*
 * Marker interface with no members, implemented by GetThreadShareAndTeamsDataServiceImpl.
 */
package com.galvano.spoch.main.domain.getThreadShareAndTeams

interface GetThreadShareAndTeamsDataService {
}
