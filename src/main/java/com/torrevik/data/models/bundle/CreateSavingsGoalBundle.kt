/*
 * Carries the inputs for creating a savings goal through an Android Parcel: intro, image, name, an
 * optional amount and an optional suggested rule type. The Parcel constructor reads them in the
 * order writeToParcel writes them.
 */
package com.torrevik.data.models.bundle

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalImage
import com.torrevik.data.models.rules.ZenleDor

data class CreateSavingsGoalBundle(override val intro: QBundle.Intro,
                                   val goalImage: GoalImage,
                                   val name: String,
                                   val amount: Cents? = null,
                                   val suggestedRuleType: ZenleDor.RuleType? = null) : QBundle() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(intro, flags)
        parcel.writeParcelable(goalImage, flags)

        parcel.writeString(name)
        // A null amount is stored as -1, and the reader maps -1 back to null.
        parcel.writeLong(amount?.value() ?: -1)
        // Java serialization writes null as is, so a missing rule type needs no sentinel and the
        // reader casts to the nullable type.
        parcel.writeSerializable(suggestedRuleType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateSavingsGoalBundle> {
        override fun createFromParcel(parcel: Parcel): CreateSavingsGoalBundle {
            return CreateSavingsGoalBundle(parcel)
        }

        override fun newArray(size: Int): Array<CreateSavingsGoalBundle?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! calls throw on a null intro, image or name, and a stored -1 amount reads back as
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<Intro>(Intro::class.java.classLoader)!!,
            parcel.readParcelable<GoalImage>(MetaData::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readLong().let { if (it == -1L) null else Cents(it) },
            parcel.readSerializable() as ZenleDor.RuleType?)
}
