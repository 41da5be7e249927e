package contributioncomponents

import android.content.Context
import android.view.View
import app.common.rxutils.formatDollars
import app.components.ListCellIconValueCoordinator
import app.image2.ImageSource
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.SavingsGoal
import com.torrevik.design.qdl2.components.ListCellIconValueComponent
import ui.coordinators.SquircleImageCoordinator

/**
 * The money tab's savings row: how many goals there are and what they hold together; a click goes
 * to the contribution.
 */
fun SavingsGoalsComponent(
    context: Context,
    totalSaved: Cents?,
    savingsGoals: List<SavingsGoal>,
    onClickListener: View.OnClickListener
): BindableListItem =
    ListCellIconValueComponent(context, ListCellIconValueCoordinator(
        squircleImageCoordinator = SquircleImageCoordinator(
            image = ImageSource.ResImage(R.drawable.ic_create_savings_goal)
        ),
        title = context.resources.getQuantityString(R.plurals.money_tab_savings_goals, savingsGoals.size, savingsGoals.size),
        value = formatDollars(totalSaved),
        onItemClickListener = onClickListener
    )).createViewModel()
