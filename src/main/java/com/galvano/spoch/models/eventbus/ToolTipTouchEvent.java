/*
 * Extends BaseModel but adds no fields of its own.
 */
package com.galvano.spoch.models.eventbus;

import com.galvano.spoch.models.BaseModel;

public class ToolTipTouchEvent extends BaseModel {
    public ToolTipTouchEvent(){}
}
