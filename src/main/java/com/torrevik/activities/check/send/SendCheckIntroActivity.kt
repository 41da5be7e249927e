/*
 * Shows an intro screen before sending a check. openSendCheck, reached through the layout binding,
 * clears the "showSendCheckIntro" flag and then opens SendCheckActivity, leaving this screen on
 * the back stack.
 */
package com.torrevik.activities.check.send

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.torrevik.QApplication
import com.torrevik.R
import app.databinding.SendCheckIntroBinding
import app.prefs.QPrefs
import javax.inject.Inject

class SendCheckIntroActivity : BaseActivity() {

    companion object SendCheckIntroLauncher {
        fun createIntent(context: Context): Intent {
            return Intent(context, SendCheckIntroActivity::class.java)
        }
    }

    /**
     * Injected in onCreate, so openSendCheck must not run before onCreate.
     */
    @Inject internal lateinit var prefs: QPrefs

    fun openSendCheck() {
        // The flag is written before navigating, so it is stored even if the user backs out of
        // SendCheckActivity.
        prefs.putBoolean2("showSendCheckIntro", false)
        startActivity(SendCheckActivity.createIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)

        val binding = DataBindingUtil.setContentView<SendCheckIntroBinding>(this, R.layout.activity_send_check_intro)
        binding.setActivity(this)

        setupToolbar(binding.toolbar.toolbar)
    }
}
