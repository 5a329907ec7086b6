/*
 * Holds the sign-on SDK's settings in one object whose public fields are final and are filled once
 * at construction. Callers create a Builder with a Context, set any optional values through
 * chained setters or the Builder's public fields, then call build. build hands every value to the
 * public constructor, which forwards to the private one that does the assignments. The only check
 * anywhere is that the Builder's Context is non-null, and the config stores the application
 * context taken from it. Any value left unset stays null, including the Boolean flags.
 */
package com.galvano.sso;

import android.content.Context;

import com.galvano.spoch.utils.FirebaseAnalyticsLoginResultLogger;
import com.galvano.sso.config.AppIconsConfig;
import com.galvano.sso.config.AppleConfig;
import com.galvano.sso.config.ClientIdConfig;
import com.galvano.sso.config.GoogleConfig;
import com.galvano.sso.config.LineConfig;
import com.galvano.sso.config.MicrosoftConfig;
import com.galvano.sso.config.OpenIdConfig;
import com.galvano.sso.config.PrivacyConfig;
import com.galvano.sso.config.TermConfig;
import com.galvano.sso.screens.fragment.login.LoginResultLogger;

/**
 * 設定情報を保持するクラスです。
 */
public class GalvanoSignOnConfig {

    /**
     * 登録されているコンテキスト
     */
    public final Context context;

    /**
     * ログ出力を有効化するかどうか
     */
    public final Boolean loggingEnabled;

    /**
     * アナリティクスを有効化するかどうか
     */
    public final Boolean analyticsEnabled;

    /**
     * プライバシーポリシーの情報
     */
    public final PrivacyConfig privacyConfig;

    /**
     * 利用規約の情報
     */
    public final TermConfig termConfig;

    /**
     * クライアントIDの設定情報
     */
    public final ClientIdConfig clientIdConfig;

    /**
     * Googleアカウント紐づけの設定情報
     */
    public final GoogleConfig googleConfig;

    /**
     * Lineアカウント紐づけの設定情報
     */
    public final LineConfig lineConfig;

    /**
     * Microsoftアカウント紐づけの設定情報
     */
    public final MicrosoftConfig microsoftConfig;

    /**
     * Appleアカウントの設定情報
     */
    public final AppleConfig appleConfig;

    /**
     * OpenIDアカウントの設定情報
     */
    public final OpenIdConfig openIdConfig;

    /**
     * アイコンの設定情報
     */
    public final AppIconsConfig appIconsConfig;

    /**
     * ログイン結果を記録する設定情報
     */
    public final LoginResultLogger loginResultLogger;

    /**
     * Taken from the Builder's apiKey with no format or null check; it is null when setApiKey was
     * never called.
     */
    public final String apiKey;

    /**
     * Same rule as apiKey: taken as given from the Builder, and null if it was never set.
     */
    public final String appId;

    /**
     * Parameter order differs from field order: apiKey and appId come right after loggingEnabled,
     * and appleConfig comes before microsoftConfig. Any call that passes arguments by position has
     * to match this list, not the declarations above.
     */
    public GalvanoSignOnConfig(Context context,
                              Boolean loggingEnabled,
                              String apiKey,
                              String appId,
                              Boolean analyticsEnabled,
                              PrivacyConfig privacyConfig,
                              TermConfig termConfig,
                              ClientIdConfig clientIdConfig,
                              GoogleConfig googleConfig,
                              LineConfig lineConfig,
                              AppleConfig appleConfig,
                              MicrosoftConfig microsoftConfig,
                              OpenIdConfig openIdConfig,
                              AppIconsConfig appIconsConfig,
                              LoginResultLogger loginResultLogger,
                              int marker) {
        // Delegates in the private constructor's order, and the two lists match one for one, so
        // adding a setting means extending both signatures and this call.
        this(context, loggingEnabled, apiKey, appId, analyticsEnabled, privacyConfig, termConfig, clientIdConfig,
                googleConfig, lineConfig, appleConfig, microsoftConfig, openIdConfig, appIconsConfig,
                loginResultLogger);
    }

