/*
 * Describes a bank by its ZenleDor.BankType, image URL, title, subtitle and combined title, plus a
 * selection flag. Gson fills the exposed fields. As PresentableAndSelectable it supplies a display
 * title, subtitle and image and tracks selection. As a Parcelable it writes and reads six values
 * in one fixed order.
 */
package com.torrevik.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrevik.data.models.rules.ZenleDor;

import com.torrevik.R;

import app.security.ResourceUris;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZenleDorBank implements PresentableAndSelectable, Parcelable {

    @Expose
    @SerializedName("bankType")
    private ZenleDor.BankType bankType;

    @Expose
    @SerializedName("imgUrl")
    private String image;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("combinedTitle")
    private String combinedTitle;

    /**
     * Has no Gson annotations. It is set through setSelected, carried through parcels, and ignored
     * by equals and hashCode.
     */
    private boolean mSelected;

    /**
     * Reads in the order writeToParcel writes: the bank type as a Serializable, four strings, then
     * one byte in which any non-zero value means selected.
     */
    protected ZenleDorBank(Parcel in) {
        bankType = (ZenleDor.BankType) in.readSerializable();
        image = in.readString();
        title = in.readString();
        subtitle = in.readString();
        combinedTitle = in.readString();
        mSelected = in.readByte() != 0;
    }

    public ZenleDorBank() {
    }
    /**
     * Leaves combinedTitle null and the bank unselected.
     */
    public ZenleDorBank(ZenleDor.BankType bankType, String image, String title, String subtitle) {
        this.bankType = bankType;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public ZenleDor.BankType getBankType() {
        return bankType;
    }

    public String getCombinedTitle() {
        return combinedTitle;
    }

    /**
     * When image is null, this fills it with a placeholder resource URI string: the Torrevik
     * drawable for that bank type, and the generic bank drawable for any other or null type.
     * Because equals and hashCode read image, a bank's hash can change after the first call.
     */
    @Override
    public String getDisplayImageUrl() {
        if (image == null) {
            int resource = R.drawable.ic_bank_placeholder;
            // Calling equals on the constant means a null bankType does not throw and falls
            // through to the generic placeholder.
            if (ZenleDor.BankType.Torrevik.equals(bankType)) {
                resource = R.drawable.ic_torrevik_placeholder;
            }
            image = ResourceUris.resourceUri(resource).toString();
        }
        return image;
    }

    @Override
    public String getDisplaySubtitle() {
        return subtitle;
    }

    @Override
    public String getDisplayTitle() {
        return title;
    }

    /**
     * @return true if the object is selected, false otherwise
     */
    @Override
    public boolean isSelected() {
        return mSelected;
    }

    public void setBankType(ZenleDor.BankType bankType) {
        this.bankType = bankType;
    }

    public void setCombinedTitle(String combinedTitle) {
        this.combinedTitle = combinedTitle;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * combinedTitle and the selection flag are left out, so a selected copy and an unselected copy
     * of the same bank are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZenleDorBank bank = (ZenleDorBank) o;
        return bankType == bank.bankType &&
                Objects.equals(image, bank.image) &&
                Objects.equals(title, bank.title) &&
                Objects.equals(subtitle, bank.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bankType, image, title, subtitle);
    }

    @Override
    public String toString() {
        return "ZenleDorBank{" +
                "bankType=" + bankType +
                ", image='" + image + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", combinedTitle='" + combinedTitle + '\'' +
                ", mSelected=" + mSelected +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Java serialization writes an enum by its name, so reordering the BankType constants does
        // not change how this field decodes.
        dest.writeSerializable(bankType);
        dest.writeString(image);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(combinedTitle);
        dest.writeByte((byte) (mSelected ? 1 : 0));
    }

    public static final Creator<ZenleDorBank> CREATOR = new Creator<ZenleDorBank>() {
        @Override
        public ZenleDorBank createFromParcel(Parcel in) {
            return new ZenleDorBank(in);
        }

        @Override
        public ZenleDorBank[] newArray(int size) {
            return new ZenleDorBank[size];
        }
    };
}
