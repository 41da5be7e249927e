/*
 * Holds a user profile that Gson fills from its exposed JSON fields, with registrationDate parsed
 * by DateConverter. The class is also a Parcelable, so it can be passed between Android
 * components. writeToParcel and CREATOR.createFromParcel must read and write the fields in the
 * same order. initials and displayName are built from the two name fields.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.converters.gson.DateConverter
import java.util.Date
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class User(
  @Expose @SerializedName("userId") val id: Long,
  @Expose @SerializedName("username") val username: String,
  @Expose @SerializedName("firstName") val firstName: String,
  @Expose @SerializedName("lastName") val lastName: String,
  @Expose @SerializedName("phoneNumber") val phoneNumber: String? = null,
  @Expose @SerializedName("avatarUrl") val avatarUrl: String? = null,
  @Expose @SerializedName("development") val isDevelopment: Boolean = false,
  @Expose @SerializedName("emailVerified") val isEmailVerified: Boolean = false,
  @Expose @SerializedName("deletable") val isDeletable: Boolean = false,
  @Expose @JsonAdapter(DateConverter::class) @SerializedName("registrationDate") val registrationDate: Date? = null
) : Parcelable {

  /**
   * Takes the first character of each name and uppercases it. An empty name adds nothing, so
   * "ada"/"lovelace" gives "AL" and ""/"smith" gives "S".
   */
  val initials: String
    get() = StringBuilder().append(firstName.getOrNull(0)?.uppercaseChar() ?: "").append(lastName.getOrNull(0)?.uppercaseChar() ?: "").toString()

  fun hasPhoneNumber(): Boolean = !phoneNumber.isNullOrEmpty()

  /**
   * Computed once, when the object is built. trim drops the joining space when one name is blank,
   * so "Ada" and "" give "Ada".
   */
  val displayName: String = "$firstName $lastName".trim()

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(username)
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(phoneNumber)
    parcel.writeString(avatarUrl)
    // Booleans are stored as ints, 1 or 0; createFromParcel treats any nonzero value as true.
    parcel.writeInt(if (isDevelopment) 1 else 0)
    parcel.writeInt(if (isEmailVerified) 1 else 0)
    parcel.writeInt(if (isDeletable) 1 else 0)
    // A null date is written as a serializable null, and the read side casts it back to Date?.
    parcel.writeSerializable(registrationDate)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<User> {
    override fun createFromParcel(parcel: Parcel): User {
      // Arguments are read in write order; the three required strings are written from non-null
      // fields, so the !! reads expect a value.
      return User(
          parcel.readLong(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readSerializable() as Date?
      )
    }

    override fun newArray(size: Int): Array<User?> {
      return arrayOfNulls(size)
    }
  }
}
