/*
 * Shows the suggested recurring contribution step of investment onboarding. From there the user
 * can create or edit a funding rule, skip the step, or read how the amount was calculated.
 * createIntent packs three parcelable extras, and onCreate reads them back to build a
 * GoalTransferPresenter, passing this activity as its view. Button clicks are forwarded to the
 * presenter. The overrides below (showFundingDate, showFundingRule, onFundingSkipped,
 * openCalculationInfo) are the callbacks it is given through that view. The binding has to be
 * initialized before any callback that touches it, and the presenter is detached in onDestroy.
 */
package com.torrevik.investments.onboarding.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.common.rxutils.formatDollarsOption
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.components.ButtonSecondarySmallCoordinator
import app.components.TitleSubAltCoordinator
import app.di.factories.InvestmentUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.investments.models.DalreTorData
import com.torrevik.rules.create.views.CreateRuleActivity
import com.torrevik.rules.edit.EditRuleActivity
import investment.onboarding.GoalTransferPresenter
import dalretor.InvestFundingView
import dalretor.InvestWelcomeView
import org.joda.time.LocalDate
import app.common.rxutils.formatDate
import java.util.regex.Pattern
import javax.inject.Inject

class InvestInitialFundingActivity : BaseActivity(), InvestFundingView {

    @Inject lateinit var investmentRepository: InvestmentUseCaseFactory
    @Inject lateinit var bellaTiaRepository: ZenleDorUseCaseFactory

    private lateinit var presenter: InvestWelcomeView
    private lateinit var binding: app.databinding.InvestInitialFundingBinding

    companion object Launcher {
        /**
         * The extra keys here must match the ones read in onCreate; a missing data or goal extra
         * throws IllegalArgumentException there, and a missing amount throws a
         * NullPointerException.
         */
        fun createIntent(context: Context,
                         dalreTorData: DalreTorData,
                         investmentGoal: InvestmentGoal,
                         extraMoneyTransferredToGoal: Cents): Intent {
            return Intent(context, InvestInitialFundingActivity::class.java)
                    .putExtra("com.torrevik.investments.InvestmentOnboardingData", dalreTorData)
                    .putExtra("com.torrevik.investments.InvestmentGoal", investmentGoal)
                    .putExtra("com.torrevik.Transfer.Amount", extraMoneyTransferredToGoal)
        }
    }

    /**
     * Builds the subtitle from the goal name, formatted target date and weekly amount, then colors
     * the date and amount by searching the finished text for those same strings.
     */
    override fun showFundingDate(goalName: String, targetDate: LocalDate, amountPerWeek: Cents) {
        // The weekly amount goes through roundUpToNearestDollar before formatting, and this same
        // string is both placed in the template and searched for below.
        val formattedContribution = formatDollarsOption(amountPerWeek.roundUpToNearestDollar(), false)
        val fullText = getString(R.string.invest_initial_funding_text,
                goalName, targetDate.formatDate(), formattedContribution)
        val spannableText = SpannableStringBuilder(fullText)

        // The date text is compiled as a regex unchanged, while every dollar sign in the price is
        // escaped, because an unescaped $ acts as an end-of-input anchor and would not match the
        // literal symbol.
        val datePattern = Pattern.compile(targetDate.formatDate().toString())
        val pricePattern = Pattern.compile(formattedContribution.replace("$", "\\$"))
        val datePatternMatcher = datePattern.matcher(spannableText.toString())
        val pricePatternMatcher = pricePattern.matcher(spannableText.toString())

        // find() locates only the first match of each; if either string is absent, no span is set
        // and the subtitle is shown without highlighting.
        if (datePatternMatcher.find() && pricePatternMatcher.find()) {
            val endColor = ContextCompat.getColor(this, R.color.torrevik_sky)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // edge of the match.
            spannableText.setSpan(ForegroundColorSpan(endColor),
                    datePatternMatcher.start(), datePatternMatcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.torrevik_sky)),
                    pricePatternMatcher.start(), pricePatternMatcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Replaces the title-only coordinator set in onCreate with one that also carries the
        // highlighted subtitle.
        binding.titleSubtitle.coordinator = TitleSubAltCoordinator(getString(R.string.fund_your_goal),
                SpannableString.valueOf(spannableText))
    }

