/*
 * An onboarding screen that splits suggested goals into a savings section and an invest section,
 * each with up to three image badges, a title, a caption and a button. onCreate injects the
 * repositories, builds the view binding, and then creates FentaZaPresenter with this activity as
 * its view. The presenter calls back into the show, hide and open methods to fill the badges,
 * switch a section between dimmed and normal styling, and start the multi-goal screens. Button
 * clicks go straight back to the presenter. The binding is assigned before the presenter is
 * created, so the lateinit views are ready for any callback.
 */
package com.torrevik.onboarding2.welcome.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import activitybase.BaseActivity
import app.common.rxutils.ifNull
import app.components.ButtonPrimaryCoordinator
import app.di.providers.SavingsGoalUseCaseFactory
import app.goals.presenter.FentaZaPresenter
import app.image2.ImageSource
import app.onboarding.binding.SavingsInvestSplitBinding
import app.onboarding.injection2.OnboardingInjector
import app.goals.contracts.FentaZaContract as SavingsInvestSplitPresenter
import app.goals.contracts.FentaZaView as SavingsInvestSplitView
import app.fentaza.factory.FentaZaFactory
import app.ui.view.hide
import app.ui.view.setVisible
import com.torrevik.QApplication
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import com.torrevik.R
import com.torrevik.onboarding2.multiplegoals.views.MultiInvestGoalActivity
import com.torrevik.onboarding2.multiplegoals.views.MultiSavingsGoalActivity
import ui.coordinators.Overlay
import ui.coordinators.ImageShape as Shape
import ui.coordinators.SquircleImageCoordinator
import javax.inject.Inject

class SavingsInvestSplitActivity : BaseActivity(), SavingsInvestSplitView {

    companion object Launcher {
        /**
         * Builds an explicit intent with no extras; this class reads nothing from its launching
         * intent.
         */
        fun createIntent(context: Context) =
            Intent(context, SavingsInvestSplitActivity::class.java)
    }

    /**
     * Not injected: it is built in onCreate from the two injected repositories and detached in
     * onDestroy.
     */
    lateinit var presenter: SavingsInvestSplitPresenter
    @Inject lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    @Inject lateinit var fentaZaRepository: FentaZaFactory

