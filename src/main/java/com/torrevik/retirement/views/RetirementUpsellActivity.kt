/*
 * Shows a fixed retirement upsell screen with a close icon in the toolbar. Its single primary
 * button, labelled "got it", leaves the screen the same way the back key does.
 */
package com.torrevik.retirement.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.RetirementUpsellBinding
import app.components.ButtonPrimaryCoordinator
import activitybase.BaseActivity
import com.torrevik.R

class RetirementUpsellActivity : BaseActivity() {
  companion object Companion {
    fun createIntent(context: Context): Intent {
      return Intent(context, RetirementUpsellActivity::class.java)
    }
  }

  /**
   * Takes a View only so that it fits the button's click callback; the argument is not used.
   */
  private fun navigateBack(it: View) {
    onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    var binding = RetirementUpsellBinding.inflate(layoutInflater)
    binding.buttonBottom.coordinator = ButtonPrimaryCoordinator(getString(R.string.got_it), ::navigateBack)
    setupToolbar(binding.toolbar).setNavigationIcon(R.drawable.ic_close)
    setContentView(binding.root)
  }
}
