/*
 * Pairs an Income with its Account as Gson parses them, and makes the pair Parcelable. Unlike
 * inline writing, writeParcelable also stores each value's class name, so reading needs a class
 * loader to locate the concrete class.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WrappedIncome(
    @Expose @SerializedName("income") val income: Income,
    @Expose @SerializedName("account") val account: Account
) : Parcelable {
    /**
     * The !! means a null income or account read from the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Income::class.java.classLoader)!!,
        parcel.readParcelable(Account::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(income, flags)
        parcel.writeParcelable(account, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WrappedIncome> {
        override fun createFromParcel(parcel: Parcel) = WrappedIncome(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WrappedIncome>(size)
    }
}
