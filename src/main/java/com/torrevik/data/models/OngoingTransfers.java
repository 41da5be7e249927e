/*
 * Models transfers in progress as Gson reads them: one Entry for deposits, one for withdrawals,
 * and the next transfer date. Each Entry holds three Cents totals, a pending list of
 * AggregatedEvent and a sent list of SavingsTransfer. Every field is filled by Gson or by a setter
 * and stays null until then. The class does no calculation, and its toString methods print the
 * whole tree of values.
 */
package com.torrevik.data.models;

import com.torrevik.data.converters.gson.DateArrayConverter;
import com.torrevik.data.converters.gson.DateConverter;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class OngoingTransfers {

    @Expose
    @SerializedName("deposits")
    private Entry deposits;

    @Expose
    @SerializedName("withdrawals")
    private Entry withdrawals;

    /**
     * Parsed by DateConverter, while the dates inside SavingsTransfer and AggregatedEvent go
     * through DateArrayConverter. Moving a field from one adapter to the other changes which JSON
     * form that field accepts.
     */
    @Expose
    @JsonAdapter(DateConverter.class)
    @SerializedName("nextTransferDate")
    private Date nextTransferDate;

    public Entry getDeposits() {
        return deposits;
    }

    public Date getNextTransferDate() {
        return nextTransferDate;
    }

    public Entry getWithdrawals() {
        return withdrawals;
    }

    public void setDeposits(Entry deposits) {
        this.deposits = deposits;
    }

    public void setNextTransferDate(Date nextTransferDate) {
        this.nextTransferDate = nextTransferDate;
    }

    public void setWithdrawals(Entry withdrawals) {
        this.withdrawals = withdrawals;
    }

    /**
     * A single transfer that has been sent, with its send date and amount. Instances appear in
     * Entry's sent list.
     */
    public static class SavingsTransfer {

        @Expose
        @JsonAdapter(DateArrayConverter.class)
        @SerializedName("sentDate")
        private Date sentDate;

        @Expose
        @SerializedName("amount")
        private Cents amount;

        public Cents getAmount() {
            return amount;
        }

        public Date getSentDate() {
            return sentDate;
        }

        public void setAmount(Cents amount) {
            this.amount = amount;
        }

        public void setSentDate(Date sentDate) {
            this.sentDate = sentDate;
        }

        @Override
        public String toString() {
            return "SavingsTransfer" +
                    "{sentDate=" + sentDate +
                    ", amount=" + amount +
                    '}';
        }
    }

    /**
     * Prints deposits and withdrawals through Entry.toString, which prints every pending and sent
     * item in turn, so the output grows with the size of the lists.
     */
    @Override
    public String toString() {
        return "OngoingTransfers{" +
                "deposits=" + deposits +
                ", withdrawals=" + withdrawals +
                ", nextTransferDate=" + nextTransferDate +
                '}';
    }

    /**
     * A pending item in Entry's pending list. It carries an amount, a date, an event name and a
     * ZenleDor id, and savingsEventIds holds the ids of the savings events it covers.
     */
    public static class AggregatedEvent {

        @Expose
        @SerializedName("zenleDorId")
        private Long zenleDorId;

        @Expose
        @SerializedName("amount")
        private Cents amount;

        @Expose
        @JsonAdapter(DateArrayConverter.class)
        @SerializedName("date")
        private Date date;

        /**
         * The getter and setter pass this same list object in both directions, so a caller that
         * edits the list edits this event.
         */
        @Expose
        @SerializedName("savingsEventIds")
        private List<Long> savingsEventIds;

        @Expose
        @SerializedName("eventName")
        private String eventName;

        public Cents getAmount() {
            return amount;
        }

        public Date getDate() {
            return date;
        }

        public String getEventName() {
            return eventName;
        }

        public List<Long> getSavingsEventIds() {
            return savingsEventIds;
        }

        public Long getZenleDorId() {
            return zenleDorId;
        }

        public void setAmount(Cents amount) {
            this.amount = amount;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setSavingsEventIds(List<Long> savingsEventIds) {
            this.savingsEventIds = savingsEventIds;
        }

        public void setZenleDorId(Long zenleDorId) {
            this.zenleDorId = zenleDorId;
        }

        @Override
        public String toString() {
            return "AggregatedEvent" +
                    "{zenleDorId=" + zenleDorId +
                    ", amount=" + amount +
                    ", date=" + date +
                    ", savingsEventIds=" + savingsEventIds +
                    ", eventName='" + eventName + '\'' +
                    '}';
        }
    }

    /**
     * Totals and items for one direction of transfer. The three totals arrive as separate fields
     * and are not computed here, so nothing in this class ties total to totalPending plus
     * totalSent or to the contents of the lists.
     */
    public static class Entry {

        @Expose
        @SerializedName("total")
        private Cents total;

        @Expose
        @SerializedName("totalPending")
        private Cents totalPending;

        @Expose
        @SerializedName("totalSent")
        private Cents totalSent;

        /**
         * Pending items are AggregatedEvent and sent items are SavingsTransfer, so the items in
         * the two lists carry different fields.
         */
        @Expose
        @SerializedName("pending")
        private List<AggregatedEvent> pending;

        @Expose
        @SerializedName("sent")
        private List<SavingsTransfer> sent;

        public List<AggregatedEvent> getPending() {
            return pending;
        }

        public List<SavingsTransfer> getSent() {
            return sent;
        }

        public Cents getTotal() {
            return total;
        }

        public Cents getTotalPending() {
            return totalPending;
        }

        public Cents getTotalSent() {
            return totalSent;
        }

        public void setPending(List<AggregatedEvent> pending) {
            this.pending = pending;
        }

        public void setSent(List<SavingsTransfer> sent) {
            this.sent = sent;
        }

        public void setTotal(Cents total) {
            this.total = total;
        }

        public void setTotalPending(Cents totalPending) {
            this.totalPending = totalPending;
        }

        public void setTotalSent(Cents totalSent) {
            this.totalSent = totalSent;
        }

        @Override
        public String toString() {
            return "Entry{" +
                    "total=" + total +
                    ", totalPending=" + totalPending +
                    ", totalSent=" + totalSent +
                    ", pending=" + pending +
                    ", sent=" + sent +
                    '}';
        }
    }
}
