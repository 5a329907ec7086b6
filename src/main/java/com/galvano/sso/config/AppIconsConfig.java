package com.galvano.sso.config;

/**
 * アイコンの設定情報を保持するクラスです。
 */
public class AppIconsConfig {

    /**
     * ログイン画面のロゴ
     */
    public final int logoResId;

    /**
     * アプリの小さいアイコン
     */
    public final int iconResId;

    /**
     * Stores the drawable resource ids as given.
     */
    public AppIconsConfig(int logoResId, int iconResId) {
        this.logoResId = logoResId;
        this.iconResId = iconResId;
    }
}
