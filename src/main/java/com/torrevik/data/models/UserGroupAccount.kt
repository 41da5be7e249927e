/*
 * Models a shared account with its balance in Cents and its Bank. equals and hashCode are written
 * by hand over the same four fields. Parcelling delegates to each nested value's own writeToParcel
 * and CREATOR, in a fixed order of id, name, balance, bank.
 */
package com.torrevik.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupAccount(
  @Expose @SerializedName("id") var id: Id.SharedAccountId,
  @Expose @SerializedName("name") var name: String,
  @Expose @SerializedName("availableBalance") var availableBalance: Cents,
  @Expose @SerializedName("bank") var bank: Bank
) : Parcelable {

  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    // Requires the exact same runtime class, and a null other fails here.
    if (javaClass != other?.javaClass) return false

    other as UserGroupAccount

    if (id != other.id) return false
    if (name != other.name) return false
    if (availableBalance != other.availableBalance) return false
    if (bank != other.bank) return false

    return true
  }

  /**
   * Combines the four field hashes with the multiplier 31. The fields are var, so changing one
   * after the object is stored in a hash-based collection changes its hash.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + availableBalance.hashCode()
    result = 31 * result + bank.hashCode()
    return result
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Write order must match createFromParcel exactly, or each nested read starts at the wrong
    // position.
    id.writeToParcel(parcel, flags)
    parcel.writeString(name)
    availableBalance.writeToParcel(parcel, flags)
    bank.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserGroupAccount> = object : Parcelable.Creator<UserGroupAccount> {
      override fun createFromParcel(parcel: Parcel): UserGroupAccount = UserGroupAccount(
        id = Id.SharedAccountId.CREATOR.createFromParcel(parcel),
        name = parcel.readString()!!,
        availableBalance = Cents.CREATOR.createFromParcel(parcel),
        bank = parcelableCreator<Bank>().createFromParcel(parcel)
      )

      override fun newArray(size: Int): Array<UserGroupAccount?> = arrayOfNulls(size)
    }
  }
}
