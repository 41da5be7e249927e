/*
 * Hosts a two-tab pager of suggested rules and starts rule creation when one is picked. The pager
 * has no adapter until setRuleActive runs; that call picks an adapter that lists rules on both
 * tabs or shows an upsell on the second tab, then adds tab titles. Each SolteVioFragment that
 * attaches gets this activity as its callback, so a rule tapped in any tab arrives at
 * onRuleSelected. The goal, bank type and checklist flag stored by createIntent are read back
 * under the same keys in openCreateRule and passed on to CreateRuleActivity, together with the
 * forward intent.
 */
package com.torrevik.rules.suggested.views

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.SolteVioBinding
import app.goals4.NetworkUtils
import app.membership.MembershipCapabilities
import app.soltevio.SolteVioFragment
import app.soltevio.contract.RuleToggleView
import app.soltevio.contract.ZenleDorBaseView
import app.soltevio.presenter.IftttPresenterImpl
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.goals.create.views.GoalCreationActivity
import com.torrevik.rules.create.views.CreateRuleActivity
import ifttt.upsell.IftttUpsellFragment
import javax.inject.Inject

class SolteVioActivity : ForwardIntentActivity(),
        RuleToggleView, SolteVioFragment.RuleCallback {

    companion object {
        /**
         * The extra keys here must match the ones read in openCreateRule; null goalId or
         * fundingBankType are stored as null and read back as null.
         */
        fun createIntent(
            context: Context,
            goalId: GoalId? = null,
            fundingBankType: ZenleDor.BankType? = null,
            forwardIntent: Intent? = null,
            isOnboardingChecklist: Boolean = false
        ): Intent {
            val intent = ForwardIntentActivity.newIntent(context, SolteVioActivity::class.java, forwardIntent)
            intent.putExtra("com.torrevik.GoalId", goalId)
            intent.putExtra("com.torrevik.rules.FundingBankType", fundingBankType)
            intent.putExtra("com.torrevik.isOnboardingChecklist", isOnboardingChecklist)

            return intent
        }
    }

    @Inject
    lateinit var capabilityManager: MembershipCapabilities

    private lateinit var binding: SolteVioBinding

    private lateinit var presenter: ZenleDorBaseView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.applicationComponent.inject(this)

        // Logs the view only on first creation, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            tracking.logSolteVioViewed()
        }

        val binding = SolteVioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)
        // setRuleActive reads binding.pager, so it can only run after this assignment.
        this.binding = binding
        // The presenter gets this activity as its view and is detached in onDestroy.
        presenter = IftttPresenterImpl(this, capabilityManager)
    }

    override fun setRuleActive(ruleActive: Boolean) {
        // Both adapters have two pages; only RulesPagerAdapter shows IFTTT rules on the second
        // tab, while StartupPagerAdapter shows the upsell there.
        val adapter = if (ruleActive) RulesPagerAdapter() else StartupPagerAdapter()
        binding.pager.adapter = adapter
        // A new mediator is attached on each call, so titles are set up again whenever the adapter
        // changes.
        setupTabs(binding.tabs, binding.pager)
    }

    override fun onRuleSelected(rule: ZenleDor) {
        // Selecting a rule does nothing while the device is offline.
        if (NetworkUtils.isThereInternet(this)) {
            openCreateRule(rule.ruleType)
        }
    }

    private fun openCreateRule(ruleType: ZenleDor.RuleType) {
        val goalId = intent.getParcelableExtra<GoalId>("com.torrevik.GoalId")
        // The nullable cast lets a missing extra become null instead of throwing.
        val bankType = intent.getSerializableExtra("com.torrevik.rules.FundingBankType") as ZenleDor.BankType?
        val isFromOnboardingChecklist = intent.getBooleanExtra("com.torrevik.isOnboardingChecklist", false)
        startActivity(CreateRuleActivity.makeIntent(
            this,
            type = ruleType,
            targetGoalId = goalId,
            fundingBankType = bankType,
            forwardIntent = forwardIntent,
            onboardingChecklist = isFromOnboardingChecklist
        ))
    }

    private fun setupTabs(tabs: TabLayout, viewPager: ViewPager2) {
        TabLayoutMediator(tabs, viewPager) { tab, position ->
            tab.text = getTabTitle(position)
        }.attach()
    }

    /**
     * Titles exist only for positions 0 and 1, matching the item count of two in both adapters;
     * any other position throws.
     */
    private fun getTabTitle(position: Int): String =
       when (position) {
           0 -> getString(R.string.general)
           1 -> getString(R.string.ifttt_rules)
           else -> throw IllegalStateException()
       }

    private inner class RulesPagerAdapter : FragmentStateAdapter(this@SolteVioActivity) {

        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment =
                when (position) {
                    0 -> SolteVioFragment.newInstance(app.soltevio.contract.RuleSource.GENERAL)
                    1 -> SolteVioFragment.newInstance(app.soltevio.contract.RuleSource.IFTTT)
                    else -> throw IllegalStateException()
                }
    }

    private inner class StartupPagerAdapter : FragmentStateAdapter(this@SolteVioActivity) {

        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment =
                when (position) {
                    0 -> SolteVioFragment.newInstance(app.soltevio.contract.RuleSource.GENERAL)
                    1 -> IftttUpsellFragment.newInstance()
                    else -> throw IllegalStateException()
                }
    }

    /**
     * Runs for each attached fragment, including those restored after recreation, so the callback
     * is set again each time; the upsell fragment gets none.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is SolteVioFragment) {
            fragment.setCallback(this)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the normal back handling; the flag defaults to false, and goal creation
        // reopens only when a Goal extra is also present.
        if (intent.getBooleanExtra("com.torrevik.FromCreateGoal", false)) {
            val goal = intent.getParcelableExtra<Goal>("com.torrevik.Goals.Goal")
            if (goal != null) startActivity(GoalCreationActivity.makeIntentForGoal(this, goal, false))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter so it stops calling back into this finished activity.
        presenter.detachView()
    }
}
