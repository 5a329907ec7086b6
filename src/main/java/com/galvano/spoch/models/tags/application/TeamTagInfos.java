/*
 * Tag-wrapper collection for TeamTag items; all behaviour is inherited.
 */
package com.galvano.spoch.models.tags.application;

import com.galvano.spoch.models.tags.refactor.TeamTag;

public class TeamTagInfos extends TagInfoCollection<TeamTag> {
}
