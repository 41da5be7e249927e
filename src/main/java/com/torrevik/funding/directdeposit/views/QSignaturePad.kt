/*
 * A SignaturePad view that keeps no saved instance state of its own.
 */
package com.torrevik.funding.directdeposit.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.github.gcacace.signaturepad.views.SignaturePad as SignaturePadView

class QSignaturePad(context: Context, attrs: AttributeSet) : SignaturePadView(context, attrs) {
    @SuppressLint("MissingSuperCall")
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(): Parcelable? {
        // The superclass builds its state but it is thrown away; returning null means nothing from
        // this view is saved.
        super.onSaveInstanceState()
        return null
    }
}