    /**
     * The three click handlers only forward to the presenter; the View argument is not used.
     */
    private fun onCalculationsClicked(view: View) {
        presenter.openCalculationInfo()
    }

    private fun onCalculationsButtonClicked(view: View) {
        presenter.setUpFundingRule()
    }

    private fun onNotNowClicked(view: View) {
        presenter.skipFunding()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.applicationComponent.inject(this)

        // savedInstanceState is null only on first creation, so recreating the activity after a
        // configuration change does not log the view event again.
        if (savedInstanceState == null) {
            tracking.logContributionSuggestionViewed()
        }

        binding = app.databinding.InvestInitialFundingBinding.inflate(layoutInflater)

        binding.titleSubtitle.coordinator = TitleSubAltCoordinator(getString(R.string.fund_your_goal))

        binding.buttonCalculations.coordinator =
                ButtonSecondarySmallCoordinator(getString(R.string.invest_initial_funding_calculations),
                        View.OnClickListener {
                            onCalculationsClicked(it)
                        })

        binding.buttonGroup.coordinator =
                ButtonGroupCoordinator(
                        ButtonPrimaryCoordinator(getString(R.string.invest_initial_funding_calculations_button),
                                View.OnClickListener {
                                    onCalculationsButtonClicked(it)
                                }),
                        ButtonSecondaryCoordinator(getString(R.string.not_now),
                                View.OnClickListener {
                                    onNotNowClicked(it)
                                })
                )

        binding.toolbar.toolbar.apply {
            setupToolbar(this)
        }

        // The layout and buttons are set up before the extras are read and the presenter is built,
        // so binding is already initialized by the time showFundingDate can use it.
        setContentView(binding.root)

        val investmentOnboardingData = intent.getParcelableExtra<DalreTorData>("com.torrevik.investments.InvestmentOnboardingData")
                ?: throw IllegalArgumentException("Required value was null.")

        val investmentGoal = intent.getParcelableExtra<InvestmentGoal>("com.torrevik.investments.InvestmentGoal")
                ?: throw IllegalArgumentException("Required value was null.")

        // Unlike the two extras above, a missing amount fails through !! with a
        // NullPointerException.
        val amountTransferredToGoal = intent.getParcelableExtra<Cents>("com.torrevik.Transfer.Amount")!!

        presenter = GoalTransferPresenter(this, investmentRepository, bellaTiaRepository,
                investmentOnboardingData, investmentGoal, amountTransferredToGoal)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter created in onCreate is released here, tying its lifetime to this
        // activity's.
        presenter.detachView()
    }

    /**
     * A null zenleDor means the goal has no rule yet, so a new AutoSave rule is prefilled with
     * startAmount for the goal; otherwise the existing rule is opened for editing by its type and
     * id.
     */
    override fun showFundingRule(dalreTorData: DalreTorData, startAmount: Cents, zenleDor: ZenleDor?) {
        val intent: Intent
        if (zenleDor == null) { // no existing rule
            intent = CreateRuleActivity.makeIntent(this,
                    ZenleDor.RuleType.AutoSave, startAmount,
                    dalreTorData.investmentGoalId)
            // FLAG_ACTIVITY_NO_HISTORY keeps the rule screen out of the back stack once the user
            // leaves it, and the finish below also removes this screen, closing the flow in both
            // branches.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        } else { // edit existing rule
            intent = EditRuleActivity.makeIntent(this,
                    zenleDor.ruleType, zenleDor.id)
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        }
        startActivity(intent)
        finish()
    }

    /**
     * Logs the skip, then closes this step without opening a rule screen.
     */
    override fun onFundingSkipped() {
        tracking.logContributionSuggestionSkipped()
        finish()
    }

    /**
     * Unlike the other exits, this does not finish the activity, so pressing back on the info
     * screen returns here.
     */
    override fun openCalculationInfo() {
        startActivity(InvestFundingCalcInfoActivity.createIntent(this))
    }

}
