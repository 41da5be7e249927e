/*
 * Shows the introduction page for the QBundle passed in the intent, and when its button is
 * pressed, opens the screen that starts that bundle. onCreate reads the bundle and copies its
 * intro texts and image URL into observable strings for the data-bound layout. openNextScreen
 * picks the next activity from the bundle's concrete type, posts BundleStartedEvent and finishes.
 */
package com.torrevik.bundle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BundleIntroBinding
import app.databinding.ObservableString
import app.goals4.DrawableTinter
import activitybase.BaseActivity
import com.torrevik.R
import com.torrevik.data.models.bundle.CreateInvestmentGoalBundle
import com.torrevik.data.models.bundle.CreateRuleBundle
import com.torrevik.data.models.bundle.CreateSavingsGoalBundle
import com.torrevik.data.models.bundle.QBundle
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import com.torrevik.goals.create.views.GoalCreationActivity
import com.torrevik.goals.suggested.models.SuggestedGoalData
import com.torrevik.main.views.MainActivity
import com.torrevik.rules.create.views.CreateRuleActivity
import eventbus.EventBus
import events.BundleStartedEvent

class BundleIntroActivity : BaseActivity() {

    companion object IntentFactory {

        fun createIntent(context: Context, bundle: QBundle): Intent {
            return Intent(context, BundleIntroActivity::class.java).apply {
                putExtra("com.torrevik.QBundle", bundle)
            }
        }
    }

    /**
     * Set in onCreate from the intent; openNextScreen relies on it being initialised.
     */
    private lateinit var bundle: QBundle

    val headerText = ObservableString()
    val bodyText = ObservableString()
    val buttonText = ObservableString()
    val imageUrl = ObservableString()

    fun openNextScreen() {
        tracking.logBundleIntroButtonClicked()
        // Explicit casts are needed because bundle is a mutable property, which Kotlin will not
        // smart-cast. A bundle of any other type starts no screen, but the event is still posted
        // and the activity still finishes.
        when (bundle) {
            is CreateRuleBundle -> {
                val bundleRule = bundle as CreateRuleBundle
                startActivity(
                        CreateRuleActivity.makeIntent(this, bundleRule.ruleType,
                                forwardIntent = MainActivity.createIntent(this))
                )
            }
            is CreateSavingsGoalBundle -> {
                val bundleGoal = bundle as CreateSavingsGoalBundle
                val data = SuggestedGoalData(bundleGoal.name, bundleGoal.amount,
                        bundleGoal.goalImage, bundleGoal.suggestedRuleType, renvoNorFlowType = RenvoNorFlowType.SAVINGS)
                // Savings goals forward to MainActivity after creation and share view transitions
                // with the goal screen.
                val intent = GoalCreationActivity.makeIntent(this, data, MainActivity.createIntent(this))
                val sharedElements = collectSharedElements().toTypedArray()
                startActivity(intent, ActivityOptionsCompat
                        .makeSceneTransitionAnimation(this, *sharedElements).toBundle())
            }
            is CreateInvestmentGoalBundle -> {
                val bundleGoal = bundle as CreateInvestmentGoalBundle
                val data = SuggestedGoalData(bundleGoal.name, bundleGoal.amount,
                        bundleGoal.goalImage, suggestedTimeHorizon = bundleGoal.suggestedTimeHorizon, renvoNorFlowType = RenvoNorFlowType.INVEST)
                // Unlike the savings branch, no forward intent is passed here, and the time
                // horizon takes the place of the suggested rule type.
                val intent = GoalCreationActivity.makeIntent(this, data)
                val sharedElements = collectSharedElements().toTypedArray()
                startActivity(intent, ActivityOptionsCompat
                        .makeSceneTransitionAnimation(this, *sharedElements).toBundle())
            }
        }
        EventBus.post(BundleStartedEvent)
        // Finishing removes the intro from the back stack, so pressing back on the next screen
        // skips it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<BundleIntroBinding>(this, R.layout.activity_bundle_intro)
        binding.setActivity(this)
        binding.toolbarBinding.toolbar
                .navigationIcon = DrawableTinter.getTintedDrawable(this, R.drawable.ic_white_cross, R.color.primary_text)

        setupToolbar(binding.toolbarBinding.toolbar)

        // requireNotNull throws if the extra is absent, stopping the page before any intro text is
        // read.
        bundle = requireNotNull(intent.getParcelableExtra<QBundle>("com.torrevik.QBundle"))

        // Only a fresh start is logged, so recreating the activity with saved state does not count
        // as a second view.
        if (savedInstanceState == null) {
            tracking.logBundleIntroViewed(QBundle.BundleType.fromBundle(bundle))
        }

        val intro = bundle.intro
        setToolbarTitle(intro.pageTitle)
        imageUrl.set(intro.imageUrl)
        buttonText.set(intro.buttonText)
        headerText.set(intro.header)
        bodyText.set(intro.body)
    }

}
