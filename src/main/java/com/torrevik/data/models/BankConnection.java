/*
 * Gson maps a bank connection through these fields, each under its @SerializedName key and marked
 * @Expose for a Gson set up to require it. The getters and setters only read and write the fields.
 * status arrives as one of three enum names, and lastSuccessfulUpdate is parsed by DateConverter
 * instead of Gson's own date handling.
 */
package com.torrevik.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.torrevik.data.converters.gson.DateConverter;

import java.util.Date;

/**
 * A link to an external bank through which its accounts are read; status tells whether the link
 * still works.
 */
public class BankConnection {
    /**
     * Gson's enum adapter reads a status string that matches none of these names as null, so
     * callers can meet a null status.
     */
    public enum Status {
        @SerializedName("OK") OK,
        @SerializedName("ERROR") ERROR,
        @SerializedName("WAITING_FOR_MFA") WAITING_FOR_MFA
    }

    /**
     * Boxed, so a missing key leaves it null, and unboxing it would then throw.
     */
    @Expose @SerializedName("id")
    private Long id;

    @Expose @SerializedName("bank")
    private Bank bank;

    @Expose @SerializedName("userId")
    private Long userId;

    @Expose @SerializedName("status")
    private Status status;

    @Expose @SerializedName("errorCode")
    private String errorCode;

    @Expose @SerializedName("errorMessage")
    private String errorMessage;

    /**
     * How the date string is read and written is decided in DateConverter, not here.
     */
    @Expose @SerializedName("lastSuccessfulUpdate") @JsonAdapter(DateConverter.class)
    private Date lastSuccessfulUpdate;

    @Expose @SerializedName("lastUpdateError")
    private String lastUpdateError;

    /**
     * Primitive, so a missing key leaves it false instead of null.
     */
    @Expose @SerializedName("torrevikBank")
    private boolean torrevikBank;

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public Bank getBank() { return bank; }

    public void setBank(Bank bank) { this.bank = bank; }

    public Long getUserId() { return userId; }

    public void setUserId(Long userId) { this.userId = userId; }

    public Status getStatus() { return status; }

    public void setStatus(Status status) { this.status = status; }

    public String getErrorCode() { return errorCode; }

    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }

    public String getErrorMessage() { return errorMessage; }

    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

    public Date getLastSuccessfulUpdate() { return lastSuccessfulUpdate; }

    public void setLastSuccessfulUpdate(Date lastSuccessfulUpdate) { this.lastSuccessfulUpdate = lastSuccessfulUpdate; }

    public String getLastUpdateError() { return lastUpdateError; }

    public void setLastUpdateError(String lastUpdateError) { this.lastUpdateError = lastUpdateError; }

    public boolean isTorrevikBank() { return torrevikBank; }

    public void setTorrevikBank(boolean torrevikBank) { this.torrevikBank = torrevikBank; }
}
