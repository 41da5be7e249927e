/*
 * Holds referral parameters read from JSON by Gson, where each field's SerializedName gives the
 * key with its $, ~ or + prefix, plus a string map of extras. The object can travel between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Any added field
 * must be written and read at the same position in both, or every later value is read misaligned.
 */
package com.torrevik.integrations.branch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper model class to read referring params data
 */
public class ReferringParams implements Parcelable {

  @SerializedName("$identity_id")
  @Expose
  private String identityId;
  @SerializedName("$match_duration")
  @Expose
  private Integer matchDuration;
  @SerializedName("$og_description")
  @Expose
  private String ogDescription;
  @SerializedName("$og_title")
  @Expose
  private String ogTitle;
  @SerializedName("$one_time_use")
  @Expose
  private boolean oneTimeUse;
  @SerializedName("~channel")
  @Expose
  private String channel;
  @SerializedName("~feature")
  @Expose
  private String feature;
  @SerializedName("~tags")
  @Expose
  private List<String> tags;
  @SerializedName("~id")
  @Expose
  private String referringId;
  @SerializedName("~campaign")
  @Expose
  private String campaign;
  @SerializedName("~stage")
  @Expose
  private String stage;
  @SerializedName("~creation_source")
  @Expose
  private String creationSource;
  @SerializedName("~referring_link")
  @Expose
  private String referringLink;
  @SerializedName("+match_guaranteed")
  @Expose
  private boolean matchGuaranteed;
  @SerializedName("+referrer")
  @Expose
  private String referrer;
  @SerializedName("+phone_number")
  @Expose
  private String phoneNumber;
  @SerializedName("+is_first_session")
  @Expose
  private boolean isFirstSession;
  @SerializedName("+clicked_branch_link")
  @Expose
  private boolean clickedBranchLink;
  @SerializedName("+click_timestamp")
  @Expose
  private long clickTimestamp;

  private HashMap<String, String> extras = new HashMap<>();

  /**
   * Returns the live map, so changes made by the caller show in this object and in later parcels.
   */
  public HashMap<String, String> getExtras() {
    return extras;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.identityId);
    // writeValue records a type marker before the number, so a null matchDuration survives the
    // round trip as null.
    dest.writeValue(this.matchDuration);
    dest.writeString(this.ogDescription);
    dest.writeString(this.ogTitle);
    // Booleans are written as one byte, 1 for true and 0 for false. The reader treats any nonzero
    // byte as true.
    dest.writeByte(this.oneTimeUse ? (byte) 1 : (byte) 0);
    dest.writeString(this.channel);
    dest.writeString(this.feature);
    dest.writeStringList(this.tags);
    dest.writeString(this.referringId);
    dest.writeString(this.campaign);
    dest.writeString(this.stage);
    dest.writeString(this.creationSource);
    dest.writeString(this.referringLink);
    dest.writeByte(this.matchGuaranteed ? (byte) 1 : (byte) 0);
    dest.writeString(this.referrer);
    dest.writeString(this.phoneNumber);
    dest.writeByte(this.isFirstSession ? (byte) 1 : (byte) 0);
    dest.writeByte(this.clickedBranchLink ? (byte) 1 : (byte) 0);
    dest.writeLong(this.clickTimestamp);
    // The map is written with Java serialization, which HashMap and String support, and the reader
    // casts it back unchecked.
    dest.writeSerializable(this.extras);
  }

  public ReferringParams() {
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them. A null tags list comes back as
   * null from createStringArrayList.
   */
  protected ReferringParams(Parcel in) {
    this.identityId = in.readString();
    this.matchDuration = (Integer) in.readValue(Integer.class.getClassLoader());
    this.ogDescription = in.readString();
    this.ogTitle = in.readString();
    this.oneTimeUse = in.readByte() != 0;
    this.channel = in.readString();
    this.feature = in.readString();
    this.tags = in.createStringArrayList();
    this.referringId = in.readString();
    this.campaign = in.readString();
    this.stage = in.readString();
    this.creationSource = in.readString();
    this.referringLink = in.readString();
    this.matchGuaranteed = in.readByte() != 0;
    this.referrer = in.readString();
    this.phoneNumber = in.readString();
    this.isFirstSession = in.readByte() != 0;
    this.clickedBranchLink = in.readByte() != 0;
    this.clickTimestamp = in.readLong();
    this.extras = (HashMap<String, String>) in.readSerializable();
  }

  public static final Parcelable.Creator<ReferringParams> CREATOR
          = new Parcelable.Creator<ReferringParams>() {
    @Override
    public ReferringParams createFromParcel(Parcel source) {
      return new ReferringParams(source);
    }

    @Override
    public ReferringParams[] newArray(int size) {
      return new ReferringParams[size];
    }
  };
}
