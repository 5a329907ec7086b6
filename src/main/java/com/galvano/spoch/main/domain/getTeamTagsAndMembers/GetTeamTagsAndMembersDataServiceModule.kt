/*
 * Empty class with no members or configuration for the service.
 */
package com.galvano.spoch.main.domain.getTeamTagsAndMembers

class GetTeamTagsAndMembersDataServiceModule {
}
