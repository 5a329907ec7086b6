/*
 * Describes one subscription period as read from JSON: its duration, type, tier, start dates,
 * payment amount, member and supporter counts and upload time. Primitive fields read as 0 or false
 * when the key is missing, while boxed and reference fields stay null, so only the latter can tell
 * absent from zero. Nothing is computed; every method reads or writes one field.
 */
package com.galvano.spoch.models.teams;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.Date;

import javax.annotation.Nullable;

public class Period extends BaseModel {
    @SerializedName("duration")
    private String duration;
    @SerializedName("id")
    @Nullable
    private String id;
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("isRenewalPeriod")
    @Nullable
    private Boolean isRenewalPeriod;
    @SerializedName("members")
    private int members;
    @SerializedName("name")
    private String name;
    /**
     * Kept as a raw long with no unit conversion in this class.
     */
    @SerializedName("paymentAmount")
    private long paymentAmount;
    /**
     * How the JSON date text becomes a Date depends on the date format configured on the Gson
     * instance that reads it.
     */
    @SerializedName("periodStart")
    private Date periodStart;
    @SerializedName("subscriptionConfirmed")
    @Nullable
    private Boolean subscriptionConfirmed;
    @SerializedName("subscriptionStart")
    @Nullable
    private Date subscriptionStart;
    @SerializedName("supportPlan")
    private boolean supportPlan;
    @SerializedName("supporters")
    private int supporters;
    @SerializedName("tierIdentifier")
    @Nullable
    private String tierIdentifier;
    @SerializedName("tierName")
    private String tierName;
    @SerializedName("type")
    private String type;
    /**
     * Like paymentAmount, a raw long with no unit applied here.
     */
    @SerializedName("uploadTime")
    private long uploadTime;

    public String getDuration() {
        return this.duration;
    }

    public String getId() {
        return this.id;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public int getMembers() {
        return this.members;
    }

    public String getName() {
        return this.name;
    }

    public long getPaymentAmount() {
        return this.paymentAmount;
    }

    public Date getPeriodStart() {
        return this.periodStart;
    }

    public Date getSubscriptionStart() {
        return this.subscriptionStart;
    }

    public int getSupporters() {
        return this.supporters;
    }

    public String getTierIdentifier() {
        return this.tierIdentifier;
    }

    public String getTierName() {
        return this.tierName;
    }

    public String getType() {
        return this.type;
    }

    public long getUploadTime() {
        return this.uploadTime;
    }

    /**
     * Returns the boxed value as is, so unboxing it into a boolean throws NullPointerException
     * when it is null; isSubscriptionConfirmed behaves the same.
     */
    public Boolean isRenewalPeriod() {
        return this.isRenewalPeriod;
    }

    public Boolean isSubscriptionConfirmed() {
        return this.subscriptionConfirmed;
    }

    public boolean isSupportPlan() {
        return this.supportPlan;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Nullable setters accept null and simply clear the field.
     */
    public void setId(@Nullable String id) {
        this.id = id;
    }

    public void setIdentifier(@Nullable String identifier) {
        this.identifier = identifier;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentAmount(long paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPeriodStart(Date periodStart) {
        this.periodStart = periodStart;
    }

    public void setRenewalPeriod(@Nullable Boolean renewalPeriod) {
        this.isRenewalPeriod = renewalPeriod;
    }

    public void setSubscriptionConfirmed(@Nullable Boolean subscriptionConfirmed) {
        this.subscriptionConfirmed = subscriptionConfirmed;
    }

    public void setSubscriptionStart(@Nullable Date subscriptionStart) {
        this.subscriptionStart = subscriptionStart;
    }

    public void setSupportPlan(boolean supportPlan) {
        this.supportPlan = supportPlan;
    }

    public void setSupporters(int supporters) {
        this.supporters = supporters;
    }

    /**
     * Accepts null as well, like the other reference fields.
     */
    public void setTierIdentifier(String tierIdentifier) {
        this.tierIdentifier = tierIdentifier;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
