/*
 * Carries the OpenID issuer string into the sign-on configuration, stored exactly as passed.
 */
package com.galvano.sso.config;

/**
 * OpenID連携の設定情報を保持するクラスです。
 */
public class OpenIdConfig {

    /**
     * Issuer
     */
    public final String issuer;

    public OpenIdConfig(String issuer) {
        this.issuer = issuer;
    }
}
