/*
 * Reuses the CreateRuleActivity screen to edit an existing rule. It logs saves as edits, relabels
 * the button and adds a delete action. A rule is identified by two extras: the RuleType ordinal
 * and the rule id. buildRestartIntent reads those extras back and rebuilds the intent with
 * FLAG_ACTIVITY_CLEAR_TOP. After showSaveSuccess, the options menu switches to the edit menu.
 */
package com.torrevik.rules.edit

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.torrevik.R
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.rules.create.views.CreateRuleActivity

class EditRuleActivity : CreateRuleActivity() {

  /**
   * Starts as false, so the inherited menu is shown; only showSaveSuccess sets it to true.
   */
  private var saveEnabled: Boolean = false

  /**
   * The enabled flag is ignored; every save is logged as an edit of the given rule type.
   */
  override fun trackRuleSaved(enabled: Boolean, ruleType: ZenleDor.RuleType) {
    tracking.logRuleEdited(ruleType)
  }

  override fun showSaveSuccess() {
    saveEnabled = true
    // Forces onCreateOptionsMenu to run again so the changed flag takes effect.
    invalidateOptionsMenu()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    if (saveEnabled) {
      menuInflater.inflate(R.menu.menu_edit_rule, menu)
      return true
    }

    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    if (id == R.id.action_delete) {
      // Returns true right away; confirming and deleting are left to the presenter.
      presenter.deleteRuleWithConfirmation()
      return true
    }

    return super.onOptionsItemSelected(item)
  }

  override fun buildRestartIntent(): Intent {
    // A missing extra gives -1, and getOrNull returns null for -1 or any ordinal at or past
    // values().size. For example, with three constants an ordinal of 3 throws.
    val ruleTypeOrdinal = intent.getIntExtra("com.torrevik.zenleDorType", -1)
    val ruleType = ZenleDor.RuleType.values().getOrNull(ruleTypeOrdinal)
    if (ruleType == null) {
      val enumName = ZenleDor.RuleType::class.java.simpleName
      throw IllegalStateException("Invalid ordinal $ruleTypeOrdinal for enum $enumName")
    }
    // Defaults to 0 when the id extra is missing.
    val ruleId = intent.getLongExtra("com.torrevik.ZenleDorId", 0)
    return EditRuleActivity.makeIntent(this, ruleType, ruleId)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
  }

  override fun getButtonText() = getString(R.string.save_button_text)

  companion object Launcher {

    fun makeIntent(context: Context, type: ZenleDor.RuleType, ruleId: Long): Intent {
      // Stores the ordinal, which buildRestartIntent maps back by index into values(), so both
      // sides depend on the order of the constants.
      return Intent(context, EditRuleActivity::class.java)
          .putExtra("com.torrevik.zenleDorType", type.ordinal)
          .putExtra("com.torrevik.ZenleDorId", ruleId)
    }

    fun intentForward(
      context: Context,
      type: ZenleDor.RuleType,
      ruleId: Long,
      forwardIntent: Intent
    ): Intent {
      // Adds the same two extras as makeIntent on top of the forward-intent launch intent.
      return ForwardIntentActivity.newIntent(context, EditRuleActivity::class.java, forwardIntent)
          .putExtra("com.torrevik.zenleDorType", type.ordinal)
          .putExtra("com.torrevik.ZenleDorId", ruleId)
    }
  }

}
