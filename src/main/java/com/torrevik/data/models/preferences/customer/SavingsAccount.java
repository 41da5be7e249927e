/*
 * A Gson-mapped savings account that adds a first-deposit date, an on-hold-until date and an apy
 * value to the id and status it inherits from CheckingAccount. Each field carries @Expose and a
 * @SerializedName equal to its Java name, and the two dates go through separate JsonAdapter
 * converter classes. Instances come from the no-argument constructor, which Gson can use before
 * setting fields by reflection, or from the five-argument constructor. After that, equals and
 * hashCode compare by value.
 */
package com.torrevik.data.models.preferences.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.torrevik.data.converters.gson.DateArrayConverter;
import com.torrevik.data.converters.gson.DateConverter;
import com.torrevik.data.models.Id;

import java.util.Date;

public class SavingsAccount extends CheckingAccount {
    @Expose
    @JsonAdapter(DateArrayConverter.class)
    @SerializedName("firstDepositDate")
    private Date firstDepositDate;

    @Expose
    @JsonAdapter(DateConverter.class)
    @SerializedName("onHoldUntilDate")
    private Date onHoldUntilDate;

    @Expose
    @SerializedName("apy")
    private Double apy;

    public SavingsAccount() {
    }

    /**
     * Equality compares the inherited id and status together with the three fields declared in this
     * class.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Because this compares getClass instead of using instanceof, a SavingsAccount never
        // equals a plain CheckingAccount or a subclass instance, even when every compared value
        // matches.
        if (other == null || getClass() != other.getClass()) return false;

        SavingsAccount that = (SavingsAccount) other;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;

        if (firstDepositDate != null ? !firstDepositDate.equals(that.firstDepositDate) : that.firstDepositDate != null) return false;
        if (onHoldUntilDate != null ? !onHoldUntilDate.equals(that.onHoldUntilDate) : that.onHoldUntilDate != null) return false;
        return apy != null ? apy.equals(that.apy) : that.apy == null;
    }

    public Double getApy() {
        return apy;
    }

    public Date getFirstDepositDate() {
        return firstDepositDate;
    }

    public Date getOnHoldUntilDate() {
        return onHoldUntilDate;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, with null counted as 0; change both together.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (firstDepositDate != null ? firstDepositDate.hashCode() : 0);
        result = 31 * result + (onHoldUntilDate != null ? onHoldUntilDate.hashCode() : 0);
        result = 31 * result + (apy != null ? apy.hashCode() : 0);
        return result;
    }

    public void setApy(Double apy) {
        this.apy = apy;
    }

    public void setFirstDepositDate(Date firstDepositDate) {
        this.firstDepositDate = firstDepositDate;
    }

    public void setOnHoldUntilDate(Date onHoldUntilDate) {
        this.onHoldUntilDate = onHoldUntilDate;
    }

    /**
     * Assigns the inherited id and status fields directly instead of going through a superclass
     * constructor; any of the five arguments may be null, which equals and hashCode both tolerate.
     */
    public SavingsAccount(Id.AccountId id, Status status, Date firstDepositDate, Date onHoldUntilDate, Double apy) {
        this.id = id;
        this.status = status;
        this.firstDepositDate = firstDepositDate;
        this.onHoldUntilDate = onHoldUntilDate;
        this.apy = apy;
    }
}
