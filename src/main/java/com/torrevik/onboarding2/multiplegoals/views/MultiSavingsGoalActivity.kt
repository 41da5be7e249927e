/*
 * Shows a list of suggested savings goals, lets the user pick several, and passes the picks to the
 * next screen. onCreate reads the goals from the intent and hands them to a SelectedGoalsPresenter
 * built with this activity as its view. The presenter then calls the overridden view methods:
 * showSuggestionChanges rebuilds the list, showSelectedCount updates the bottom button,
 * showSuggestionReplaced opens the edit screen, and showSuggestions moves on. Row taps are routed
 * back into presenter methods. The edit screen's result returns to the presenter through
 * onActivityResult, and the back button honours an optional forward intent.
 */
package com.torrevik.onboarding2.multiplegoals.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.ForwardIntentActivity
import app.common.rxutils.formatDollars
import app.common.rxutils.ifNull
import app.common.rxutils.ifTrue
import app.components.ButtonPrimaryCoordinator
import app.components.ListCellImageCoordinator
import app.components.ListTitleValueCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.databinding.MergedObservableList
import app.goals.suggested.SelectedGoalsPresenter
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.goals4.ViewTransitionPair
import app.image2.ImageSource
import app.onboarding.binding.MultiSavingsGoalsBinding
import app.onboarding.goals.GoalSuggestionCoordinator
import app.soltevio.model.BindableListItem
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import com.torrevik.design.qdl2.components.ListCellImageComponent
import com.torrevik.design.qdl2.components.ListTitleValueComponent
import com.torrevik.design.qdl2.components.ParagraphComponent
import com.torrevik.design.qdl2.components.TitleComponent
import com.torrevik.R
import com.torrevik.onboarding2.multiplegoals.components.GoalSuggestionComponent
import adapters.AdapterFactory
import adapters.ItemAdapter
import fentaza.SuggestedGoalPickerView
import fentaza.FentaZaListView
import fentaza.SuggestedHolder
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator

/**
 * Serves as the FentaZaListView that the presenter drives, while ForwardIntentActivity supplies
 * forwardIntent and newIntent, used by back handling and createIntent.
 */
class MultiSavingsGoalActivity : ForwardIntentActivity(), FentaZaListView {
    // Illustration of the last clicked goal, shared with the edit screen transition
    private var illustrationView: View? = null

    /**
     * Assigned in onCreate only after the binding exists, so every view callback and click handler
     * relies on onCreate having finished.
     */
    lateinit var presenter: SuggestedGoalPickerView
    lateinit var binding: MultiSavingsGoalsBinding

    /**
     * The one adapter attached to the recycler; its items are the merged list of the four sections
     * below.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    /**
     * The sections are merged at the end of onCreate in this order: title, custom goals,
     * recommendation header, suggested goals. That order is the on-screen order, and
     * showSuggestionChanges refills each section separately.
     */
    private val titleItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val customItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val recommendedItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val suggestedItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the overview event only on a fresh start; after a recreation savedInstanceState is
        // non-null and nothing is logged.
        savedInstanceState.ifNull { tracking.logMultipleGoalOverviewViewed("savings") }

        // Retrieve all the data passed in
        val suggested = requireNotNull(intent.getParcelableArrayListExtra<SuggestedGoalV2>(EXTRA_SUGGEST_GOALS)).toList()

        // Content is set inside apply, so the toolbar is set up and the root attached before the
        // recycler and button are configured.
        binding = MultiSavingsGoalsBinding.inflate(layoutInflater).apply {
            setupCollapsingToolbar("", toolbar, recycler, true)
            setContentView(root)

            // A vertical linear layout, so the merged sections stack top to bottom.
            recycler.layoutManager = LinearLayoutManager(this@MultiSavingsGoalActivity)

            ItemAdapter<BindableListItem>(AdapterFactory.create()).apply {
                recycler.adapter = adapter
            }

            // This click listener persists because showSelectedCount later copies the coordinator
            // and changes only the title and the enabled flag.
            button.coordinator = ButtonPrimaryCoordinator(
                    onClickListener = View.OnClickListener { onBottomButtonClick() })
        }

