/*
 * A list row with a title and a drawable, inflated from the feature subitem layout with binding
 * variable id 12.
 */
package productselector

import android.graphics.drawable.Drawable
import app.soltevio.model.BindableListItem
import com.torrevik.R

class SubFeatureItem(val title: String, val image: Drawable) : BindableListItem() {

    override fun layoutResId() = R.layout.viewmodel_product_selector_feature_subitem
    override fun bindingVariableId() = 12
}
