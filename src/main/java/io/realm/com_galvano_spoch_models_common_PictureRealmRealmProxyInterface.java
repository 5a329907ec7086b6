package io.realm;

/**
 * Field accessors of PictureRealm that a managed Realm proxy overrides.
 */
public interface com_galvano_spoch_models_common_PictureRealmRealmProxyInterface {
    String realmGet$selfLinkUrl();

    String realmGet$url();

    void realmSet$selfLinkUrl(String selfLinkUrl);

    void realmSet$url(String url);
}
