/*
 * Shows a screen of suggested goals in a RecyclerView, passes taps to a presenter, and implements
 * view callbacks that open goal creation, onboarding progress or a confirmation dialog. onCreate
 * must run first: it injects dependencies, reads the entry point from the intent, binds the layout
 * and builds the presenter. subscribeToRequest turns a view state into a flat list of header,
 * paragraph, quick-start, section and paired suggestion-card items. A tapped card records its
 * image view so a later goal-creation launch can use a shared-element transition.
 */
package com.torrevik.goals.suggested.views

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.soltevio.model.BindableListItem
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.goals.create.views.GoalCreationActivity
import com.torrevik.goals.suggested.models.SuggestedGoalData
import com.torrevik.investments.models.DalreTorData
import com.torrevik.onboarding.views.OnboardingProgressActivity
import app.databinding.RecyclerToolbarBinding2
import app.dialog.Dialogs
import goals3.GoalSuggestionCardItem
import goals3.QuickStartGoalsItem
import app.goals.suggested2.FentaZaPresenter
import app.goals.view.SuggestedGoalView
import app.goals.view.FentaZaBaseView
import app.di.factories.InvestmentUseCaseFactory
import io.reactivex.Observable
import javax.inject.Inject
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.listitems.H2ViewModel
import app.listitems.ParagraphBViewModel
import app.list.ListViewModel
import app.goals4.EntryPoint
import app.goals4.ViewTransitionPair
import app.resources.ResourceProvider
import app.data.ToggleState
import app.fentaza.factory.FentaZaFactory
import goals.suggestions.GoalSuggestionsViewState
import app.viewmodel.SectionTitleSubtitleViewModel

class GoalSuggestionsActivity() : ForwardIntentActivity(), FentaZaBaseView, ListViewModel {

    @Inject internal lateinit var fentaZaRepository: FentaZaFactory
    @Inject internal lateinit var investmentRepository: InvestmentUseCaseFactory
    @Inject internal lateinit var appSessionState: ToggleState
    @Inject internal lateinit var resourceProvider: ResourceProvider

