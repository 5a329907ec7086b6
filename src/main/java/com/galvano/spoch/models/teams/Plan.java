/*
 * Holds a subscription plan as read from JSON: the current and next Period, limits on members and
 * supporters, a feature list, start and renewal dates, display flags and a status history. Each
 * method reads or writes a single field with no checks or derived values.
 */
package com.galvano.spoch.models.teams;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.Date;
import java.util.List;

public class Plan extends BaseModel {
    /**
     * Fields have package access, so other classes in this package can read or change them without
     * the accessors.
     */
    @SerializedName("autoAnalysis")
    boolean autoAnalysis;
    @SerializedName("currentPeriod")
    Period currentPeriod;
    @SerializedName("features")
    List<Object> features;
    @SerializedName("memberLimit")
    int memberLimit;
    /**
     * A separate Period instance from currentPeriod; either can be null when the JSON lacks it.
     */
    @SerializedName("nextPeriod")
    Period nextPeriod;
    @SerializedName("nextRenewal")
    Date nextRenewal;
    @SerializedName("showExpiring")
    boolean showExpiring;
    @SerializedName("showRenewing")
    boolean showRenewing;
    @SerializedName("startDate")
    Date startDate;
    @SerializedName("subscriptionStatusHistory")
    SubscriptionStatusHistory subscriptionStatusHistory;
    @SerializedName("supporterLimit")
    int supporterLimit;

    public Period getCurrentPeriod() {
        return currentPeriod;
    }

    public List<Object> getFeatures() {
        return features;
    }

    public int getMemberLimit() {
        return memberLimit;
    }

    public Period getNextPeriod() {
        return nextPeriod;
    }

    public Date getNextRenewal() {
        return nextRenewal;
    }

    public Date getStartDate() {
        return startDate;
    }

    public SubscriptionStatusHistory getSubscriptionStatusHistory() {
        return subscriptionStatusHistory;
    }

    public int getSupporterLimit() {
        return supporterLimit;
    }

    public boolean isAutoAnalysis() {
        return autoAnalysis;
    }

    public boolean isShowExpiring() {
        return showExpiring;
    }

    public boolean isShowRenewing() {
        return showRenewing;
    }

    public void setAutoAnalysis(boolean autoAnalysis) {
        this.autoAnalysis = autoAnalysis;
    }

    public void setCurrentPeriod(Period currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public void setFeatures(List<Object> features) {
        this.features = features;
    }

    public void setMemberLimit(int memberLimit) {
        this.memberLimit = memberLimit;
    }

    public void setNextPeriod(Period nextPeriod) {
        this.nextPeriod = nextPeriod;
    }

    public void setNextRenewal(Date nextRenewal) {
        this.nextRenewal = nextRenewal;
    }

    public void setShowExpiring(boolean showExpiring) {
        this.showExpiring = showExpiring;
    }

    public void setShowRenewing(boolean showRenewing) {
        this.showRenewing = showRenewing;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Stored by reference, so changes made through the returned history show in this plan.
     */
    public void setSubscriptionStatusHistory(SubscriptionStatusHistory subscriptionStatusHistory) {
        this.subscriptionStatusHistory = subscriptionStatusHistory;
    }

    public void setSupporterLimit(int supporterLimit) {
        this.supporterLimit = supporterLimit;
    }
}
