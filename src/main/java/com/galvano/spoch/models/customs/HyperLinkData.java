/*
 * Base for link parameter models; each subclass decides through isValid whether its required
 * fields are filled.
 */
package com.galvano.spoch.models.customs;

import com.galvano.spoch.models.BaseModel;

public abstract class HyperLinkData extends BaseModel {
    public abstract boolean isValid();
}
