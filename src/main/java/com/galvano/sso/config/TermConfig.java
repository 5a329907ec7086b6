/*
 * Terms-of-use settings type for the sign-on configuration, constructed from a resource ID string
 * and a URL.
 */
package com.galvano.sso.config;

/**
 * 利用規約の設定情報を保持するクラスです。
 */
public class TermConfig {

    public TermConfig(String resourceId, String url) {
    }
}
