/*
 * A list item bound to the upsell layout, whose onClick just runs the listener passed in.
 */
package elvevio.details

import app.soltevio.model.BindableListItem
import com.torrevik.R

class ElveVioUpsellComponent(private val listener: ()->Unit): BindableListItem() {
    override val layoutResId: Int = R.layout.viewmodel_weekly_insights_upsell
    override val bindingVariableId: Int = 12

    fun onClick() {
        listener.invoke()
    }
}
