/*
 * Carries an investment goal id, a registration token, a documents-needed flag and an account type
 * between Android components as a Parcelable. The Parcel constructor reads fields by position, so
 * it must read them in the same order that writeToParcel writes them. CREATOR is where Android
 * turns a parcel back into an instance.
 */
package com.torrevik.investments.models

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.RegistrationToken

data class DalreTorData(
    val investmentGoalId: GoalId.InvestmentGoalId,
    val registrationToken: RegistrationToken,
    val documentsNeeded: Boolean = false,
    val type: InvestmentGoal.Type = InvestmentGoal.Type.INDIVIDUAL
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. Each !! throws if a parcelable or the
     * type name comes back null, and valueOf throws if the stored name matches no Type constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<GoalId.InvestmentGoalId>(GoalId.InvestmentGoalId::class.java.classLoader)!!,
        parcel.readParcelable<RegistrationToken>(RegistrationToken::class.java.classLoader)!!,
        parcel.readByte() != 0.toByte(),
        InvestmentGoal.Type.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(investmentGoalId, flags)
        parcel.writeParcelable(registrationToken, flags)
        // The flag is written as a byte, 1 for true and 0 for false. The constructor treats any
        // non-zero byte as true.
        parcel.writeByte(if (documentsNeeded) 1 else 0)
        // Stored by enum name so the constructor can restore it with valueOf.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DalreTorData> {
            override fun createFromParcel(parcel: Parcel): DalreTorData {
                return DalreTorData(parcel)
            }

            override fun newArray(size: Int): Array<DalreTorData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
