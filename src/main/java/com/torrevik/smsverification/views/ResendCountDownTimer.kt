/*
 * Counts down a 30-second wait, ticking each second. Each tick writes the remaining time as the
 * menu item's title in m:ss form and disables the item unless no time remains. On finish it
 * restores the resend title and enables the item.
 */
package com.torrevik.smsverification.views

import android.os.CountDownTimer
import android.view.MenuItem
import com.torrevik.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ResendCountDownTimer(private val item: MenuItem?,
                           private val activity: SmsVerificationActivity) :
    CountDownTimer((30 * 1000).toLong(), 1000) { // resend timeout is 30 seconds, ticking every second

    override fun onFinish() {
        item?.title = activity.getString(R.string.menu_resend_sms)
        item?.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        val sdf = SimpleDateFormat("m:ss", Locale.US)
        // UTC keeps the local offset out of the shown minutes, so 25000 ms formats as 0:25.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val text = sdf.format(Date(millisUntilFinished))
        item?.title = text
        item?.isEnabled = millisUntilFinished == 0L
    }
}
