/*
 * Stores a notification summary in Realm under a string key built from its partition type and id,
 * together with its new-notification count and last-checked date. populate fills a record from a
 * deserialized NotificationsSummary. The static helpers build the same keys, so callers can find a
 * team's or an organization's summary.
 */
package com.galvano.spoch.models.response;

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class NotificationSummaryRealm extends RealmObject {
    @PrimaryKey
    private String key;
    private int newCount;
    private Date lastChecked;

    /**
     * Prefixes the id, so id 42 gives organization:42, while generateTeamKey gives team:42; equal
     * ids of the two kinds stay apart.
     */
    public static String generateOrganizationKey(String organizationId) {
        return "organization:" + organizationId;
    }
    public static String generateTeamKey(String teamId) {
        return "team:" + teamId;
    }
    /**
     * Gives the same key as generateTeamKey for the resource's id.
     */
    public static String generateKey(TeamResource teamResource) {
        return generateTeamKey(teamResource.getId());
    }

    /**
     * Chooses the key by partition type. Any type other than Team or Organization gets the single
     * key invalidSummary, so all such summaries share it. A null partition key or type throws.
     */
    public void populate(NotificationsSummary summary){
        switch (summary.getPartitionKey().getType()){
            case "Team":
                this.key = generateTeamKey(summary.getPartitionKey().getObject().getId());
                break;
            case "Organization":
                this.key = generateOrganizationKey(summary.getPartitionKey().getObject().getId());
                break;
            default:
                this.key = "invalidSummary";
        }
        // A summary without a count stores 0, no new notifications.
        this.newCount = summary.getNewCount() != null ? summary.getNewCount() : 0;
        this.lastChecked = summary.getLastChecked();
    }

    public String getKey() {
        return key;
    }

    public int getNewCount() {
        return newCount;
    }

    public Date getLastChecked() {
        return lastChecked;
    }
}
