package com.torrevik.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A paper check mailed to a recipient.
 */
public class Check {
    @Expose @SerializedName("id")
    private Long id;

    @Expose @SerializedName("recipient")
    private Recipient recipient;

    @Expose @SerializedName("amount")
    private Cents amount;

    @Expose @SerializedName("memo")
    private String memo = "";

    public Long getId() {
        return id;
    }

    public Recipient getRecipient() {
        return recipient;
    }

    public Cents getAmount() {
        return amount;
    }

    public String getMemo() {
        return memo;
    }
}
