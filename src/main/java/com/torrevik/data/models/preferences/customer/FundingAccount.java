/*
 * Extends CheckingAccount with an on-hold block read by Gson: whether the account is on hold and,
 * in nested details, a bank connection id, the amount needed, a reason and a time until. Status,
 * id, cards, snooze state, the status sets, equals and hashCode all come from the parent, and
 * those two methods do not look at onHoldStatus. Because equals uses getClass, a FundingAccount
 * never equals a plain CheckingAccount.
 */
package com.torrevik.data.models.preferences.customer;

import com.torrevik.data.converters.gson.LocalDateTimeConverter;
import com.torrevik.data.models.Cents;
import com.torrevik.data.models.Id;

import org.joda.time.LocalDateTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class FundingAccount extends CheckingAccount {
    @Expose
    @SerializedName("onHoldStatus")
    private OnHoldStatus onHoldStatus;

    public FundingAccount() {
    }

    public OnHoldStatus getOnHoldStatus() {
        return onHoldStatus;
    }

    public void setOnHoldStatus(final OnHoldStatus onHoldStatus) {
        this.onHoldStatus = onHoldStatus;
    }

    /**
     * onHoldStatus stays null here, so callers check it for null before calling isOnHold.
     */
    public FundingAccount(Id.AccountId id, Status status) {
        super(id, status);
    }

    /**
     * Gson matches JSON reason strings to these constants by name; any other value leaves reason
     * null.
     */
    public enum OnHoldReason {
        BANKCONNECTION_ISSUE,
        LOW_BALANCE
    }

    public class OnHoldStatus {

        @Expose
        @SerializedName("onHold")
        private boolean onHold;

        @Expose
        @SerializedName("details")
        private Details details;

        public Details getDetails() {
            return details;
        }

        public boolean isOnHold() {
            return onHold;
        }

        public void setDetails(Details details) {
            this.details = details;
        }

        public void setOnHold(boolean onHold) {
            this.onHold = onHold;
        }

        public class Details {
            @Expose
            @SerializedName("bankConnectionId")
            private Long bankConnectionId;

            /**
             * The initializer sets Cents zero when a Details is built with new; setNeededAmount
             * can replace it, null included.
             */
            @Expose
            @SerializedName("neededAmount")
            private Cents neededAmount = Cents.Companion.getZero();

            @Expose
            @SerializedName("reason")
            private OnHoldReason reason;

            /**
             * Parsed by LocalDateTimeConverter into a date with a time of day, unlike
             * SnoozeStatus.until, which holds only a date.
             */
            @JsonAdapter(LocalDateTimeConverter.class)
            @Expose
            @SerializedName("until")
            private LocalDateTime until;

            public Long getBankConnectionId() {
                return bankConnectionId;
            }

            public Cents getNeededAmount() {
                return neededAmount;
            }

            public OnHoldReason getReason() {
                return reason;
            }

            public LocalDateTime getUntil() {
                return until;
            }

            public void setBankConnectionId(Long bankConnectionId) {
                this.bankConnectionId = bankConnectionId;
            }

            public void setNeededAmount(Cents neededAmount) {
                this.neededAmount = neededAmount;
            }

            public void setReason(OnHoldReason reason) {
                this.reason = reason;
            }

            public void setUntil(LocalDateTime until) {
                this.until = until;
            }
        }
    }
}
