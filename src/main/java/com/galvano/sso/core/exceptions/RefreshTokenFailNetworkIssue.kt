package com.galvano.sso.core.exceptions

import java.io.IOException

/**
 * Exception thrown when refresh token action fails due to network failure
 */

class RefreshTokenFailNetworkIssue : IOException()
