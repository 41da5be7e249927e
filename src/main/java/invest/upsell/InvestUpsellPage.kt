/*
 * Base class for the invest upsell pages. It holds the flags that decide where openNext goes,
 * stores window insets for subclasses to apply in bind, and supplies a shared click listener that
 * closes the host activity.
 */
package invest.upsell

import activitybase.BaseActivity
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.goals4.EntryPoint
import app.soltevio.model.BindableListItem
import com.torrevik.goals.suggested.views.GoalSuggestionsActivity
import com.torrevik.membership.productselector.views.ProductSelectorActivity

abstract class InvestUpsellPage(val context: Context, private val investUnlocked: Boolean, private val startedForResult: Boolean, private val useForInfo: Boolean) : BindableListItem() {

    protected var insets: WindowInsetsCompat? = null
        private set

    /**
     * Navigation is hidden when the page is shown for information only.
     */
    val showNavigation: Boolean = !useForInfo

    val clickListener = View.OnClickListener { onClickFinish(it) }

    /**
     * Assumes the context is a BaseActivity; any other context makes this cast throw.
     */
    private fun onClickFinish(view: View) =
            (context as BaseActivity).finish()

    fun updateInsets(insets: WindowInsetsCompat) {
        this.insets = insets
    }

    /**
     * Result or info mode returns RESULT_OK and closes the activity. Otherwise, an unlocked user
     * goes to goal suggestions and anyone else to the product selector.
     */
    fun openNext() {
        if(startedForResult || useForInfo) {
            with(context as BaseActivity) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else if (investUnlocked) {
            context.startActivity(GoalSuggestionsActivity.createIntent(context, EntryPoint.CREATE_INVESTMENT_GOAL))
        } else {
            context.startActivity(ProductSelectorActivity.createIntent(context = context, origin = "investUpsell"))
        }
    }

}
