package com.galvano.sso.data.accessTokenProvider;

/**
 * Has no members; the classes beside it in this package carry the token work.
 */
public class AccessTokenFromLoginProviderSdkRepository {
}
