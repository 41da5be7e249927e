/*
 * Top-level customer state read by Gson: status, type, accounts, error and a transaction cutoff
 * date. The has and is helpers walk from accounts down to one account, checking each step for null
 * before testing a status, a card or a snooze flag, so a missing piece gives false rather than an
 * exception. The cutoff date is kept as a java.util.Date but handed in and out as a Joda
 * LocalDate. getId returns the same fixed zero for every instance.
 */
package com.torrevik.data.models.preferences.customer;

import com.torrevik.data.converters.gson.DateArrayConverter;

import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

import org.joda.time.LocalDate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class CustomerInfo {
    /**
     * Holds contact_support and locked; none, manual_review, verified and denied fall outside it.
     */
    public static final Set<Status> STATUS_CONTACT_SUPPORT = EnumSet.of(
            Status.contact_support,
            Status.locked);

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("type")
    @Expose
    private Type type;

    @SerializedName("accounts")
    @Expose
    private Accounts accounts;

    @SerializedName("error")
    @Expose
    private Error error;

    /**
     * Stored as a java.util.Date and parsed by DateArrayConverter; the public getter and setter
     * expose it as a LocalDate instead.
     */
    @JsonAdapter(DateArrayConverter.class)
    @SerializedName("transactionCutoffDate")
    @Expose
    private Date transactionCutoffDate;

    private static final Long DATABASE_ID = 0L;

    public CustomerInfo() {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CustomerInfo other = (CustomerInfo) obj;

        // Compares all five serialized fields, null-safe for the object fields; status and type
        // are enums, so == is enough.
        return this.status == other.status &&
                this.type == other.type &&
                (this.accounts != null ? this.accounts.equals(other.accounts) : other.accounts == null) &&
                (this.error != null ? this.error.equals(other.error) : other.error == null) &&
                (this.transactionCutoffDate != null ? this.transactionCutoffDate.equals(other.transactionCutoffDate) : other.transactionCutoffDate == null);

    }

    public Accounts getAccounts() {
        return accounts;
    }

    public Error getError() {
        return error;
    }

    public Long getId() {
        return DATABASE_ID;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * fromDateFields reads the Date's fields in the default time zone, so a date written by the
     * setter comes back as the same calendar day.
     */
    public LocalDate getTransactionCutoffDate() {
        return transactionCutoffDate == null ? null : LocalDate.fromDateFields(transactionCutoffDate);
    }

    public Type getType() {
        return type;
    }

    /**
     * Each hasActive helper passes CheckingAccount.Status.active to the matching WithStatus check
     * for its account.
     */
    public boolean hasActiveCheckingAccount() {
        return hasCheckingAccountWithStatus(CheckingAccount.Status.active);
    }
    public boolean hasActiveFundingAccount() {
        return hasFundingAccountWithStatus(CheckingAccount.Status.active);
    }
    public boolean hasActiveHoldingAccount() {
        return hasHoldingAccountWithStatus(CheckingAccount.Status.active);
    }
    public boolean hasActiveSavingsAccount() {
        return hasSavingsAccountWithStatus(CheckingAccount.Status.active);
    }
    public boolean hasCard() {
        return getAccounts() != null && getAccounts().getCheckingAccount() != null && getAccounts().getCheckingAccount().hasCards();
    }

    public boolean hasCheckingAccount() {
        return getAccounts() != null && getAccounts().getCheckingAccount() != null;
    }

    /**
     * Every single-status check returns false when accounts or that account is null; because the
     * check calls status.equals, a null argument throws NullPointerException, while a null account
     * status just gives false.
     */
    public boolean hasCheckingAccountWithStatus(CheckingAccount.Status status) {
        return getAccounts() != null && getAccounts().getCheckingAccount() != null && status.equals(getAccounts().getCheckingAccount().getStatus());
    }

    public boolean hasFundingAccount() {
        return getAccounts() != null && getAccounts().getFundingAccount() != null;
    }

    public boolean hasFundingAccountWithStatus(CheckingAccount.Status status) {
        return getAccounts() != null && getAccounts().getFundingAccount() != null && status.equals(getAccounts().getFundingAccount().getStatus());
    }

    /**
     * True when the funding account's status is in the set; a locked account matches
     * CheckingAccount.STATUS_CONTACT_SUPPORT, and a null status matches no EnumSet.
     */
    public boolean hasFundingAccountWithStatus(Set<CheckingAccount.Status> statuses) {
        return getAccounts() != null && getAccounts().getFundingAccount() != null && statuses.contains(getAccounts().getFundingAccount().getStatus());
    }


    public boolean hasHoldingAccount() {
        return getAccounts() != null && getAccounts().getHoldingAccount() != null;
    }

    public boolean hasHoldingAccountWithStatus(CheckingAccount.Status status) {
        return getAccounts() != null && getAccounts().getHoldingAccount() != null && status.equals(getAccounts().getHoldingAccount().getStatus());
    }

    public boolean hasSavingsAccountWithStatus(CheckingAccount.Status status) {
        return getAccounts() != null && getAccounts().getSavingsAccount() != null && status.equals(getAccounts().getSavingsAccount().getStatus());
    }
    /**
     * Only the first card counts: getFirstCard is null when the list is null or empty, which gives
     * false, and a later usable card is ignored.
     */
    public boolean hasUsableCard() {
        return getAccounts() != null && getAccounts().getCheckingAccount() != null && getAccounts().getCheckingAccount().getFirstCard() != null && getAccounts().getCheckingAccount().getFirstCard().isCardUsable();
    }
    /**
     * Covers the same five fields as equals, null-safe, combined with 31.
     */
    @Override
    public int hashCode() {
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (transactionCutoffDate != null ? transactionCutoffDate.hashCode() : 0);
        return result;
    }

    /**
     * True only when accounts, the checking account and its snooze status all exist and snoozed is
     * set; the until date is not consulted.
     */
    public boolean isCheckingAccountSnoozed() {
        return getAccounts() != null && getAccounts().getCheckingAccount() != null
                && getAccounts().getCheckingAccount().getSnoozeStatus() != null
                && getAccounts().getCheckingAccount().getSnoozeStatus().isSnoozed();
    }

    /**
     * With type null, both isDDA and isFBO return false.
     */
    public boolean isDDA() {
        return this.type == Type.DDA;
    }

    public boolean isFBO() {
        return this.type == Type.FBO;
    }

    public boolean isFundingAccountSnoozed() {
        return getAccounts() != null && getAccounts().getFundingAccount() != null
                && getAccounts().getFundingAccount().getSnoozeStatus() != null
                && getAccounts().getFundingAccount().getSnoozeStatus().isSnoozed();
    }

    public void setAccounts(Accounts accounts) {
        this.accounts = accounts;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * toDate gives midnight of that day in the default time zone; passing null clears the field.
     */
    public void setTransactionCutoffDate(LocalDate transactionCutoffDate) {
        this.transactionCutoffDate = transactionCutoffDate == null ? null : transactionCutoffDate.toDate();
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Status {
        none, manual_review, verified, locked, contact_support, denied
    }

    public enum Type {
        FBO, DDA
    }


    /**
     * error and transactionCutoffDate stay null.
     */
    public CustomerInfo(Status status, Type type, Accounts accounts) {
        this.status = status;
        this.type = type;
        this.accounts = accounts;
    }
}
