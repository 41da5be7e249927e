/*
 * Types identifiers as either an account or a shared account, each wrapping a Long that defaults
 * to 0. Each subclass writes its value to a Parcel as a single long and rebuilds itself from that
 * long through its own CREATOR.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The subclasses override value, so the parent constructor argument only passes it up.
 */
sealed class Id (open val value: Long = 0L) : Parcelable {

    /**
     * Data-class equality checks the class, so AccountId(5) and SharedAccountId(5) are never
     * equal.
     */
    data class AccountId(override val value: Long = 0L) : Id(value) {

        override fun describeContents(): Int = 0

        /**
         * The whole parcel form is one long, which CREATOR reads back in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeLong(value)

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<AccountId> = object : Parcelable.Creator<AccountId> {
                override fun createFromParcel(parcel: Parcel): AccountId =
                    AccountId(parcel.readLong())

                override fun newArray(size: Int): Array<AccountId?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as AccountId, but a different type, so the two kinds of id can't be mixed up.
     */
    data class SharedAccountId(override val value: Long = 0L) : Id(value) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeLong(value)

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SharedAccountId> = object : Parcelable.Creator<SharedAccountId> {
                override fun createFromParcel(parcel: Parcel): SharedAccountId =
                    SharedAccountId(parcel.readLong())

                override fun newArray(size: Int): Array<SharedAccountId?> = arrayOfNulls(size)
            }
        }
    }
}
