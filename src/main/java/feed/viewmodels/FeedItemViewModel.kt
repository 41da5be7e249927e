/*
 * Base view model for one feed entry, bound through a shared base layout. It turns a FeedActivity
 * and its User into display values: an avatar image, colored message text, a date-only timestamp,
 * and title and subtitle strings that subclasses fill. Subclasses push nested goal items into
 * itemsRelay, which the init block wires into the itemsSubject adapter, and they use openGoal to
 * route taps on those goals.
 */
package feed.viewmodels

import activitybase.BaseActivity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.databinding.MergedObservableList
import app.databinding.ObservableString
import androidmodules.fromHtmlCompat
import app.image2.ImageSource
import app.listitems.ImageItemViewModel
import app.goals4.DateFormatter
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.goals4.MessageFormatter
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.goals.details.views.GoalDetailsActivity

abstract class FeedItemViewModel(
    private val activity: BaseActivity,
    private val feedActivity: FeedActivity,
    private val user: User
) : BindableListItem() {

    override val bindingVariableId: Int = 12
    override val layoutResId: Int = R.layout.viewmodel_feed_base_item

    /**
     * Adapter for the nested item list; its items come from itemsRelay through the merged list set
     * in init.
     */
    val itemsSubject = ItemAdapter<BindableListItem>(AdapterFactory.create())
    protected val itemsRelay = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    val title = ObservableString()
    val subtitle = ObservableString()
    open val pendingDeposit: ObservableBoolean = ObservableBoolean(false)
    val hasGoals = ObservableBoolean(false)
    /**
     * Falls back to a black initials image when avatarUrl is null or empty; otherwise it loads the
     * URL.
     */
    val avatar: ImageSource
        get() {
            return if (getUser().avatarUrl.isNullOrEmpty()) {
                ImageSource.InitialsImage(getUser().initials, R.color.torrevik_black)
            } else {
                ImageSource.UrlImage(getUser().avatarUrl!!)
            }
        }
    /**
     * A new ImageItemViewModel is built on every read.
     */
    val avatarModel: ImageItemViewModel
        get() = ImageItemViewModel(avatar, R.style.AvatarInitialsFeed)

    open val message2: Spannable? = null
    /**
     * Never changed here, so the base hasAmount() returns false unless a subclass overrides it.
     */
    private var hasAmount: Boolean = false

    init {
        itemsSubject.setItems(MergedObservableList<BindableListItem>().addObservableList(itemsRelay))
    }

    open fun hasAmount(): Boolean = hasAmount

    fun hasSubtitle(): Boolean = !subtitle.isEmpty()

    // Drops the HTML styling and colors the bold parts instead.
    val messageText: Spannable
        get() {
            val message = getFeedActivity().message
            val formatted = MessageFormatter.format(message)
            val spannedText = fromHtmlCompat(formatted)
            // Copies the parsed text, so the copy's spans can be stripped below while the
            // originals stay readable on spannedText.
            val spannedString = SpannableString(spannedText)

            for (span in spannedString.getSpans(0, spannedString.length, Any::class.java)) {
                spannedString.removeSpan(span)
            }

            // Span ranges are read from spannedText, not spannedString, because every span on the
            // copy was removed above. Each StyleSpan range gets the primary text color.
            for (boldPart in spannedText.getSpans(0, spannedText.length, StyleSpan::class.java)) {
                spannedString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.primary_text)),
                    spannedText.getSpanStart(boldPart),
                    spannedText.getSpanEnd(boldPart),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return spannedString
        }

    open val clickListener: View.OnClickListener? = null

    val timestampText: String
        get() {
            // Shows only the date part of the activity timestamp, formatted with a prefix by
            // DateFormatter.
            return DateFormatter.formatPrefixedLocalDate(getActivity(), getFeedActivity().timestamp.toLocalDate())
        }

    open fun getUser(): User = user

    open fun getActivity(): BaseActivity = activity
    fun hasTitle(): Boolean = !title.isEmpty()

    open fun getFeedActivity(): FeedActivity = feedActivity

    /**
     * Goals that are neither SavingsGoal nor InvestmentGoal are ignored, so the tap does nothing.
     */
    protected fun openGoal(activity: BaseActivity, goal: Goal) {
        if (goal is SavingsGoal) {
            openSavingsGoal(activity, goal)
        } else if (goal is InvestmentGoal) {
            openInvestmentGoal(activity, goal)
        }
    }

    /**
     * A deleted goal shows a short toast instead of opening its details. Any other status opens
     * GoalDetailsActivity for the goal's id.
     */
    protected fun openInvestmentGoal(activity: BaseActivity, investmentGoal: InvestmentGoal) {
        if (investmentGoal.status == InvestmentGoal.Status.DELETED) {
            Toast.makeText(activity, R.string.goal_closed, Toast.LENGTH_SHORT).show()
        } else {
            activity.startActivity(GoalDetailsActivity.makeIntent(activity, investmentGoal.id))
        }
    }

    /**
     * Mirrors openInvestmentGoal, checking the savings goal's own DELETED status.
     */
    protected fun openSavingsGoal(activity: BaseActivity, savingsGoal: SavingsGoal) {
        if (savingsGoal.status == SavingsGoal.Status.DELETED) {
            Toast.makeText(activity, R.string.goal_closed, Toast.LENGTH_SHORT).show()
        } else {
            activity.startActivity(GoalDetailsActivity.makeIntent(activity, savingsGoal.id))
        }
    }
}
