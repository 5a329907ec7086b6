/*
 * Carries the Google web client ID into the sign-on configuration, stored unchanged and
 * unvalidated.
 */
package com.galvano.sso.config;

/**
 * Google連携の設定情報を保持するクラスです。
 */
public class GoogleConfig {

    /**
     * Web クライアントID
     */
    public final String webClientId;

    public GoogleConfig(String webClientId) {
        this.webClientId = webClientId;
    }
}