        // Distribute it to the presenter
        presenter = SelectedGoalsPresenter(
                this,
                suggested,
                tracking
        )

        // Finally wire it up
        adapter.setItems(MergedObservableList<BindableListItem>()
                .addObservableList(titleItems)

                .addObservableList(customItems)

                .addObservableList(recommendedItems)

                .addObservableList(suggestedItems))

    }

    /**
     * Runs on every destroy, including configuration changes; a recreated activity builds a fresh
     * presenter in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Reachable only while the button is enabled, which showSelectedCount allows for a count above
     * zero.
     */
    private fun onBottomButtonClick() {
        presenter.showSuggestionPicker()
    }

    /**
     * Rebuilds all four sections from the holders each time it is called, so a row's icon,
     * subtitle and listeners always reflect the latest selection state.
     */
    override fun showSuggestionChanges(
            fentaZa: List<SuggestedHolder>,
            customGoals: List<SuggestedHolder>,
            animate: Boolean
    ) {
        // Animate the changes, if required
        animate.ifTrue {
            // The layout animation is scheduled before the sections are refilled, so the next
            // layout pass animates the new rows in.
            binding.recycler.apply {
                layoutAnimation = createLayoutAnimation()
                scheduleLayoutAnimation()
            }
        }

        // Update all the items that we have
        titleItems.setItems(listOf(
                TitleComponent(this, TitleCoordinator(getString(R.string.multi_goals_title))).createViewModel(),
                ParagraphComponent(this, ParagraphCoordinator(getString(R.string.multi_goals_content))).createViewModel(),
                ListCellImageComponent(this, ListCellImageCoordinator(
                        title = getString(R.string.multi_goals_create_new),
                        squircleImageCoordinator = SquircleImageCoordinator(
                                image = ImageSource.ResImage(R.drawable.ic_create_your_own),
                                shape = ImageShape.Squircle()),
                        clickListener = View.OnClickListener { view -> onCreateGoalClick(view) })).createViewModel()
        ))

        // A goal with no image or no image URL falls back to the placeholder resource. The same id
        // is given to both the row and its image.
        customItems.setItems(
                customGoals.map { holder ->
                    return@map GoalSuggestionComponent(this, GoalSuggestionCoordinator(
                            id = holder.current.id.toString(),
                            squircleImageCoordinator = SquircleImageCoordinator(
                                    id = holder.current.id.toString(),
                                    image = holder.current.goalImage?.url?.let { ImageSource.UrlImage(it) } ?: ImageSource.ResImage(com.torrevik.R.drawable.ic_goal_image_placeholder_medium),
                                    shape = ImageShape.Squircle()
                            ),
                            title = holder.current.name,
                            subtitle = if (holder.current.recommendedTargetAmount?.isGreaterThanZero() == true) {
                                // Shown only when the recommended amount is non-null and greater
                                // than zero; a null or zero amount gives the "tap to edit" text
                                // instead.
                                getString(R.string.multi_goals_suggestion_sub, formatDollars(holder.current.recommendedTargetAmount))
                            } else {
                                // The fallback subtitle for goals with no positive recommended
                                // amount.
                                getString(R.string.tap_to_edit)
                            },
                            iconImageCoordinator = SquircleImageCoordinator(
                                    image = ImageSource.ResImage(
                                            if (holder.isSelected) R.drawable.ic_suggested_goal_check
                                            else R.drawable.ic_suggested_goal_plus)),
                            onClickListener = View.OnClickListener { view -> onCustomGoalClick(view, holder) },
                            checkClickListener = View.OnClickListener { onCustomGoalCheckClick(holder) }
                    )).createViewModel()
                })

        // The header's action label compares the selected count with the total. With 3 of 3
        // selected it reads "clear", with 2 of 3 it reads "select all", and an empty list (0 of 0)
        // also reads "clear".
        recommendedItems.setItems(listOf(
                ListTitleValueComponent(this, ListTitleValueCoordinator(
                        title = getString(R.string.multi_goals_our_recommendation),
                        value = getString(
                                if (fentaZa.filter { it.isSelected }.size == fentaZa.size) R.string.multi_goals_clear
                                else R.string.multi_goals_select_all
                        ),
                        onClickListener = View.OnClickListener { onSelectAllClick(fentaZa) }))
                        .createViewModel()
        ))

        // Built exactly like the custom rows; only the click handlers differ, and those still call
        // the same presenter methods.
        suggestedItems.setItems(
                fentaZa.map { holder ->
                    return@map GoalSuggestionComponent(this, GoalSuggestionCoordinator(
                            id = holder.current.id.toString(),
                            squircleImageCoordinator = SquircleImageCoordinator(
                                    id = holder.current.id.toString(),
                                    image = holder.current.goalImage?.url?.let { ImageSource.UrlImage(it) } ?: ImageSource.ResImage(com.torrevik.R.drawable.ic_goal_image_placeholder_medium),
                                    shape = ImageShape.Squircle()
                            ),
                            title = holder.current.name,
                            subtitle = if (holder.current.recommendedTargetAmount?.isGreaterThanZero() == true) {
                                getString(R.string.multi_goals_suggestion_sub, formatDollars(holder.current.recommendedTargetAmount))
                            } else {
                                getString(R.string.tap_to_edit)
                            },
                            iconImageCoordinator = SquircleImageCoordinator(
                                    image = ImageSource.ResImage(
                                            if (holder.isSelected) R.drawable.ic_suggested_goal_check
                                            else R.drawable.ic_suggested_goal_plus)),
                            onClickListener = View.OnClickListener { view -> onSuggestionClick(view, holder) },
                            checkClickListener = View.OnClickListener { onSuggestionCheckClick(holder) }
                    )).createViewModel()
                })

    }

    /**
     * findViewById returns null if the row has no illustration child, and showSuggestionReplaced
     * then opens the edit screen without a shared-element transition.
     */
    private fun onCreateGoalClick(view: View) {
        // Save the view for animating out the element
        illustrationView = view.findViewById(com.torrevik.R.id.illustration)
        // Passes the default new-goal name to the presenter instead of a holder.
        presenter.filterSuggestions(getString(R.string.new_savings_goal_name))
    }


    /**
     * Stores the tapped row's illustration before calling the presenter, which may respond through
     * showSuggestionReplaced and animate from it.
     */
    private fun onCustomGoalClick(view: View, holder: SuggestedHolder) {
        illustrationView = view.findViewById(com.torrevik.R.id.illustration)

        presenter.addSuggestion(holder)
    }


    /**
     * The same flow as a custom-goal tap, for recommended suggestions.
     */
    private fun onSuggestionClick(view: View, holder: SuggestedHolder) {
        illustrationView = view.findViewById(com.torrevik.R.id.illustration)

        presenter.addSuggestion(holder)
    }


    /**
     * The check icon always calls removeSuggestion, whether the icon shows a check or a plus.
     */
    private fun onSuggestionCheckClick(holder: SuggestedHolder) {
        presenter.removeSuggestion(holder)
    }

    private fun onCustomGoalCheckClick(holder: SuggestedHolder) {
        presenter.removeSuggestion(holder)
    }

    /**
     * Receives the holder list captured when the header was built; each showSuggestionChanges call
     * rebuilds this listener with the current list.
     */
    private fun onSelectAllClick(fentaZa: List<SuggestedHolder>) {
        when {
            // If every holder is selected (for example 4 of 4, or an empty list),
            // presenter.showNoSuggestions is called; otherwise presenter.clearSuggestions is
            // called.
            fentaZa.filter { it.isSelected }.size.equals(fentaZa.size) -> {
                presenter.showNoSuggestions()
            }

            else -> {
                presenter.clearSuggestions()
            }
        }
    }


    /**
     * This activity is not finished here, so pressing back on the next screen returns to this
     * list.
     */
    override fun showSuggestions(selectedGoals: List<SuggestedGoalV2>) {
        // Send the final list of selected suggestions to the next screen
        startActivity(SaveMultiGoalActivity.createIntent(this, selectedGoals))
    }

    /**
     * For example, 0 gives the "add goals" title with the button disabled, 1 gives the singular
     * text with the count, and 5 gives the plural text with 5.
     */
    override fun showSelectedCount(count: Int) {
        val (text, enabled) = when {
            count == 0 -> getString(R.string.button_add_goals) to false
            count == 1 -> getString(R.string.button_add_goal_to_plan, count) to true
            else -> getString(R.string.button_add_goals_to_plan, count) to true
        }
        // Copying keeps the click listener set in onCreate and changes only the title and the
        // enabled state.
        binding.button.coordinator = binding.button.coordinator.copy(
                title = text,
                isEnabled = enabled)
    }

    /**
     * Opens the edit screen for a result under RESULT_CODE_DETAILS, so its answer comes back
     * through onActivityResult.
     */
    override fun showSuggestionReplaced(current: SuggestedGoalV2, replaced: SuggestedGoalV2?) {
        val intent = EditStartingGoalActivity.createIntent(this, current, replaced)
        // The scene transition is used only when a tap has stored an illustration view; otherwise
        // the screen opens with a plain start.
        if (illustrationView != null) {
            // First gather the list of shared views to animate
            val views = collectSharedElements()

            // Add the illustration with the global transition key
            views.add(ViewTransitionPair(illustrationView!!, getString(com.torrevik.R.string.transition_key_image)))

            // Before actually doing the animated scene
            val option = ActivityOptionsCompat.makeSceneTransitionAnimation(this, *views.toTypedArray())
            // The illustration is added after the other shared elements, keyed by the
            // transition-key string resource.
            startActivityForResult(intent, RESULT_CODE_DETAILS, option.toBundle())
        } else {
            // Same request code, so the result is handled the same way with or without the
            // animation.
            startActivityForResult(intent, RESULT_CODE_DETAILS)
        }
    }

    /**
     * Only an OK result for the details request code is forwarded; cancellations and other codes
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // The edited goal is required, and requireNotNull throws if data or that extra is
            // missing. The original goal is optional and may be passed as null.
            Activity.RESULT_OK == resultCode && RESULT_CODE_DETAILS == requestCode -> {
                presenter.showReplaceConfirm(
                        requireNotNull(data?.getParcelableExtra<SuggestedGoalV2>("com.qapial.multiplegoal.SuggestedGoal")),
                        data?.getParcelableExtra<SuggestedGoalV2>("com.qapial.multiplegoal.SuggestedGoal.original")
                )
            }
        }
    }

    /**
     * Loads the fall-down layout animation from resources each time changes are animated.
     */
    @SuppressLint("ResourceType")
    private fun createLayoutAnimation(): LayoutAnimationController? = AnimationUtils.loadLayoutAnimation(this, com.torrevik.R.anim.layout_animation_fall_down)


    /**
     * When a forward intent was supplied, back starts it and finishes this screen instead of
     * returning to the previous one.
     */
    override fun onBackPressed() {
        when (forwardIntent) {
            null -> {
                super.onBackPressed()
            }
            else -> {
                startActivity(forwardIntent)
                finish()
            }
        }
    }

    companion object {
        /**
         * Extra key under which createIntent stores the goals that onCreate requires.
         */
        private const val EXTRA_SUGGEST_GOALS = "com.qapial.multiplegoal.FentaZa"
        /**
         * Request code that tags the edit-screen launch and is matched in onActivityResult.
         */
        private const val RESULT_CODE_DETAILS = 24

        /**
         * Copies the goals into an ArrayList, the type putParcelableArrayListExtra takes. Leaving
         * forwardIntent null keeps normal back behaviour.
         */
        fun createIntent(context: Context, goals: List<SuggestedGoalV2>, forwardIntent: Intent? = null): Intent = ForwardIntentActivity.newIntent(context, MultiSavingsGoalActivity::class.java, forwardIntent).apply {
            putParcelableArrayListExtra(EXTRA_SUGGEST_GOALS, ArrayList<SuggestedGoalV2>().apply { addAll(goals) })
        }
    }
}
