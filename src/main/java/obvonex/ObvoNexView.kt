/*
 * View contract for displaying a suggested amount in Cents.
 */
package obvonex

import com.torrevik.data.models.Cents
import app.awaits.BaseView

interface ObvoNexView : BaseView {

    fun showSuggestedAmount(amount: Cents)

}
