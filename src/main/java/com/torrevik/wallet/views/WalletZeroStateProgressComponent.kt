/*
 * Renders a wallet checklist card from the coordinator's zeroStateHolder: a title showing
 * completed and total counts, a progress bar, tappable rows for unfinished steps, and a
 * collapsible list of finished steps. bindView caches the child views. onViewBound then rebuilds
 * both row lists from scratch and refreshes the title, links and bar, skipping any view that
 * bindView has not set yet. Assigning a new coordinator triggers that rebuild at once.
 * buildStateRow maps each step to a label, an icon and an optional coordinator callback. The show
 * and hide links only toggle the completed list's visibility and do not rebuild anything.
 */
package com.torrevik.wallet.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.common.rxutils.exhaustive
import app.component.BaseComponentView
import app.goals.overview.StepState
import app.image2.ImageSource
import app.ui.view.setVisible
import app.wallet2.WalletZeroStateProgressCoordinator
import com.torrevik.R
import com.torrevik.design.qdl2.nonapproved.CardSlimTextIconComponent
import com.torrevik.design.qdl2.nonapproved.CardSlimTextIconDisabledComponent
import com.torrevik.design.qdl2.nonapproved.CardSlimTextIconFilledComponent
import ui.coordinators.CardSlimTextIconCoordinator
import ui.coordinators.CardSlimTextIconDisabledCoordinator
import ui.coordinators.CardSlimTextIconFilledCoordinator
import ui.coordinators.SquircleImageCoordinator

