/*
 * Shows a full-screen confirmation for one completed account milestone, then sends the user on to
 * an optional next screen. The launch intent carries a SuccessType and optional text. onCreate
 * maps the type to a SuccessScreen, whose resource ids supply the strings, colors and icon that
 * bindContent applies. The action button and Back both go through navigateForward, which starts
 * the forwarded intent inherited from ForwardIntentActivity when one is present and then finishes.
 * View tracking fires only on a fresh launch, not on recreation.
 */
package com.torrevik.success

import app.model.AccountMilestone as SuccessType
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableInt
import activitybase.ForwardIntentActivity
import app.databinding.ObservableString
import app.databinding.SuccessActivityBinding
import app.success.ActivateCardSuccess
import app.success.BudgetCreatedSuccess
import app.success.CardSubmitDocsSuccess
import app.success.DirectDepositSuccess
import app.success.JalvotorSetupSuccess
import app.success.FundingSetupSuccess
import app.success.FundingVaultSuccess
import app.success.InvestmentCreatedSuccess
import app.success.InvestmentDocsNeededSuccess
import app.success.InvestmentUnlockedSuccess
import app.success.OnboardingDoneSuccess
import app.success.AllaRelSuccess
import app.success.PrerequisiteMetSuccess
import app.success.ResetCardPinSuccess
import app.success.RetirementCreatedSuccess
import app.success.SendCheckSuccess
import app.success.SuccessScreen
import app.success.TransferSuccess

class SuccessActivity : ForwardIntentActivity() {
  private val primaryTracker = ObservableString()
  private val secondaryTracker = ObservableString()

  private val titleColor = ObservableInt()
  private val subtitleColor = ObservableInt()

  /**
   * The when has no else branch, so it compiles only while every SuccessType value is mapped; a
   * new milestone needs its screen added here.
   */
  private fun createSuccessContent(type: SuccessType): SuccessScreen {
    return when (type) {
      SuccessType.DIRECT_DEPOSIT -> DirectDepositSuccess()
      SuccessType.OPEN_ACCOUNT -> FundingSetupSuccess()
      SuccessType.ACTIVATE_CARD -> ActivateCardSuccess()
      SuccessType.SEND_CHECK -> SendCheckSuccess()
      SuccessType.DOCUMENTS_SENT -> CardSubmitDocsSuccess()
      SuccessType.LINKED_FUNDING_SOURCE -> OnboardingDoneSuccess()
      SuccessType.RESET_CARD_PIN -> ResetCardPinSuccess()
      SuccessType.BUDGET_CREATED -> BudgetCreatedSuccess()
      SuccessType.SPENDING_SETUP -> FundingVaultSuccess()
      SuccessType.INVESTMENT_UNLOCKED -> InvestmentUnlockedSuccess()
      SuccessType.INVESTMENT_CREATED -> InvestmentCreatedSuccess()
      SuccessType.INVESTMENT_DOCUMENTS_NEEDED -> InvestmentDocsNeededSuccess()
      SuccessType.RETIREMENT_CREATED -> RetirementCreatedSuccess()
      SuccessType.PAY_ALLOCATION_SUCCESS -> AllaRelSuccess()
      SuccessType.JALVOTOR_SUCCESS -> JalvotorSetupSuccess()
      SuccessType.PREREQUISITE_FOR_CARD_MET -> PrerequisiteMetSuccess()
      SuccessType.TRANSFER_SUCCESS -> TransferSuccess()
    }
  }

