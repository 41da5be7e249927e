/*
 * Feed row for a check activity that shows the check total as a coloured dollar string and opens
 * the check's details screen on tap. The amount text is built once at construction. The click
 * listener goes through the companion helper, which checks the id first.
 */
package feed.viewmodels

import activitybase.BaseActivity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.common.rxutils.formatDollars
import com.torrevik.R
import com.torrevik.activities.check.details.CheckDetailsActivity
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

data class CheckFeedItemViewModel(
    private val activity: BaseActivity,
    private val feedActivity: FeedActivity.CheckFeedActivity,
    private val user: User
) : FeedItemViewModel(activity, feedActivity, user) {

    companion object {
        private fun openCheckDetails(viewModel: CheckFeedItemViewModel, view: View) {
            // Only a positive check id opens details, so an id of 0 or below makes a tap do
            // nothing.
            if (viewModel.feedActivity.checkId > 0L) {
                viewModel.activity.startActivity(CheckDetailsActivity.createIntent(viewModel.activity, viewModel.feedActivity.checkId))
            }
        }
    }

    override val message2: Spannable?

    init {
        // Set once in init, so message2 stays null when totalAmount is null. A negative amount
        // gets the negative balance colour; any other amount, zero included, gets the positive
        // one, spanning the whole text.
        message2 = feedActivity.totalAmount?.let { amount ->
            val amountText = amount.formatDollars()
            val coloredText = SpannableString(amountText)
            val labelColor = if (amount.isLessThanZero()) R.color.accounts_balance_negative else R.color.accounts_balance_positive
            coloredText.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, labelColor)), 0, amountText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            coloredText
        }
    }

    override val clickListener = View.OnClickListener {
        openCheckDetails(this, it)
    }
}
