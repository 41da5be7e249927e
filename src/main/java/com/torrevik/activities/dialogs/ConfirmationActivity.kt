/*
 * Shows a confirmation screen whose text comes from the budget-created string. After 2000 ms, or
 * sooner on back press, it starts the forwarded intent if one was passed and closes with a fade.
 * onCreate reads the forward intent from the extra and posts finishRunnable on the content view.
 * onBackPressed and onDestroy remove that callback so the exit path does not run again once the
 * activity is finishing.
 */
package com.torrevik.activities.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.torrevik.R
import app.databinding.ConfirmationDialogBinding
import activitybase.ForwardIntentActivity

class ConfirmationActivity : ForwardIntentActivity() {

    /**
     * Shares its exit path with the back button, so a timeout and a back press end the screen the
     * same way.
     */
    private val finishRunnable = Runnable {
        launchForwardAndFinish()
    }

    override fun onBackPressed() {
        // Cancels the pending delayed exit first; otherwise it could still fire after this manual
        // exit.
        getContentView().removeCallbacks(finishRunnable)
        launchForwardAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ConfirmationDialogBinding>(this, R.layout.activity_confirmation)
        binding.setActivity(this)

        forwardIntent = intent.getParcelableExtra("com.torrevik.ForwardIntent")

        getContentView().postDelayed(finishRunnable, 2000)
    }

    override fun onDestroy() {
        super.onDestroy()
        getContentView().removeCallbacks(finishRunnable)
    }

    /**
     * Not called in this class; the binding receives this activity, so the layout can read the
     * text through it.
     */
    fun getConfirmationText(): String {
        return getString(R.string.budget_created_confirmation_text)
    }

    private fun launchForwardAndFinish() {
        if (forwardIntent == null) {
            finish()
        } else {
            ContextCompat.startActivity(this, forwardIntent!!, null)
        }
        finish()
        // Applied right after finish so the closing transition fades instead of using the default
        // animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    companion object {

        fun createIntent(context: Context, forwardIntent: Intent?): Intent {
            return ForwardIntentActivity.newIntent(context, ConfirmationActivity::class.java, forwardIntent)
        }
    }
}
