/*
 * Immutable Gson-bound record of one customer document: its type, its review state and an optional
 * rejection reason. Value equality and hashing cover all three fields, and Reason collects the
 * rejection code strings as constants.
 */
package com.torrevik.data.models.preferences.customer;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerDocument {
    @SerializedName("type")
    @Expose
    private final Type type;
    @SerializedName("state")
    @Expose
    private final State state;
    @SerializedName("rejectedReason")
    @Expose
    private final String rejectedReason;

    public CustomerDocument(final Type type, final State state, final String rejectedReason) {
        this.type = type;
        this.state = state;
        this.rejectedReason = rejectedReason;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Enums compare by identity; Objects.equals lets rejectedReason be null on one or both
        // sides without throwing.
        final CustomerDocument that = (CustomerDocument) o;
        return state == that.state && type == that.type && Objects.equals(rejectedReason, that.rejectedReason);
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public State getState() {
        return state;
    }

    public Type getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal documents always hash alike; null
        // fields are allowed.
        return Objects.hash(state, type, rejectedReason);
    }

    public enum Type {
        drivers_license,
        utility_bill,
        bank_statement
    }

    public enum State {
        pending,
        rejected,
        accepted
    }

    /**
     * String constants only; the private constructor throws, so no Reason is ever created and the
     * constants are used as Reason.EXPIRED and so on.
     */
    public class Reason {
        public static final String EXPIRED = "EXPIRED";
        public static final String INFO_MISMATCH = "INFO_MISMATCH";
        public static final String UNREADABLE = "UNREADABLE";
        public static final String WRONG_DOC_TYPE = "WRONG_DOC_TYPE";

        private Reason() {
            throw new IllegalStateException("No instances please.");
        }
    }
}
