/*
 * Gson-bound account record with a status, id, funded flag, cards, partner bank name and snooze
 * state. Three status sets sort the five Status values into ok, needs verification and contact
 * support, each value falling in exactly one set. Card access goes through hasCards, so
 * getFirstCard returns null instead of failing on a null or empty list. equals and hashCode cover
 * status, id, funded, cards and snoozeStatus but not partnerBankName.
 */
package com.torrevik.data.models.preferences.customer;

import com.torrevik.data.converters.gson.LocalDateISOConverter;
import com.torrevik.data.models.Id;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class CheckingAccount {

    @SerializedName("status")
    @Expose
    Status status;

    @SerializedName("id")
    @Expose
    Id.AccountId id;

    @SerializedName("funded")
    @Expose
    boolean funded;

    @SerializedName("cards")
    @Expose
    List<CardDetails> cards;

    @SerializedName("partnerBank")
    @Expose
    String partnerBankName;

    @SerializedName("snoozeStatus")
    @Expose
    SnoozeStatus snoozeStatus;

    /**
     * Together the three sets cover all five Status constants with no overlap; a new constant
     * matches none of them until it is added to one.
     */
    public static final Set<Status> STATUS_OK = EnumSet.of(
            Status.active);

    public static final Set<Status> STATUS_NEEDS_VERIFICATION = EnumSet.of(
            Status.penny_deposit_initiated);

    public static final Set<Status> STATUS_CONTACT_SUPPORT = EnumSet.of(
            Status.penny_deposit_error,
            Status.contact_support,
            Status.locked);

    public CheckingAccount() {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CheckingAccount other = (CheckingAccount) obj;

        // Uses getClass, so a subclass instance never equals a plain CheckingAccount even with
        // equal fields; partnerBankName is not compared, so accounts differing only in bank name
        // are equal.
        return this.funded == other.funded &&
                this.status == other.status &&
                (this.id != null ? this.id.equals(other.id) : other.id == null) &&
                (this.cards != null ? this.cards.equals(other.cards) : other.cards == null) &&
                (this.snoozeStatus != null ? this.snoozeStatus.equals(other.snoozeStatus) : other.snoozeStatus == null);
    }

    public List<CardDetails> getCards() {
        return cards;
    }

    /**
     * With cards null or empty, hasCards is false and null is returned instead of calling get(0).
     */
    public CardDetails getFirstCard() {
        return hasCards() ? cards.get(0) : null;
    }

    public Id.AccountId getId() {
        return id;
    }

    public String getPartnerBankName() {
        return partnerBankName;
    }

    public SnoozeStatus getSnoozeStatus() {
        return snoozeStatus;
    }

    public Status getStatus() {
        return status;
    }

    public boolean hasCards() {
        return cards != null && !cards.isEmpty();
    }
    /**
     * Covers the same five fields as equals, null-safe, combined with 31; funded adds 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (cards != null ? cards.hashCode() : 0);
        result = 31 * result + (funded ? 1 : 0);
        result = 31 * result + (snoozeStatus!= null ? snoozeStatus.hashCode() : 0);
        return result;
    }
    public boolean isFunded() {
        return funded;
    }

    public void setCards(List<CardDetails> cards) {
        this.cards = cards;
    }

    public void setId(Id.AccountId id) {
        this.id = id;
    }

    public void setSnoozeStatus(SnoozeStatus snoozeStatus) {
        this.snoozeStatus = snoozeStatus;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public enum Status {
        penny_deposit_initiated,
        penny_deposit_error,
        active,
        locked,
        contact_support
    }

    /**
     * funded stays false and cards, partnerBankName and snoozeStatus stay null.
     */
    public CheckingAccount(Id.AccountId id, Status status) {
        this.id = id;
        this.status = status;
    }

    public CheckingAccount(Id.AccountId id, Status status, List<CardDetails> cards) {
        this.id = id;
        this.status = status;
        this.cards = cards;
    }

    /**
     * until is read through LocalDateISOConverter and is a date without a time; isSnoozed alone
     * does not check it.
     */
    public class SnoozeStatus {
        @SerializedName("snoozed")
        @Expose
        private boolean snoozed;

        @JsonAdapter(LocalDateISOConverter.class)
        @SerializedName("until")
        @Expose
        private LocalDate until;

        public LocalDate getUntil() {
            return until;
        }

        public boolean isSnoozed() {
            return snoozed;
        }

        public void setSnoozed(boolean snoozed) {
            this.snoozed = snoozed;
        }

        public void setUntil(LocalDate until) {
            this.until = until;
        }
    }
}
