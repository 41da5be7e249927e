/*
 * Carries the inputs for creating an investment goal and moves them through an Android Parcel.
 * writeToParcel writes intro, image, name, amount and time horizon in that order, and the Parcel
 * constructor reads them back in the same order, so both must change together.
 */
package com.torrevik.data.models.bundle

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalImage

data class CreateInvestmentGoalBundle(override val intro: QBundle.Intro,
                                      val goalImage: GoalImage,
                                      val name: String,
                                      val amount: Cents? = null,
                                      val suggestedTimeHorizon: Int? = null) : QBundle() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(intro, flags)
        parcel.writeParcelable(goalImage, flags)

        parcel.writeString(name)
        // A null amount is stored as the long -1, and the reader turns -1 back into null.
        parcel.writeLong(amount?.value() ?: -1)
        // A missing time horizon is stored as -1, and the reader turns -1 back into null.
        parcel.writeInt(suggestedTimeHorizon ?: -1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild bundles from a Parcel and to make typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<CreateInvestmentGoalBundle> {
        override fun createFromParcel(parcel: Parcel): CreateInvestmentGoalBundle {
            return CreateInvestmentGoalBundle(parcel)
        }

        override fun newArray(size: Int): Array<CreateInvestmentGoalBundle?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! calls throw if intro, image or name come back null, and a stored -1 for amount or
     * horizon reads back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<Intro>(Intro::class.java.classLoader)!!,
            parcel.readParcelable<GoalImage>(MetaData::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readLong().takeIf { it != -1L }?.let { Cents(it) },
            parcel.readInt().takeIf { it != -1 })
}