    /**
     * Does only plain assignments, with no null checks and no copies, so the nested config objects
     * and the logger are shared by reference with whatever created them.
     */
    @SuppressWarnings("unused")
    private GalvanoSignOnConfig(Context context,
                                 Boolean loggingEnabled,
                                 String apiKey,
                                 String appId,
                                 Boolean analyticsEnabled,

                                 PrivacyConfig privacyConfig,

                                 TermConfig termConfig,

                                 ClientIdConfig clientIdConfig,

                                 GoogleConfig googleConfig,

                                 LineConfig lineConfig,

                                 AppleConfig appleConfig,

                                 MicrosoftConfig microsoftConfig,

                                 OpenIdConfig openIdConfig,

                                 AppIconsConfig appIconsConfig,

                                 LoginResultLogger loginResultLogger) {
        this.context = context;
        this.loggingEnabled = loggingEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.privacyConfig = privacyConfig;
        this.termConfig = termConfig;
        this.clientIdConfig = clientIdConfig;
        this.googleConfig = googleConfig;
        this.lineConfig = lineConfig;
        this.appleConfig = appleConfig;
        this.microsoftConfig = microsoftConfig;
        this.openIdConfig = openIdConfig;
        this.appIconsConfig = appIconsConfig;
        this.loginResultLogger = loginResultLogger;

        this.apiKey = apiKey;
        this.appId = appId;
    }

    /**
     * Collects settings before build. Its fields are public and, apart from context, not final, so
     * code can set them directly as well as through the setters; nothing is fixed until build
     * passes them to a new config.
     */
    public static class Builder {

        public final Context context;

        public Boolean loggingEnabled;
        public Boolean analyticsEnabled;

        public String apiKey;
        public String appId;

        public PrivacyConfig privacyConfig;

        public TermConfig termConfig;

        public ClientIdConfig clientIdConfig;

        public GoogleConfig googleConfig;

        public LineConfig lineConfig;

        public AppleConfig appleConfig;

        public MicrosoftConfig microsoftConfig;

        public OpenIdConfig openIdConfig;

        public AppIconsConfig appIconsConfig;

        /**
         * The only logger the Builder can supply; it becomes the config's loginResultLogger, so
         * that field is null when this is left unset.
         */
        public FirebaseAnalyticsLoginResultLogger firebaseLoginResultLogger;

        /**
         * 設定情報のビルダークラスです。
         *
         * @param value : Context.
         */
        public Builder(Context value) {
            // Fails here rather than in build, because getApplicationContext on the next line
            // needs a non-null value.
            if (value == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }

            // Keeps the application context, not the one passed in, so a config built from an
            // Activity does not hold on to that Activity.
            context = value.getApplicationContext();
        }

        /**
         * Each setter overwrites its field and returns this for chaining; a later call wins, and
         * passing null puts the field back to unset.
         */
        public Builder setLoggingEnabled(Boolean value) {
            loggingEnabled = value;
            return this;
        }

        public Builder setAnalyticsEnabled(Boolean value) {
            analyticsEnabled = value;
            return this;
        }

        public Builder setApiKey(String value) {
            apiKey = value;
            return this;
        }

        public Builder setAppId(String value) {
            appId = value;
            return this;
        }

        public Builder setPrivacyConfig(PrivacyConfig value) {
            privacyConfig = value;
            return this;
        }

        public Builder setTermConfig(TermConfig value) {
            termConfig = value;
            return this;
        }

        public Builder setClientIdConfig(ClientIdConfig value) {
            clientIdConfig = value;
            return this;
        }

        public Builder setGoogleConfig(GoogleConfig value) {
            googleConfig = value;
            return this;
        }

        public Builder setLineConfig(LineConfig value) {
            lineConfig = value;
            return this;
        }

        public Builder setAppleConfig(AppleConfig value) {
            appleConfig = value;
            return this;
        }

        public Builder setMicrosoftConfig(MicrosoftConfig value) {
            microsoftConfig = value;
            return this;
        }

        public Builder setOpenIdConfig(OpenIdConfig value) {
            openIdConfig = value;
            return this;
        }

        public Builder setAppIconsConfig(AppIconsConfig value) {
            appIconsConfig = value;
            return this;
        }

        public Builder setFirebaseLoginResultLogger(FirebaseAnalyticsLoginResultLogger value) {
            firebaseLoginResultLogger = value;
            return this;
        }

        /**
         * Every field is passed as it stands; unset configs stay null.
         */
        public GalvanoSignOnConfig build() {
            // Every call makes a new config from the Builder's current values. The Builder can
            // therefore be changed and built again without altering configs already returned,
            // though nested config objects are still shared between them.
            return new GalvanoSignOnConfig(context, loggingEnabled, apiKey, appId, analyticsEnabled, privacyConfig,
                    termConfig, clientIdConfig, googleConfig, lineConfig, appleConfig, microsoftConfig, openIdConfig,
                    appIconsConfig, firebaseLoginResultLogger, 0);
        }

    }

}
