/*
 * Event object holding one read-only user id string, ssoUserId.
 */
package com.galvano.sso.core.eventbus

class RefreshTokenFailEvent(val ssoUserId: String)