class WalletZeroStateProgressComponent(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    BaseComponentView<WalletZeroStateProgressCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var titleTextView: TextView
    private lateinit var showCompletedTextView: TextView
    private lateinit var hideCompletedTextView: TextView
    private lateinit var progressBar: ProgressBar
    /**
     * Container for steps whose completed flag is not exactly true, so a null flag counts as not
     * done.
     */
    private lateinit var llNotDone: ViewGroup
    /**
     * Container for steps with completed == true; the show and hide links toggle its visibility.
     */
    private lateinit var llDone: ViewGroup

    /**
     * The setter redraws whenever a coordinator is assigned. The default value set here goes
     * straight to the backing field, so it does not run the setter.
     */
    override var coordinator: WalletZeroStateProgressCoordinator = WalletZeroStateProgressCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * Assigns the coordinator after the primary constructor finishes, so the setter's redraw runs
     * against whichever views bindView has set up by then.
     */
    constructor(context: Context, coordinator: WalletZeroStateProgressCoordinator) : this(context) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int get() = R.layout.component_wallet_zero_state_progress
    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_wallet_zero_state_progress

    /**
     * Caches the child views from the inflated layout; onViewBound can only fill views that this
     * method has already assigned.
     */
    override fun bindView(view: View) {
        titleTextView = view.findViewById(R.id.tv_title)
        showCompletedTextView = view.findViewById(R.id.tv_show_completed)
        hideCompletedTextView = view.findViewById(R.id.tv_hide_completed)
        progressBar = view.findViewById(R.id.progress_bar)
        llNotDone = view.findViewById(R.id.ll_not_done)
        llDone = view.findViewById(R.id.ll_done)
    }

    /**
     * When zeroStateHolder is null, nothing is touched and the previously rendered content stays
     * as it was.
     */
    override fun onViewBound() {
        coordinator.zeroStateHolder?.let {
            // Views that are not bound yet are skipped
            if (::llNotDone.isInitialized) {
                llNotDone.apply {
                    // Clears the old rows first so that repeated redraws do not stack duplicates.
                    removeAllViews()
                    // For example, with steps [A completed=true, B completed=null, C
                    // completed=false], only B and C get a row here, in their original order.
                    val buttonViews: List<BaseComponentView<*>> = it.steps.filterNot { it.completed == true }
                        .map { state ->
                            val (labelId, imageId, clickAction) = buildStateRow(coordinator, state)
                            // Locked steps get a disabled card with a lock icon and no click
                            // listener; only unlocked rows are wired to the callback from
                            // buildStateRow.
                            if (state.locked == true) {
                                val image = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_lock_24px, R.color.torrevik_lumin_60))
                                CardSlimTextIconDisabledComponent(
                                    context,
                                    CardSlimTextIconDisabledCoordinator(
                                        squircleCoordinator = image,
                                        text = context.getString(labelId)
                                    )
                                )
                            } else {
                                val image =
                                    SquircleImageCoordinator(image = ImageSource.ResImage(imageId))
                                CardSlimTextIconComponent(
                                    context,
                                    CardSlimTextIconCoordinator(
                                        squircleCoordinator = image,
                                        text = context.getString(labelId),
                                        onClickListener = View.OnClickListener { runClickAction(clickAction, it) }
                                    )
                                )
                            }
                        }
                    // Each row component is inflated before it is attached, so its content exists
                    // by the time it joins the container.
                    for (buttonView in buttonViews) {
                        buttonView.inflate()
                        addView(buttonView)
                    }
                }
            }
            if (::llDone.isInitialized) {
                llDone.apply {
                    removeAllViews()
                    // Completed rows use only the label from buildStateRow and always show a check
                    // icon, so they are not clickable.
                    val completedViews: List<BaseComponentView<*>> = it.steps.filter { it.completed == true }
                            .map { state ->
                                val (labelId, _, _) = buildStateRow(coordinator, state)
                                val image = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_check, R.color.torrevik_lumin_60))
                                CardSlimTextIconFilledComponent(
                                    context,
                                    CardSlimTextIconFilledCoordinator(
                                        squircleCoordinator = image,
                                        text = context.getString(labelId)
                                    )
                                )
                            }
                    for (completedView in completedViews) {
                        completedView.inflate()
                        addView(completedView)
                    }
                }
            }
            if (::titleTextView.isInitialized) {
                // The format arguments are the completed count, then the total step count; for
                // example 2 and 5 for a five-step list with two steps done.
                titleTextView.text = context.getString(R.string.wallet_zero_state_title, it.completedCount, it.steps.size)
            }
            if (::showCompletedTextView.isInitialized) {
                showCompletedTextView.apply {
                    // The listener is reassigned on every redraw and replaces the earlier one. It
                    // passes this link as the view to hide.
                    setOnClickListener { onShowCompletedClick(this) }
                    // Only visible if there is a completed step, and if the done ll is set to hidden
                    setVisible(it.completedCount > 0 && !llDone.isVisible)
                }
            }
            if (::hideCompletedTextView.isInitialized) {
                hideCompletedTextView.apply {
                    setOnClickListener { onHideCompletedClick(this) }
                    // Only visible if there is a completed step and if the donell is set to visible
                    setVisible(it.completedCount > 0 && llDone.isVisible)
                }
            }
            // For example, completedCount 3 with 5 steps gives a progress of 3 out of a maximum of
            // 5.
            if (::progressBar.isInitialized) {
                progressBar.apply {
                    progress = it.completedCount
                    max = it.steps.size
                }
            }
        }
    }

    /**
     * Reveals the completed list, hides the tapped link and shows the opposite link, which mirrors
     * the visibility rule used in onViewBound.
     */
    private fun onShowCompletedClick(view: View) {
        llDone.setVisible(true)
        view.setVisible(false)
        hideCompletedTextView.setVisible(true)
    }

    /**
     * Collapses the completed list and swaps the links back. Unlike onViewBound, this does not
     * check whether any step is completed.
     */
    private fun onHideCompletedClick(view: View) {
        llDone.setVisible(false)
        view.setVisible(false)
        showCompletedTextView.setVisible(true)
    }

    /**
     * Runs the step's coordinator callback when one is set; a null callback makes the tap do
     * nothing.
     */
    private fun runClickAction(onClick: (() -> Unit)?, view: View) {
        onClick?.invoke()
    }

    /**
     * Returns a Triple of string resource, drawable resource and nullable callback. Unfinished
     * rows use all three; completed rows use only the string.
     */
    private fun buildStateRow(coordinator: WalletZeroStateProgressCoordinator, state: StepState) : Triple<Int, Int, (() -> Unit)?> {
        // Some branches depend on step flags. SaveFirstDollarState with jalvotorEnabled picks
        // ic_jalvotor and showPaydayJalvotor, otherwise ic_rules and showRuleCreation.
        // LinkedFundingAccount with isPennyDeposit uses the verify-funding label and
        // showVerifyPennyDeposit, otherwise the link-bank label and showLinkFunding. The account,
        // card, investing and MelnoFen steps switch to upgradeMembership when locked == true.
        // OpenTorrevikAccount and GetTorrevikCard both fall back to showGetCard.
        return when (state) {
            is StepState.VerifyPhoneNumber -> Triple(
                R.string.wallet_zero_state_verify_phone,
                R.drawable.ic_icon_pin_24px,
                coordinator.showEnterPhoneNumber
            )
            is StepState.CreatedSavingsGoal -> Triple(
                R.string.wallet_zero_state_create_goal,
                R.drawable.ic_flag,
                coordinator.showGoalCreation
            )
            is StepState.SaveFirstDollarState -> Triple(
                R.string.wallet_zero_state_create_rule,
                if (state.jalvotorEnabled) R.drawable.ic_jalvotor else R.drawable.ic_rules,
                if (state.jalvotorEnabled) coordinator.showPaydayJalvotor else coordinator.showRuleCreation
            )
            is StepState.LinkedFundingAccount ->
                if (state.isPennyDeposit) Triple(
                        R.string.wallet_zero_state_verify_funding,
                        R.drawable.ic_bank,
                        coordinator.showVerifyPennyDeposit
                    ) else Triple(
                        R.string.wallet_zero_state_link_bank,
                        R.drawable.ic_bank,
                        coordinator.showLinkFunding
                    )
            is StepState.VerifiedEmail -> Triple(
                R.string.wallet_zero_state_verify_email,
                R.drawable.ic_email,
                coordinator.verifyEmail
            )
            is StepState.OpenTorrevikAccount -> Triple(
                R.string.wallet_zero_state_open_torrevik_account,
                R.drawable.ic_flag,
                if (state.locked == true) coordinator.upgradeMembership
                else coordinator.showGetCard
            )
            is StepState.GetTorrevikCard -> Triple(
                R.string.wallet_zero_state_get_card,
                R.drawable.ic_torrevik_card,
                if (state.locked == true) coordinator.upgradeMembership
                else coordinator.showGetCard
            )
            is StepState.StartInvesting -> Triple(
                R.string.wallet_zero_state_make_first_investment,
                R.drawable.ic_chart_24px,
                if (state.locked == true) coordinator.upgradeMembership
                else coordinator.showInvestCreation
            )
            is StepState.SetupMelnoFen -> Triple(
                R.string.wallet_zero_state_setup_dream_team,
                R.drawable.ic_dream_team_duo,
                if (state.locked == true) coordinator.upgradeMembership
                else coordinator.setupMelnoFen
            )
        }.exhaustive
    }
}
