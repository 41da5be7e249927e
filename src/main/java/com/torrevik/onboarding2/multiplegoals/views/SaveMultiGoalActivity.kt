/*
 * Shows the goals picked in an earlier onboarding step as a list under a title and paragraph, then
 * hands them to a goal creator that reports back through the SuggestedGoalItemView callbacks. The
 * launching intent carries the goals and an investment flag. onCreate reads both, builds every row
 * as not done, and picks AutoSavingsGoalCreator for investment or ManualSavingsGoalCreator
 * otherwise. Each showItemSuggestion call ticks one goal's row by id. showItemEmpty leaves for the
 * membership intro or the savings/invest split screen, chosen by the same flag.
 */
package com.torrevik.onboarding2.multiplegoals.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.recyclerview.widget.LinearLayoutManager

import activitybase.ForwardIntentActivity

import adapters.AdapterFactory
import adapters.ItemAdapter
import app.onboarding.binding.SaveMultiSavingsGoalsBinding
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator
import app.databinding.MergedObservableList
import app.onboarding.goals.ListCellImageProgressCoordinator
import app.goals.suggested.AutoSavingsGoalCreator
import app.goals.suggested.ManualSavingsGoalCreator
import app.image2.ImageSource
import app.onboarding.injection2.OnboardingInjector
import app.soltevio.model.BindableListItem
import app.di.providers.SavingsGoalUseCaseFactory
import fentaza.SuggestedGoalItemView
import fentaza.FentaZaCallbacks

import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import com.torrevik.design.qdl2.components.ParagraphComponent
import com.torrevik.design.qdl2.components.TitleComponent
import com.torrevik.onboarding2.multiplegoals.components.ListCellImageProgressComponent
import com.torrevik.onboarding2.paywall.SelectMembershipIntroActivity
import com.torrevik.onboarding2.welcome.views.SavingsInvestSplitActivity

class SaveMultiGoalActivity : ForwardIntentActivity(), SuggestedGoalItemView {

    companion object {

        /**
         * The goals are copied into an ArrayList because putParcelableArrayListExtra accepts only
         * that type. onCreate reads them back under the same key and requires them to be present.
         */
        fun createIntent(
            context: Context,
            selectedGoals: List<SuggestedGoalV2>,
            isInvestment: Boolean = false,
            forwardIntent: Intent? = null
        ): Intent {
            val intent = ForwardIntentActivity.newIntent(
                context,
                SaveMultiGoalActivity::class.java,
                forwardIntent
            )
            intent.putParcelableArrayListExtra(
                "com.qapial.multiplegoal.FentaZa",
                arrayListOf<SuggestedGoalV2>().also { it.addAll(selectedGoals) }
            )
            intent.putExtra("com.qapial.multiplegoal.SuggestedGoal.isInvest", isInvestment)
            return intent
        }
    }

    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    lateinit var presenter: FentaZaCallbacks
    lateinit var binding: SaveMultiSavingsGoalsBinding

    /**
     * Read from the intent in onCreate; it decides both which goal creator is built and where
     * showItemEmpty navigates.
     */
    private var isInvest = false

    /**
     * Holds only the goal rows. The adapter places it after the title and paragraph, so replacing
     * its items updates just that section of the list.
     */
    private val itemsSubject = ObservableDiffList<BindableListItem>(
        DiffCallbacks.createDiffCallback()
    )

    /**
     * Pairs each goal with whether its row shows as done; the order is the intent's order, since
     * every update only maps over the list.
     */
    private lateinit var selectedGoals: List<Pair<SuggestedGoalV2, Boolean>>

    private fun createGoalCell(suggestedGoal: SuggestedGoalV2, progressDone: Boolean): ListCellImageProgressComponent {
        val coordinator = ListCellImageProgressCoordinator(
            id = suggestedGoal.id.toString(),
            squircleImageCoordinator = SquircleImageCoordinator(
                image = ImageSource.UrlImage(suggestedGoal.goalImage!!.url!!),
                shape = ImageShape.Squircle()
            ),
            title = suggestedGoal.name,
            progressDone = progressDone
        )
        return ListCellImageProgressComponent(
            context = this,
            coordinator = coordinator
        )
    }

    private fun createLayoutAnimation(): LayoutAnimationController {
        return AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down)
    }

    /**
     * With isInvest the next screen is the membership intro; otherwise the savings/invest split
     * starts with NEW_TASK and CLEAR_TOP flags. This screen finishes in both cases.
     */
    override fun showItemEmpty() {
        if (isInvest) startActivity(SelectMembershipIntroActivity.createIntent(this))
        else startActivity(SavingsInvestSplitActivity.createIntent(this).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
        finishActivity()
    }

    override fun showItemSuggestion(suggestedGoal: SuggestedGoalV2) {
        // Done flags only turn on, and an id that matches no goal leaves every flag as it was.
        // With goals A, B, C all false, a call for B gives false, true, false, and a later call
        // for C gives false, true, true.
        selectedGoals = selectedGoals.map { 
            Pair(it.first, it.second || it.first.id == suggestedGoal.id)
        }
        // Every row is rebuilt from selectedGoals and set on the main thread, since this callback
        // is not assumed to arrive there.
        runOnUiThread { 
            itemsSubject.setItems(
                selectedGoals.map { createGoalCell(it.first, it.second).createViewModel() }
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        OnboardingInjector.injectSaveMultiGoal(QApplication.applicationComponent, this)

        // A missing goal extra makes requireNotNull throw IllegalArgumentException; each goal
        // starts with its done flag false.
        val goals = requireNotNull(intent.getParcelableArrayListExtra<SuggestedGoalV2>("com.qapial.multiplegoal.FentaZa"))
        selectedGoals = goals.toList().map { Pair(it, false) }
        isInvest = intent.getBooleanExtra("com.qapial.multiplegoal.SuggestedGoal.isInvest", false)

        binding = SaveMultiSavingsGoalsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recycler.layoutManager = LinearLayoutManager(this)

        val adapter = ItemAdapter(AdapterFactory.create())
        binding.recycler.adapter = adapter

        adapter.setItems(
            MergedObservableList<BindableListItem>()
                .addItem(
                TitleComponent(
                    context = this,
                    coordinator = TitleCoordinator(
                        title = getString(com.torrevik.R.string.save_multi_goals_title)
                    )
                ).createViewModel()
                ).addItem(
                    ParagraphComponent(
                        context = this,
                        coordinator = ParagraphCoordinator(
                            text = getString(com.torrevik.R.string.save_multi_goals_content)
                        )
                    ).createViewModel()
                ).addObservableList(itemsSubject)
        )

        itemsSubject.setItems(selectedGoals.map { createGoalCell(it.first, false).createViewModel() })

        // selectedGoals and the rows are set before the creator is built, so a callback into
        // showItemSuggestion does not find the lateinit unset.
        presenter = if (isInvest) {
            AutoSavingsGoalCreator(
                this,
                savingsGoalsRepository,
                selectedGoals.map { it.first }
            )
        } else {
            ManualSavingsGoalCreator(
                this,
                savingsGoalsRepository,
                selectedGoals.map { it.first }
            )
        }

        // Scheduled last, so the fall-down animation plays over the initial rows on first layout.
        binding.recycler.layoutAnimation = createLayoutAnimation()
        binding.recycler.scheduleLayoutAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    // Back navigation is disabled on this onboarding step.
    override fun onBackPressed() {
    }
}
