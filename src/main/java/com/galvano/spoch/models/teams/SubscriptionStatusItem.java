package com.galvano.spoch.models.teams;

import com.galvano.spoch.models.BaseModel;

/**
 * One entry of a plan's subscription status history.
 */
public class SubscriptionStatusItem extends BaseModel {
}
