/*
 * Picks the drawable that each kind of investment event shows in its row. The when has no else
 * branch yet is used as an expression, so the compiler only accepts it because InvestEvent is
 * sealed and these eight branches cover all its subtypes; a new subtype stops the build until it
 * gets a branch.
 */
package util

import androidx.annotation.DrawableRes
import com.torrevik.R
import com.torrevik.data.models.BuyInvestEvent
import com.torrevik.data.models.DepositInvestEvent
import com.torrevik.data.models.DividendInvestEvent
import com.torrevik.data.models.InterestInvestEvent
import com.torrevik.data.models.InvestEvent
import com.torrevik.data.models.OtherInvestEvent
import com.torrevik.data.models.ReinvestmentsInvestEvent
import com.torrevik.data.models.SellInvestEvent
import com.torrevik.data.models.WithdrawalInvestEvent

/**
 * The row icon of an investment activity event, one per event type.
 */
object InvestEventIcon {

    /**
     * Returns a drawable resource id; for example a SellInvestEvent gives
     * R.drawable.ic_transfer_negative.
     */
    @DrawableRes
    fun iconFor(investEvent: InvestEvent): Int {
        // Branches test the runtime type, so a subclass of one of these types gets that type's
        // icon.
        return when (investEvent) {
            is BuyInvestEvent -> R.drawable.ic_transfer_positive
            is SellInvestEvent -> R.drawable.ic_transfer_negative
            is DepositInvestEvent -> R.drawable.transaction_class_goal_deposit
            is WithdrawalInvestEvent -> R.drawable.transaction_class_goal_withdrawal
            is DividendInvestEvent -> R.drawable.ic_dollar
            is InterestInvestEvent -> R.drawable.transaction_class_interest
            is ReinvestmentsInvestEvent -> R.drawable.ic_refresh
            is OtherInvestEvent -> R.drawable.ic_invest_goal_small
        }
    }
}
