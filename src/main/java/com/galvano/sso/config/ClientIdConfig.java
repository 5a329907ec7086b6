/*
 * Wraps the client ID string for the sign-on configuration, stored as given; null is accepted.
 */
package com.galvano.sso.config;

/**
 * クライアントIDの設定情報を保持するクラスです。
 */
public class ClientIdConfig {

    /**
     * クライアントID
     */
    public final String clientId;

    public ClientIdConfig(String clientId) {
        this.clientId = clientId;
    }
}
