/*
 * Privacy-policy settings type for the sign-on configuration, constructed from a resource ID
 * string and a URL.
 */
package com.galvano.sso.config;

/**
 * プライバシーポリシーの設定情報を保持するクラスです。
 */
public class PrivacyConfig {

    public PrivacyConfig(String resourceId, String url) {
    }
}
