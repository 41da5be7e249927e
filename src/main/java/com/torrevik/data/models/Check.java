/*
 * Gson model of a mailed check, exposed through getters only, with the amount held as a Cents
 * object.
 */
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

    /**
     * An omitted memo stays an empty string, since Gson runs this initializer through the default
     * constructor; an explicit JSON null still sets it to null.
     */
    @Expose @SerializedName("memo")
    private String memo = "";

    @Expose @SerializedName("status")
    private String status;

    @Expose @SerializedName("errorMessage")
    private String errorMessage;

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

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
