/*
 * Abstract serializable type with no members, extended by ResetPassParam.
 */
package com.galvano.sso.models.customs;

import com.galvano.sso.models.BaseModel;

public abstract class HyperLinkData extends BaseModel {
}
