/*
 * Shows a success card that confirms a membership choice, passing the membership title into the
 * subtitle. The close button and the back key both go through the base class's closeActivity,
 * which launches the forward intent if one is present.
 */
package com.torrevik.activities.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.torrevik.R

class MembershipSelectedSuccessActivity : SuccessBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs only on first creation, not when the activity is rebuilt from saved state.
        if (savedInstanceState == null) tracking.logMembershipConfirmed()

    }

    override fun configureViews(){
        buttonText = getString(R.string.close)
        successTitle = getString(R.string.great_choice)
        // The title extra fills the placeholder in success_saving; if the extra is absent, null is
        // passed.
        subtitle = getString(R.string.success_saving, intent.getStringExtra(ARG_TITLE))
        icon = loadIcon(R.drawable.avd_sparkles_confirm)

        backgroundColor = ContextCompat.getColor(this, R.color.torrevik_seafoam)
        textColor = ContextCompat.getColor(this, R.color.torrevik_white)
        clickListener = View.OnClickListener { closeActivity() }
    }

    companion object {

        private const val ARG_TITLE = "membership_title"
        fun createIntent(context: Context, membershipTitle: String, forwardIntent: Intent?): Intent {

            return Intent(context, MembershipSelectedSuccessActivity::class.java).apply {
                putExtra(ARG_TITLE, membershipTitle)
                // Stores the forward intent under a literal key, rather than going through
                // ForwardIntentActivity.newIntent as EmailMissingActivity does.
                putExtra("com.torrevik.ForwardIntent", forwardIntent)
            }

        }
    }
}
