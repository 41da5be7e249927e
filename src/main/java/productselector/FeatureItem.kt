/*
 * A list row with a title, an optional subtitle, a drawable, a text style and a click listener,
 * inflated from the feature item layout with the same binding variable id as SubFeatureItem.
 */
package productselector

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.StyleRes
import app.soltevio.model.BindableListItem
import com.torrevik.R

class FeatureItem(
    val title: String,
    val subtitle: String? = null,
    val image: Drawable,
    @StyleRes val style: Int,
    val listener: View.OnClickListener,
) : BindableListItem() {

    override fun layoutResId() = R.layout.viewmodel_product_selector_feature_item
    override fun bindingVariableId() = 12
}
