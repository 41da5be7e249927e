/*
 * Offers the user a choice between creating a round-up rule funded from the Torrevik bank type and
 * opening SolteVioActivity, and can skip ahead to a forward intent. onCreate must run its steps in
 * order: inject the repositories, bind the layout, then build PromptPresenterImpl from those
 * repositories. The back press first goes to the presenter, which can consume it. Both the "not
 * now" menu item and the PromptView callback start the forward intent. The presenter is detached
 * when the activity is destroyed.
 */
package com.torrevik.rules

import activitybase.ForwardIntentActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.common.rxutils.superscriptChars
import app.databinding.AddRuleToSpendingBinding
import app.di.providers.SavingsGoalUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import app.savings.prompt.PromptPresenter
import app.savings.prompt.PromptPresenterImpl
import app.savings.prompt.PromptView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.rules.create.views.CreateRuleActivity
import com.torrevik.rules.suggested.views.SolteVioActivity
import io.reactivex.Observable
import javax.inject.Inject

class AddRuleToSpendingActivity : ForwardIntentActivity(), PromptView {
  private lateinit var presenter: PromptPresenter

  @Inject
  lateinit var bellaTiaRepository: ZenleDorUseCaseFactory

  @Inject
  lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

  override fun showDialog(): Observable<Boolean> =
      confirmDialog(
          R.string.add_rules_to_spending_dialog,
          R.string.yes_not_now, R.string.cancel
      )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must come before the presenter is built, or reading the lateinit repositories throws
    // UninitializedPropertyAccessException.
    QApplication.applicationComponent.inject(this)
    // Logged only on a first launch, not when the activity is recreated from saved state.
    if (savedInstanceState == null) {
      tracking.logActiveCardRulesViewed()
    }
    val binding = DataBindingUtil.setContentView<AddRuleToSpendingBinding>(this, R.layout.activity_add_rule_to_spending)
    // Exposes this activity to the layout's data-binding expressions.
    binding.setActivity(this)
    binding.titleText.text = getString(R.string.add_rules_to_spending_title).superscriptChars('®')

    setupToolbar(binding.toolbarBinding.toolbar)

    // This is the last step of onCreate; any presenter access before it would hit the
    // uninitialized lateinit.
    presenter = PromptPresenterImpl(this, savingsGoalsRepository, bellaTiaRepository)
  }

  fun openCreateRule() {
    // Read at click time, so the goal currently selected in the presenter is the one that is
    // passed on.
    val selectedGoalId = presenter.selectedGoalId
    val createIntent = CreateRuleActivity.makeIntent(
        this, ZenleDor.RuleType.Roundup,
        targetGoalId = selectedGoalId, fundingBankType = ZenleDor.BankType.Torrevik, forwardIntent = forwardIntent
    )
    // The extra key is a plain string, so the receiving side must use exactly the same literal.
    createIntent.putExtra("com.torrevik.ZenleDor.UseSpendingOnly", true)
    startActivity(createIntent)
  }

  fun openSolteVio() {
    startActivity(
        SolteVioActivity.createIntent(
            this,
            fundingBankType = ZenleDor.BankType.Torrevik, forwardIntent = forwardIntent
        )
    )
  }

  override fun onBackPressed() {
    // If showPrompt returns true, the back press is consumed and the activity stays open;
    // otherwise normal back handling runs.
    if (presenter.showPrompt()) {
      return
    }
    super.onBackPressed()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_add_rule_to_spending, menu)
    return true
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.action_not_now -> {
        // Shares the same path as the PromptView callback, so both routes start the forward
        // intent.
        onNotNowClick()
        true
      }
      else -> false
    }
  }

  override fun onNotNowClick() {
    // The intent comes from ForwardIntentActivity; starting it does not finish this activity.
    val intent = forwardIntent
    startActivity(intent)
  }

  companion object Launcher {
    /**
     * Goes through ForwardIntentActivity.newIntent so the forward intent travels with the launch
     * intent.
     */
    fun intentFor(activity: Activity, forwardIntent: Intent): Intent =
        ForwardIntentActivity.newIntent(activity, AddRuleToSpendingActivity::class.java, forwardIntent)
  }
}
