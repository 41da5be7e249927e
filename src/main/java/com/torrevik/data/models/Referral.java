/*
 * Describes one referral: the referred person's display name and avatar URL, an amount, a Status,
 * and text describing that status. Gson fills it through the no-argument constructor, and the
 * other constructor sets all five fields at once.
 */
package com.torrevik.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Referral {

    /**
     * Gson maps these by constant name, so JSON status values must be spelled exactly PENDING,
     * COMPLETED or REVERSED.
     */
    public enum Status {
        PENDING,
        COMPLETED,
        REVERSED
    }

    @Expose
    @SerializedName("avatarUrl")
    private String avatarUrl;

    @Expose
    @SerializedName("displayName")
    private String displayName;

    @Expose
    @SerializedName("amount")
    private Cents amount;

    @Expose
    @SerializedName("status")
    private Status status;

    @Expose
    @SerializedName("statusDescription")
    private String statusDescription;

    public Referral() {
    }

    /**
     * Takes displayName before avatarUrl, the reverse of the field order. Two String arguments
     * swapped at a call site still compile but end up in the wrong fields.
     */
    public Referral(String displayName, String avatarUrl, Cents amount, Status status, String statusDescription) {
        this.avatarUrl = avatarUrl;
        this.displayName = displayName;
        this.amount = amount;
        this.status = status;
        this.statusDescription = statusDescription;
    }

    public Cents getAmount() {
        return amount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Status getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setAmount(Cents amount) {
        this.amount = amount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }
}
