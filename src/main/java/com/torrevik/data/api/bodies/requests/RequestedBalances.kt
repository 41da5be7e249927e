/*
 * Holds an external balance and a Torrevik balance so the pair can be written to and rebuilt from
 * an Android Parcel. writeToParcel writes the two values, and the secondary constructor reads them
 * back in that same order. CREATOR sends Parcel reconstruction to that constructor.
 */
package com.torrevik.data.api.bodies.requests

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.TorrevikBalance

data class RequestedBalances(val externalBalance: ExternalBalance,
                             val torrevikBalance: TorrevikBalance)
    :Parcelable {
    /**
     * Throws a NullPointerException if either slot comes back null, because the !! assertions
     * reject a missing balance instead of building a half-filled pair.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ExternalBalance::class.java.classLoader)!!,
            parcel.readParcelable(TorrevikBalance::class.java.classLoader)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The external balance is written first, then the Torrevik one, matching the constructor's
        // read order.
        parcel.writeParcelable(externalBalance, flags)
        parcel.writeParcelable(torrevikBalance, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestedBalances> {
        override fun createFromParcel(parcel: Parcel): RequestedBalances {
            return RequestedBalances(parcel)
        }

        override fun newArray(size: Int): Array<RequestedBalances?> {
            // Makes a typed array of the requested size with every slot null, which the
            // Parcelable.Creator contract expects.
            return arrayOfNulls(size)
        }
    }
}
