/*
 * Carries the Line channel ID into the sign-on configuration, stored exactly as passed.
 */
package com.galvano.sso.config;

/**
 * Line連携の設定情報を保持するクラスです。
 */
public class LineConfig {

    /**
     * チャンネルID
     */
    public final String channelId;

    public LineConfig(String channelId) {
        this.channelId = channelId;
    }
}
