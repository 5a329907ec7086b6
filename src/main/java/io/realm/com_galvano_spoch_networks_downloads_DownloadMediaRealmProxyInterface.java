package io.realm;

/**
 * Accessors of DownloadMedia that a managed Realm proxy overrides.
 */
public interface com_galvano_spoch_networks_downloads_DownloadMediaRealmProxyInterface {
    String getDescription();

    String getFileName();

    String getName();

    String getUrl();

    long getBytesDownloaded();

    String getLocalPath();

    long realmGet$fileSize();

    String realmGet$id();

    String realmGet$name();

    void realmSet$fileSize(long fileSize);
}
