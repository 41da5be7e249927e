/*
 * Describes the card-activation setup step as a parcelable singleton. It supplies the string
 * resources for the introduction screen and builds the intent for the date-of-birth verification
 * screen. When passed through an intent extra, it writes one int and resolves back to the same
 * object.
 */
package com.torrevik.introduction.flows

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.torrevik.R
import com.torrevik.card.onboarding.DOBVerificationActivity

object ActivateCardSetupFlow : SetupFlow() {

    override fun createIntent(context: Context) = DOBVerificationActivity.createIntent(context)

    @StringRes
    override fun getTitle() = R.string.flow_activate_card_title

    @StringRes
    override fun getSubtitle() = R.string.flow_activate_card_subtitle

    @StringRes
    override fun getBody() = R.string.flow_activate_card_body

    /**
     * The button reuses the title string rather than a separate label.
     */
    @StringRes
    override fun getButtonText() = R.string.flow_activate_card_title

    override fun describeContents() = 0

    // Only a marker is written; reading always yields the singleton.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ActivateCardSetupFlow> = ActivateCardSetupFlowCreator()

    private class ActivateCardSetupFlowCreator : Parcelable.Creator<ActivateCardSetupFlow> {

        override fun createFromParcel(inp: Parcel): ActivateCardSetupFlow? {
            // The marker int is read and discarded so the parcel position matches what
            // writeToParcel wrote.
            inp.readInt()

            return ActivateCardSetupFlow
        }

        override fun newArray(size: Int) = arrayOfNulls<ActivateCardSetupFlow?>(size)
    }

}
