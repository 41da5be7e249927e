/*
 * Converts between an InvestmentGoalEntity, whose fields are nullable columns of longs,
 * millisecond times, strings and JSON text, and the InvestmentGoal model. Most amounts are wrapped
 * in or unwrapped from Cents. The image settings and portfolio details are nested entities, so the
 * two injected mappers convert them. Gson serialises the connected goals list to one JSON string
 * and parses it back. Each missing optional value falls back to a fixed default in toBo, and
 * toEntity writes those values back as plain names, numbers or JSON.
 */
package app.mapper

import app.banks.entity.InvestmentGoalEntity
import com.google.gson.reflect.TypeToken
import com.torrevik.data.models.Cents
import com.torrevik.data.models.ConnectedGoal
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.UpcomingTransfersContainer
import com.torrevik.data.models.comments.CommentReadStatus
import org.joda.time.LocalDateTime
import com.google.gson.Gson
import java.util.Locale

class InvestmentGoalMapper(
    private val goalImageMapper: GoalImageMapper,
    private val investPortfolioMapper: InvestPortfolioMapper,
    private val gson: Gson
) : EntityMapper<InvestmentGoalEntity, InvestmentGoal> {

    companion object {
        /**
         * The TypeToken keeps the generic element type, so Gson builds ConnectedGoal objects
         * rather than untyped maps; it is created once and shared by every mapper instance.
         */
        private val CONNECTED_GOALS_TYPE = object : TypeToken<List<ConnectedGoal>>() {}.type
    }

    /**
     * Fields read with !! must be present, or a NullPointerException ends the whole mapping; only
     * the aggregated balances, the JSON list, the nested entities and the enum-like strings have
     * null fallbacks.
     */
    override fun toBo(entity: InvestmentGoalEntity): InvestmentGoal = with(entity) {
        InvestmentGoal(
            id = GoalId.InvestmentGoalId(goalId!!),
            name = goalName!!,
            status = InvestmentGoal.Status.valueOf(status!!),
            targetAmount = Cents(targetAmount!!),
            aggregatedCurrentBalance = aggregatedCurrentBalance?.run { Cents(this) },
            aggregatedAvailableBalance = aggregatedAvailableBalance?.run { Cents(this) },
            aggregatedTargetAmount = aggregatedTargetAmount?.run { Cents(this) },
            cashBalance = Cents(cashBalance!!),
            positionsBalance = Cents(positionsBalance!!),
            targetDate = LocalDateTime(targetDate),
            created = LocalDateTime(created),
            currentBalance = Cents(currentBalance!!),
            currentGains = Cents(currentGains!!),
            totalDepositsAmount = Cents(totalDepositsAmount!!),
            totalGainsPercentage = totalGainsPercentage!!,
            totalWithdrawalsAmount = Cents(totalWithdrawalsAmount!!),
            allConnectedGoals = allConnectedGoals?.run { gson.fromJson(this, CONNECTED_GOALS_TYPE) }
                ?: emptyList(),
            goalImageId = imageId!!,
            apexAccountNumber = apexAccountNumber,
            upcoming = UpcomingTransfersContainer(
                Cents(upcomingWithdrawals!!),
                Cents(upcomingDeposits!!),
                upcomingCount!!
            ),
            portfolio = details?.let {
                // The nested details entity is turned into the goal's portfolio by the portfolio
                // mapper; with no details the portfolio is null.
                investPortfolioMapper.toBo(it)
            },
            goalImage = settings?.run {
                // The settings entity becomes the goal image only when present.
                goalImageMapper.toBo(this)
            },
            convertedSavingsGoalId = convertedSavingsGoalId?.let { GoalId.SavingsGoalId(it) },
            isFunded = (isFunded ?: 0) > 0,
            commentReadStatus = commentReadStatus?.uppercase(Locale.US)
                ?.let { CommentReadStatus.valueOf(it) } ?: CommentReadStatus.NO_COMMENTS,
            type = type
                ?.uppercase(Locale.US)
                ?.let { InvestmentGoal.Type.valueOf(it) } ?: InvestmentGoal.Type.INDIVIDUAL,
            accountType = accountType
                ?.uppercase(Locale.US)
                ?.let { InvestmentGoal.AccountType.valueOf(it) }
        )
    }

    /**
     * Times are written as epoch milliseconds via toDate(). A missing upcoming container is
     * written as zero amounts and a count of 0, which toBo later reads back as a container of
     * zeros rather than null.
     */
    override fun toEntity(bo: InvestmentGoal): InvestmentGoalEntity = with(bo) {
        InvestmentGoalEntity(
            goalId = id.value,
            goalName = name,
            status = status.name,
            cashBalance = cashBalance.value(),
            aggregatedAvailableBalance = aggregatedAvailableBalance?.value(),
            aggregatedCurrentBalance = aggregatedCurrentBalance?.value(),
            aggregatedTargetAmount = aggregatedTargetAmount?.value(),
            positionsBalance = positionsBalance.value(),
            targetDate = targetDate.toDate().time,
            targetAmount = targetAmount.value(),
            created = created.toDate().time,
            currentBalance = currentBalance.value(),
            currentGains = currentGains.value(),
            totalDepositsAmount = totalDepositsAmount.value(),
            totalGainsPercentage = totalGainsPercentage,
            totalWithdrawalsAmount = totalWithdrawalsAmount.value(),
            allConnectedGoals = gson.toJson(allConnectedGoals),
            imageId = goalImageId,
            apexAccountNumber = apexAccountNumber,
            upcomingDeposits = upcoming?.deposits?.value() ?: Cents.zero.value(),
            upcomingWithdrawals = upcoming?.withdrawals?.value() ?: Cents.zero.value(),
            upcomingCount = upcoming?.totalCount ?: 0,
            convertedSavingsGoalId = convertedSavingsGoalId?.value,
            isFunded = if (isFunded) 1 else 0,
            commentReadStatus = commentReadStatus.name,
            type = type.name,
            accountType = accountType?.name
        ).apply {
            // The settings and details are assigned after construction rather than passed to the
            // constructor.
            settings = bo.goalImage?.let { goalImageMapper.toEntity(it) }
            // The portfolio entity is stamped with this goal's id so the details row points back
            // to the goal it belongs to.
            details =
                bo.portfolio?.let { investPortfolio ->
                    investPortfolioMapper.toEntity(investPortfolio).apply { this.goalId = bo.id.value }
                }
        }
    }
}
