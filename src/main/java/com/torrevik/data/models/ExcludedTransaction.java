/*
 * Pairs a user id with a transaction id under a numeric id, which Gson maps to and from the id,
 * user_id and transaction_id JSON keys.
 */
package com.torrevik.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExcludedTransaction {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("user_id")
    private final Long userId;

    @Expose
    @SerializedName("transaction_id")
    private final Long transactionId;


    /**
     * The id is not taken here. It stays 0 until setId is called or Gson fills it.
     */
    public ExcludedTransaction(Long userId, Long transactionId) {
        this.userId = userId;
        this.transactionId = transactionId;
    }


    public int getId() {
        return id;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
