/*
 * Carries an Integer resource ID for Microsoft sign-in; because it is boxed, it may be null.
 */
package com.galvano.sso.config;

/**
 * Microsoft連携の設定情報を保持するクラスです。
 */
public class MicrosoftConfig {

    /**
     * リソースID
     */
    public final Integer resourceId;

    public MicrosoftConfig(Integer resourceId) {
        this.resourceId = resourceId;
    }
}
