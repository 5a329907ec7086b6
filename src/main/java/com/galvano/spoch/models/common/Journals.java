/*
 * A model type with no fields of its own beyond BaseModel.
 */
package com.galvano.spoch.models.common;

import com.galvano.spoch.models.BaseModel;

public class Journals extends BaseModel {
}
