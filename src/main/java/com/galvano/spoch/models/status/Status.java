/*
 * Gson-mapped service status report: build identifiers, host machine and node, database and search
 * status strings, an enabled flag, and current and minimum schema versions. Values are only stored
 * and returned; nothing here compares the two schema versions or interprets the status strings.
 */
package com.galvano.spoch.models.status;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class Status extends BaseModel {
    @SerializedName("commitId")
    private String commitId;

    /**
     * Primitive int, so a missing key reads as 0 and cannot be told apart from a real 0.
     */
    @SerializedName("currentSchemaVersion")
    private int currentSchemaVersion;

    @SerializedName("databaseStatus")
    private String databaseStatus;

    /**
     * Primitive boolean, so an absent key reads as false; the getter is isEnabled rather than
     * getEnabled.
     */
    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("machine")
    private String machine;

    /**
     * Same primitive default as the current version: absent means 0.
     */
    @SerializedName("minimumSchemaVersion")
    private int minimumSchemaVersion;

    @SerializedName("node")
    private String node;

    @SerializedName("searchStatus")
    private String searchStatus;

    /**
     * The version is kept as a raw string; no parsing or ordering is done on it.
     */
    @SerializedName("version")
    private String version;

    public String getCommitId() {
        return commitId;
    }

    public int getCurrentSchemaVersion() {
        return currentSchemaVersion;
    }

    public String getDatabaseStatus() {
        return databaseStatus;
    }

    public String getMachine() {
        return machine;
    }

    public int getMinimumSchemaVersion() {
        return minimumSchemaVersion;
    }

    public String getNode() {
        return node;
    }

    public String getSearchStatus() {
        return searchStatus;
    }

    public String getVersion() {
        return version;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCommitId(String commitId) {
        this.commitId = commitId;
    }

    public void setCurrentSchemaVersion(int currentSchemaVersion) {
        this.currentSchemaVersion = currentSchemaVersion;
    }

    public void setDatabaseStatus(String databaseStatus) {
        this.databaseStatus = databaseStatus;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public void setMinimumSchemaVersion(int minimumSchemaVersion) {
        this.minimumSchemaVersion = minimumSchemaVersion;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public void setSearchStatus(String searchStatus) {
        this.searchStatus = searchStatus;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
