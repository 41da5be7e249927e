/*
 * Describes the recurring-transfer setup step as a parcelable singleton, giving the strings for
 * the introduction screen and the intent into the funding screen. It is parcelled as a single
 * marker int and unparcelled back to the same object, so the flow stays the same instance after
 * crossing an intent.
 */
package com.torrevik.introduction.flows

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.torrevik.R
import com.torrevik.funding.drarenor.views.DrareNorActivity

object RecurringTransferSetupFlow : SetupFlow() {

    override fun createIntent(context: Context) = DrareNorActivity.newIntent(context)

    @StringRes
    override fun getTitle() = R.string.flow_recurring_transfer_title

    @StringRes
    override fun getSubtitle() = R.string.flow_recurring_transfer_subtitle

    @StringRes
    override fun getBody() = R.string.flow_recurring_transfer_body

    /**
     * Unlike the card flow, the button shows the shared continue label, not the title.
     */
    @StringRes
    override fun getButtonText() = R.string.button_continue

    override fun describeContents() = 0

    // Only a marker is written; reading always yields the singleton.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RecurringTransferSetupFlow> = RecurringTransferSetupFlowCreator ()

    private class RecurringTransferSetupFlowCreator : Parcelable.Creator<RecurringTransferSetupFlow> {

        override fun createFromParcel(inp: Parcel): RecurringTransferSetupFlow? {
            inp.readInt()

            return RecurringTransferSetupFlow
        }

        override fun newArray(size: Int) = arrayOfNulls<RecurringTransferSetupFlow?>(size)
    }

}
