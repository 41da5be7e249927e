/*
 * Carries a week's budget summary between components by writing it to a Parcel and reading it
 * back. createFromParcel must read the fields in exactly the order writeToParcel writes them:
 * string, int, two Cents, then the optional string. On read, remainingDays and both amounts are
 * asserted non-null, while statusMessage may be null.
 */
package com.torrevik.viewmodels.budget

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Cents

data class BudgetOverviewData(
    val remainingDays: String,
    val daysPast: Int,
    val weeklyBudget: Cents,
    val spentThisWeek: Cents,
    val statusMessage: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remainingDays)
        parcel.writeInt(daysPast)
        parcel.writeParcelable(weeklyBudget, flags)
        parcel.writeParcelable(spentThisWeek, flags)
        parcel.writeString(statusMessage)
    }

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BudgetOverviewData> {
        override fun createFromParcel(parcel: Parcel): BudgetOverviewData {
            return BudgetOverviewData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable<Cents>(BudgetOverviewData::class.java.classLoader)!!,
                parcel.readParcelable<Cents>(BudgetOverviewData::class.java.classLoader)!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BudgetOverviewData?> {
            return arrayOfNulls(size)
        }
    }
}
