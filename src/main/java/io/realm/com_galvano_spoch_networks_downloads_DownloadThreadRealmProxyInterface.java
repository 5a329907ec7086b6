/*
 * Declares the DownloadThread accessors that a Realm proxy supplies: nine plain getters, then
 * realmGet$ and realmSet$ field accessors.
 */
package io.realm;

import java.util.Date;

/**
 * Accessors of DownloadThread that a managed Realm proxy overrides.
 */
public interface com_galvano_spoch_networks_downloads_DownloadThreadRealmProxyInterface {
    String getMessage();

    String getChecksum();

    String getMediaId();

    String getLocalPath();

    Date getCreatedAt();

    String getFilePath();

    String getUrl();

    String getState();

    String getName();

    /**
     * Of the three realm fields, id is only read here; teamId and userId also have setters.
     */
    String realmGet$id();

    String realmGet$teamId();

    String realmGet$userId();

    void realmSet$teamId(String teamId);

    void realmSet$userId(String userId);
}
