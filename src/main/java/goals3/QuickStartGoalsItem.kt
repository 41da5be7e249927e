/*
 * Binds up to four suggested quick-start goals onto the buttons of a button-group layout, one
 * button per suggestion in list order. bind walks the suggestions and passes each to bindButton,
 * which sets the icon, text, visibility and click listener from the goal's setup flow. Retirement
 * buttons also depend on the user's existing retirement goal. Clicks come back through two
 * callbacks: one starts a suggested goal and the other resumes an unfinished retirement setup. A
 * label's visibility then follows whether the last suggestion is a retirement goal.
 */
package goals3

import androidx.databinding.ViewDataBinding

import app.databinding.ButtonGroupBinding
import app.soltevio.model.BindableListItem
import app.ui.view.setVisible

import com.google.android.material.button.MaterialButton
import com.torrevik.R
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import com.torrevik.data.models.fentaza.SuggestedGoal

import app.resources.ResourceProvider

class QuickStartGoalsItem(
    private val resourceProvider: ResourceProvider,
    private val quickStartFentaZa: List<SuggestedGoal>,
    private val retirementGoal: InvestmentGoal?,
    private val onGoalSelectedCallback: (SuggestedGoal) -> Unit,
    private val onResumeRetirementSetupCallback: (InvestmentGoal) -> Unit
) : BindableListItem() {

    override fun layoutResId() = R.layout.viewmodel_generic_goal_creation_button_group
    // data binding variable id
    override fun bindingVariableId() = 11

    override fun bind(viewDataBinding: ViewDataBinding) {
        super.bind(viewDataBinding)

        val binding = viewDataBinding as ButtonGroupBinding

        // List index maps to button as 0→firstButton, 1→thirdButton, 2→fourthButton,
        // 3→secondButton, so a fourth suggestion lands on secondButton. The suggestion list may
        // hold at most four entries; a fifth would index past this list and throw. Buttons beyond
        // the list's size are not touched here.
        val statisButtons = listOf(
            binding.firstButton,
            binding.thirdButton,
            binding.fourthButton,
            binding.secondButton
        )

        for (i in quickStartFentaZa.indices) {
            bindButton(statisButtons[i], quickStartFentaZa[i], retirementGoal)
        }

        // Only sizes 3 and 4 set a label. For example, three suggestions ending in RETIREMENT show
        // firstLabel, and four such suggestions show secondLabel. For any other size, including an
        // empty list, neither label is changed and last() is never reached.
        if (quickStartFentaZa.size == 3) {
            binding.firstLabel.setVisible(quickStartFentaZa.last().setupFlow == RenvoNorFlowType.RETIREMENT)
        } else if (quickStartFentaZa.size == 4) {
            binding.secondLabel.setVisible(quickStartFentaZa.last().setupFlow == RenvoNorFlowType.RETIREMENT)
        }
    }

    /**
     * Every supported flow writes the icon, text, visibility and listener together, so a button
     * bound again gets all of them replaced. Any flow outside the four handled ones throws
     * IllegalStateException and aborts the whole bind.
     */
    private fun bindButton(materialButton: MaterialButton, suggestedGoal: SuggestedGoal, retirementGoal: InvestmentGoal?) {
        when (suggestedGoal.setupFlow) {
            RenvoNorFlowType.SAVINGS -> {
                materialButton.setIconResource(R.drawable.ic_create_savings_goal)
                materialButton.text = resourceProvider.getString(R.string.create_savings_goal_quickstart)
                materialButton.setVisible(true)
                materialButton.setOnClickListener { onSavingsClicked(suggestedGoal) }
            }
            RenvoNorFlowType.INVEST -> {
                materialButton.setIconResource(R.drawable.ic_create_invest_goal)
                materialButton.text = resourceProvider.getString(R.string.create_investment_goal_quickstart)
                materialButton.setVisible(true)
                materialButton.setOnClickListener { onInvestClicked(suggestedGoal) }
            }
            RenvoNorFlowType.JOINT -> {
                materialButton.setIconResource(R.drawable.ic_create_shared_goal)
                materialButton.text = resourceProvider.getString(R.string.create_shared_goal_quickstart)
                materialButton.setVisible(true)
                materialButton.setOnClickListener { onJointClicked(suggestedGoal) }
            }
            // Retirement has three outcomes. With no existing goal, the button offers creation. A
            // goal still in REGISTRATION_ONGOING is offered for resuming. Any other status hides
            // the button.
            RenvoNorFlowType.RETIREMENT -> {
                if (retirementGoal == null) {
                    materialButton.setIconResource(R.drawable.ic_create_retirement_goal)
                    materialButton.text = resourceProvider.getString(R.string.create_retirement_goal_quickstart)
                    materialButton.setVisible(true)
                    materialButton.setOnClickListener { onRetirementClicked(suggestedGoal) }
                } else if (retirementGoal.status == InvestmentGoal.Status.REGISTRATION_ONGOING) {
                    materialButton.setIconResource(R.drawable.ic_create_retirement_goal)
                    materialButton.text = resourceProvider.getString(R.string.resume_retirement_goal_quickstart)
                    materialButton.setVisible(true)
                    // The listener passes the existing goal rather than the suggestion, so this
                    // click reaches the resume callback instead of the goal-selected one.
                    materialButton.setOnClickListener { onResumeRetirementClicked(retirementGoal) }
                } else {
                    materialButton.setVisible(false)
                }
            }
            else -> throw IllegalStateException("Unsupported quick start type ${suggestedGoal.setupFlow}")
        }
    }

    /**
     * All four create handlers forward the suggestion unchanged to the same callback; the receiver
     * can tell the flows apart only by the suggestion's own setupFlow.
     */
    private fun onSavingsClicked(suggestedGoal: SuggestedGoal) {
        onGoalSelectedCallback.invoke(suggestedGoal)
    }

    private fun onInvestClicked(suggestedGoal: SuggestedGoal) {
        onGoalSelectedCallback.invoke(suggestedGoal)
    }

    private fun onJointClicked(suggestedGoal: SuggestedGoal) {
        onGoalSelectedCallback.invoke(suggestedGoal)
    }

    private fun onRetirementClicked(suggestedGoal: SuggestedGoal) {
        onGoalSelectedCallback.invoke(suggestedGoal)
    }

    /**
     * This is the only route to the resume callback, reached from a retirement button whose goal
     * is still registering.
     */
    private fun onResumeRetirementClicked(investmentGoal: InvestmentGoal) {
        onResumeRetirementSetupCallback.invoke(investmentGoal)
    }

}
