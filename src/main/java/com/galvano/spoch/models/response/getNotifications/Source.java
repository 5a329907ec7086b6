package com.galvano.spoch.models.response.getNotifications;

import com.galvano.spoch.models.BaseModel;

/**
 * Where the activity of a notification happened.
 */
public class Source extends BaseModel {
}
