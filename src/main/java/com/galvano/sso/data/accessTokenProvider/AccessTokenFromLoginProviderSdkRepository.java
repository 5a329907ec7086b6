package com.galvano.sso.data.accessTokenProvider;

/**
 * Has no members; the classes named after it carry the token work.
 */
public class AccessTokenFromLoginProviderSdkRepository {
}
