/*
 * Shows the denied-customer screen. Leaving it by back or by the try-again button starts the
 * forward intent, if one was supplied, and then finishes.
 */
package com.torrevik.customer.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activitybase.ForwardIntentActivity
import app.databinding.DeniedCustomerBinding

class DeniedCustomerActivity : ForwardIntentActivity() {

    companion object {
        fun createIntent(context: Context, forwardIntent: Intent?): Intent {
            return newIntent(context, DeniedCustomerActivity::class.java, forwardIntent)
        }
    }

    override fun onBackPressed() {
        val forward = forwardIntent
        if (forward != null) {
            startActivity(forward)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged only on first creation, so a rotation or a restored process does not count a
        // second view.
        if (savedInstanceState == null) {
            tracking.logDeniedCustomerViewed()
        }

        val binding = DeniedCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)

        // Try again reuses the back path, so both ways out of the screen behave the same.
        binding.tryAgainButton.setOnClickListener { onBackPressed() }
    }
}
