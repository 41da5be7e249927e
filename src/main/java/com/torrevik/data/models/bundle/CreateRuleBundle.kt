/*
 * Carries the intro and rule type for creating a rule through a Parcel, writing the intro as a
 * Parcelable and the rule type by Java serialization.
 */
package com.torrevik.data.models.bundle

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.rules.ZenleDor

data class CreateRuleBundle(override val intro: QBundle.Intro,
                            val ruleType: ZenleDor.RuleType) : QBundle() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(intro, flags)
        parcel.writeSerializable(ruleType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateRuleBundle> {
        override fun createFromParcel(parcel: Parcel): CreateRuleBundle {
            return CreateRuleBundle(parcel)
        }

        override fun newArray(size: Int): Array<CreateRuleBundle?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in write order; the cast throws on a null or non-RuleType value, and !! throws on a
     * missing intro.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<Intro>(Intro::class.java.classLoader)!!,
            parcel.readSerializable() as ZenleDor.RuleType)
}
