/*
 * Tag-wrapper collection for UserTag items; all behaviour is inherited.
 */
package com.galvano.spoch.models.tags.application;

import com.galvano.spoch.models.tags.refactor.UserTag;

public class UserTagInfos extends TagInfoCollection<UserTag> {
}