    lateinit var binding: SavingsInvestSplitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is built below, because building it reads the @Inject
        // fields, and lateinit fields throw until they are set.
        OnboardingInjector.injectSavingsInvestSplit(QApplication.applicationComponent, this)
        // Only tracked on first creation, not on restore
        savedInstanceState.ifNull { tracking.logMultipleGoalProgressViewed() }
        binding = SavingsInvestSplitBinding.inflate(layoutInflater).apply {
            initToolbar("", toolbar, false)
            // The savings button sends its click to onContinueClicked and then to
            // presenter.onViewAllSavings.
            sgButton.coordinator = ButtonPrimaryCoordinator(
                getString(R.string.selection_button_title),
                View.OnClickListener(::onContinueClicked)
            )
            // Starts with the same generic title as the savings button. Its click goes through
            // onSkipClicked to presenter.onViewAllInvestments.
            igButton.coordinator = ButtonPrimaryCoordinator(
                getString(R.string.selection_button_title),
                View.OnClickListener(::onSkipClicked)
            )
            // The invest button stays hidden until showContent shows it and gives it the
            // invest title.
            igButton.setVisible(false)
        }
        setContentView(binding.root)
        presenter = FentaZaPresenter(
            this,
            savingsGoalsRepository,
            fentaZaRepository
        )
    }

    /**
     * Back presses are consumed here because super is not called.
     */
    override fun onBackPressed() {
        // do not allow to return from this screen
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's link to this view when the activity is destroyed.
        presenter.detachView()
    }

    override fun showSavingsGoals(savingsGoals: List<SuggestedGoalV2>) {
        // Keeps only goals that have an image URL, in list order, so the !! can't fail. first()
        // throws if no goal has an image. For example, 5 goals with 2 URLs set badges 1 and 2 and
        // leave badge 3 untouched.
        val savingsGoalImages = savingsGoals.filter { it.goalImage?.url != null }
            .map { it.goalImage!!.url!! }
        binding.sgBadge1.coordinator = SquircleImageCoordinator(
            "sgBadge1",
            ImageSource.UrlImage(savingsGoalImages.first()),
            shape = Shape.Squircle()
        )
        // Badges 2 and 3 are only ever made visible here, never hidden; hideEmptyState hides them.
        savingsGoalImages.getOrNull(1)?.let {
            binding.sgBadge2.coordinator = SquircleImageCoordinator(
                "sgBadge2",
                ImageSource.UrlImage(it),
                shape = Shape.Squircle()
            )
            binding.sgBadge2.setVisible(true)
        }
        savingsGoalImages.getOrNull(2)?.let {
            binding.sgBadge3.coordinator = SquircleImageCoordinator(
                "sgBadge3",
                ImageSource.UrlImage(it),
                shape = Shape.Squircle()
            )
            binding.sgBadge3.setVisible(true)
        }
    }

    override fun showInvestmentGoals(investmentGoals: List<SuggestedGoalV2>, withOverlay: Boolean) {
        val investGoalImages = investmentGoals.filter { it.goalImage?.url != null }
            .map { it.goalImage!!.url!! }
        // The third positional argument is the overlay. When withOverlay is true, each invest
        // badge gets a colour overlay; otherwise it gets none.
        binding.igBadge1.coordinator = SquircleImageCoordinator(
            "igBadge1",
            ImageSource.UrlImage(investGoalImages.first()),
            if (withOverlay) Overlay.ColorOverlay() else null,
            Shape.Squircle()
        )
        investGoalImages.getOrNull(1)?.let {
            binding.igBadge2.coordinator = SquircleImageCoordinator(
                "igBadge2",
                ImageSource.UrlImage(it),
                if (withOverlay) Overlay.ColorOverlay() else null,
                Shape.Squircle()
            )
            binding.igBadge2.setVisible(true)
        }
        investGoalImages.getOrNull(2)?.let {
            binding.igBadge3.coordinator = SquircleImageCoordinator(
                "igBadge3",
                ImageSource.UrlImage(it),
                if (withOverlay) Overlay.ColorOverlay() else null,
                Shape.Squircle()
            )
            binding.igBadge3.setVisible(true)
        }
    }

    override fun showSuggestedSavingsGoals(savingsGoals: List<SavingsGoal>) {
        // The caption is picked by count: 1 goal uses after_1, 2 goals use after_2, and anything
        // else uses after_n with the number of remaining goals. For example, 4 goals pass the
        // first name and 3. An empty list falls into else, and first() throws.
        binding.sgCaption.text = when (savingsGoals.size) {
            1 -> getString(R.string.selection_goals_content_after_1, savingsGoals.first().name)
            2 -> getString(R.string.selection_goals_content_after_2, savingsGoals.first().name)
            else ->
                getString(
                    R.string.selection_goals_content_after_n,
                    savingsGoals.first().name,
                    savingsGoals.size - 1
                )
        }
        // Replaces badge 1 with the first chosen goal's image; the !! throws if that goal has no
        // image URL.
        binding.sgBadge1.coordinator = SquircleImageCoordinator(
            "sgBadge1",
            ImageSource.UrlImage(savingsGoals.first().goalImage!!.url!!),
            shape = Shape.Squircle()
        )
        binding.sgCheckmark.setVisible(true)
    }

    /**
     * Dims the savings section: it hides badges 2 and 3 and the button, and greys the background
     * and text.
     */
    override fun hideEmptyState() {
        binding.sgBadge2.setVisible(false)
        binding.sgBadge3.setVisible(false)
        binding.sgButton.hide()
        binding.sgSection.setBackgroundColor(
            ContextCompat.getColor(this, com.torrevik.R.color.torrevik_lumin_97)
        )
        // Title and caption share one dimmed colour. showContent restores black for the
        // invest section only.
        val titleColor = ContextCompat.getColor(this, com.torrevik.R.color.torrevik_lumin_60)
        binding.sgTitle.setTextColor(titleColor)
        binding.sgCaption.setTextColor(titleColor)
    }

    /**
     * Gives the invest section the same dimmed styling but leaves its badges as they are.
     */
    override fun showEmptyState() {
        binding.igButton.hide()
        binding.igSection.setBackgroundColor(
            ContextCompat.getColor(this, com.torrevik.R.color.torrevik_lumin_97)
        )
        val titleColor = ContextCompat.getColor(this, com.torrevik.R.color.torrevik_lumin_60)
        binding.igTitle.setTextColor(titleColor)
        binding.igCaption.setTextColor(titleColor)
    }

    override fun showContent() {
        binding.igButton.setVisible(true)
        // copy keeps the click listener set in onCreate and swaps only the title for the invest
        // wording.
        binding.igButton.coordinator = binding.igButton.coordinator.copy(
            title = getString(R.string.selection_button_title_invest)
        )
        // Undoes showEmptyState's background and text colours, for the invest section only.
        binding.igSection.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        val titleColor = ContextCompat.getColor(this, com.torrevik.R.color.torrevik_black)
        binding.igTitle.setTextColor(titleColor)
        binding.igCaption.setTextColor(titleColor)
    }

    override fun openInvestmentGoals(investmentGoals: List<SuggestedGoalV2>) {
        // The invest goal list goes to the next screen inside its intent.
        startActivity(
            MultiInvestGoalActivity.buildIntent(
                this,
                investmentGoals
            )
        )
    }

    override fun openSavingsGoals(fentaZa: List<SuggestedGoalV2>) {
        startActivity(
            MultiSavingsGoalActivity.createIntent(this, fentaZa)
        )
    }

    /**
     * The unused view parameter is needed so the method reference matches View.OnClickListener.
     */
    private fun onContinueClicked(view: View) {
        presenter.onViewAllSavings()
    }

    private fun onSkipClicked(view: View) {
        presenter.onViewAllInvestments()
    }
}