    private lateinit var recyclerView: RecyclerView
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create<BindableListItem>())
    private lateinit var presenter: SuggestedGoalView
    private lateinit var contextOrigin: EntryPoint
    /**
     * Set by a suggestion-card click and not reset here, so it decides whether later goal-creation
     * launches use a transition.
     */
    private var sharedImageView: View? = null

    /**
     * Lazy, so it is first read in onCreate after injection and contextOrigin are set; reading it
     * earlier would hit uninitialised lateinit fields. It is true only when the toggle is disabled
     * and the origin is not ONBOARDING, and the same value goes to the toolbar and the presenter.
     */
    private val shouldShowCancelSetup: Boolean by lazy {
        !(appSessionState.isEnabled() || contextOrigin == EntryPoint.ONBOARDING)
    }

    private fun createLayoutAnimation(): LayoutAnimationController {
        return AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down)
    }

    override fun showSuggestedGoalData(suggestedGoalData: SuggestedGoalData) {
        // The boolean tells makeIntent whether an image view was recorded for the shared
        // transition.
        startActivityWithTransition(GoalCreationActivity.makeIntent(this, suggestedGoalData, forwardIntent, sharedImageView != null))
    }

    private fun startActivityWithTransition(intent: Intent) {
        if (sharedImageView != null) {
            // Adds the recorded image, under the transition_key_image name, to the elements from
            // collectSharedElements, then spreads them into the vararg scene transition.
            val transitions = collectSharedElements()
            transitions.add(ViewTransitionPair(sharedImageView!!, getString(R.string.transition_key_image)))
            val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, *transitions.toTypedArray())
            startActivity(intent, activityOptions.toBundle())
        } else {
            startActivity(intent)
        }
    }

    override fun showDalreTor(dalreTorData: DalreTorData) {
        startActivity(OnboardingProgressActivity.createInvestmentIntent(this, dalreTorData))
    }

    override fun showSuggestedBelriLio(suggestedGoalData: SuggestedGoalData) {
        // Always passes false and starts without options, so this path never uses a shared-element
        // transition.
        startActivity(GoalCreationActivity.makeIntent(this, suggestedGoalData, forwardIntent, false))
    }

    override fun getAdapter(): ItemAdapter<*> {
        return adapter
    }

    override fun subscribeToRequest(contextOrigin: EntryPoint, viewState: GoalSuggestionsViewState) {
        setDynamicTitle(viewState.title)
        // The animation is set before the items are replaced and scheduled after, so the new list
        // animates in.
        recyclerView.layoutAnimation = createLayoutAnimation()
        adapter.setItems(ArrayList<BindableListItem>().apply {
            add(H2ViewModel(viewState.title))
            add(ParagraphBViewModel(viewState.subtitle))
            add(QuickStartGoalsItem(
                    resourceProvider,
                    viewState.quickStartGoals,
                    viewState.retirementGoal,
                    { t -> presenter.showSuggestedGoalEdit(t) },
                    { g -> presenter.showInvestmentGoal(g) }
            ))
            add(SectionTitleSubtitleViewModel(this@GoalSuggestionsActivity, viewState.suggestionsTitle, viewState.suggestionsSubtitle))
            // Suggestion cards are laid out two per row
            viewState.suggestions.map { suggestedGoal ->
                GoalSuggestionCardItem.GoalSuggestionCardData(
                        suggestedGoal.name,
                        suggestedGoal.goalHint,
                        suggestedGoal.goalImage?.url ?: "",
                        View.OnClickListener { view ->
                            findSharedImageView(view)
                            presenter.showGoalDetails(suggestedGoal)
                        }
                )
            }.windowed(2, step = 2, partialWindows = true) {
                add(GoalSuggestionCardItem(it.first(), if (it.size > 1) it[1] else null))
            }
        })
        recyclerView.scheduleLayoutAnimation()
    }

    override fun observeEligibility(): Observable<Boolean> {
        // Shows the cancel-setup message with continue-setup as the negative button and returns
        // the builder's Observable.
        return Dialogs.ConfirmDialogBuilder(this)
                .setMessageRes(R.string.cancel_setup_message)
                .setNegativeButton(R.string.continue_setup)
                .show
    }

    override fun onBackPressed() {
        // Back navigation only proceeds when clearIndex returns true.
        if (presenter.clearIndex()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.getApplicationComponent().inject(this)
        // Logged only on a fresh start, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            tracking.logGoalSuggestionViewed()
        }

        // Reads the ordinal written by createIntent, defaulting to UNSPECIFIED; values() is
        // indexed directly, so the extra must be a valid ordinal.
        val origin = intent.getIntExtra("com.torrevik.ContextOrigin", EntryPoint.UNSPECIFIED.ordinal)
        contextOrigin = EntryPoint.values()[origin]

        val binding: RecyclerToolbarBinding2 = DataBindingUtil.setContentView(this, R.layout.activity_recycler_toolbar_mvp)
        recyclerView = binding.recyclerView
        binding.setViewModel(this)

        setupCollapsingToolbar("", binding.toolbarBinding.toolbar, binding.recyclerView, shouldShowCancelSetup)

        presenter = FentaZaPresenter(
                view = this,
                contextOrigin = contextOrigin,
                fentaZaRepository = fentaZaRepository,
                investmentRepository = investmentRepository,
                tracking = tracking,
                shouldWeAllowBack = shouldShowCancelSetup
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view so the presenter stops referring to a destroyed activity.
        presenter.detachView()
    }

    private fun findSharedImageView(view: View) {
        // Tries goal_image first and falls back to second_goal_image; the result is null if the
        // tapped view holds neither.
        sharedImageView = view.findViewById<View>(R.id.goal_image)
                ?: view.findViewById(R.id.second_goal_image)
    }

    companion object {

        /**
         * Stores the entry point as an ordinal under the same key that onCreate reads;
         * forwardIntent is handed to the base activity's intent builder.
         */
        fun createIntent(context: Context, contextOrigin: EntryPoint, forwardIntent: Intent? = null): Intent {
            return ForwardIntentActivity.newIntent(context, GoalSuggestionsActivity::class.java, forwardIntent).apply {
                putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
            }
        }
    }

}
