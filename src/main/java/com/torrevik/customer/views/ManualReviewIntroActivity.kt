/*
 * Shows the manual-review intro screen. From here the user can open the manual-review screen, or
 * leave through back or the later menu item; in both cases the forward intent is passed on or
 * started.
 */
package com.torrevik.customer.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ForwardIntentActivity
import app.databinding.ManualReviewIntroBinding as ActivityManualReviewIntroBinding
import com.torrevik.R

class ManualReviewIntroActivity : ForwardIntentActivity() {

    companion object {
        fun createIntent(context: Context, forwardIntent: Intent?): Intent {
            return newIntent(context, ManualReviewIntroActivity::class.java, forwardIntent)
        }
    }

    override fun onBackPressed() {
        val forward = forwardIntent
        // With a forward intent, it is started and this screen is not finished, so the screen
        // stays underneath it; only without one does back close the screen.
        if (forward == null) {
            finish()
        } else {
            startActivity(forward)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityManualReviewIntroBinding = DataBindingUtil.setContentView(this, R.layout.activity_manual_review_intro)

        binding.setActivity(this)
        setupToolbar(binding.toolbarBinding.toolbar)
        if (savedInstanceState == null) {
            tracking.logManualReviewIntroViewed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_later, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The later action behaves exactly like back.
        if (item.itemId == R.id.action_later) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun openManualReview() {
        // Hands its own forward intent to the review screen, so leaving that screen continues to
        // the same destination.
        this.startActivity(ManualReviewActivity.createIntent(this, forwardIntent))
    }
}