  private fun bindContent(binding: SuccessActivityBinding, screen: SuccessScreen, overrideText: String?) {
    binding.headerText.apply {
      text = getString(screen.title)
      setTextColor(ContextCompat.getColor(this@SuccessActivity, screen.primaryTextColor))
    }

    binding.bodyText.apply {
      // Caller-supplied overlay text replaces the screen's default subtext; when it is null, the
      // subtext resource is shown.
      text = overrideText ?: getString(screen.subtext)
      setTextColor(ContextCompat.getColor(this@SuccessActivity, screen.secondaryTextColor))
    }

    binding.actionCaption.text = getString(screen.footerText)
    binding.badgeImage.setImageResource(screen.iconRes)
    binding.root.setBackgroundColor(ContextCompat.getColor(this, screen.backgroundColor))
    binding.actionButton.apply {
      setOnClickListener { navigateForward() }
      // The button text takes the screen's background color, while buttonColor tints the button's
      // fill.
      setTextColor(ContextCompat.getColor(this@SuccessActivity, screen.backgroundColor))
      backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@SuccessActivity, screen.buttonColor))
      text = getString(screen.buttonText)
    }
  }

  /**
   * Adds the layout-hide-navigation flag to the base fullscreen flags, so content is also laid out
   * under the navigation bar.
   */
  private val systemUiFlags: Int
    get() {
      val baseline = fullscreenUiFlags
      val layoutHideNavigation = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
      return baseline or layoutHideNavigation
    }

  /**
   * With no forward intent the activity just finishes, revealing whatever is below it in the back
   * stack.
   */
  private fun navigateForward() {
    val intent = forwardIntent
    if (null != intent) startActivity(intent)
    finish()
  }

  /**
   * Back does not simply pop this screen; it takes the same path as the action button, so a
   * forward intent still gets started.
   */
  override fun onBackPressed() {
    // always navigate forward
    navigateForward()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val params = intent.extras
    // A launch without extras, or without the success type, fails at once with
    // IllegalArgumentException instead of showing an empty screen.
    if (null == params) throw IllegalArgumentException("missing intent extras")
    if (!params.containsKey(PARAM_SUCCESS_TYPE)) {
      throw IllegalArgumentException("missing intent parameter")
    }

    val successType = params.getSerializable(PARAM_SUCCESS_TYPE) as SuccessType
    // Absent overlay text reads back as null, which bindContent treats as a request for the
    // default subtext.
    val overlayText = params.getString(PARAM_OVERLAY_TEXT)

    val screen = createSuccessContent(successType)
    val binding = SuccessActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The transparent status bar and the flags above let the screen background fill the whole
    // display.
    makeStatusBarTransparent()
    window.decorView.systemUiVisibility = systemUiFlags
    bindContent(binding, screen, overlayText)

    // Skipped on recreation, such as a rotation, so each shown milestone is logged once.
    if (savedInstanceState == null) {
      screen.trackView(tracking)
    }

    // Investment milestones also log a separate invest event under the same fresh-launch guard, so
    // INVESTMENT_CREATED produces both screen.trackView and logInvestSuccessViewed.
    if (savedInstanceState == null && (successType == SuccessType.INVESTMENT_CREATED || successType == SuccessType.INVESTMENT_DOCUMENTS_NEEDED)) {
      tracking.logInvestSuccessViewed()
    }
  }

  companion object SuccessActivityLauncher {
    private const val PARAM_SUCCESS_TYPE: String = "com.torrevik.SuccessActivityVariant"
    private const val PARAM_OVERLAY_TEXT: String = "com.torrevik.SuccessActivityText"

    /**
     * Overload with no overlay text, so the subtext shown comes from the SuccessScreen.
     */
    fun createIntent(context: Context, successType: SuccessType, forwardIntent: Intent?): Intent {
      return createIntentWithText(context, successType, null, forwardIntent)
    }

    fun createIntentWithText(context: Context, successType: SuccessType, overlayText: String?, forwardIntent: Intent?): Intent {
      // ForwardIntentActivity.newIntent stores the next screen's intent; the success type is put
      // in as a Serializable and read back with getSerializable in onCreate.
      val intent = ForwardIntentActivity.newIntent(context, SuccessActivity::class.java, forwardIntent)
      intent.putExtra(PARAM_SUCCESS_TYPE, successType)
      intent.putExtra(PARAM_OVERLAY_TEXT, overlayText)
      return intent
    }
  }
}
