/*
 * Hands out the product selector activity's intent.
 */
package membership.productselector

import android.content.Context
import android.content.Intent
import com.torrevik.membership.productselector.views.ProductSelectorActivity

object ProductSelectorIntents {
    /**
     * With this, Java code can call createIntent on the object directly.
     */
    @JvmStatic
    fun createIntent(context: Context): Intent {
        return ProductSelectorActivity.createIntent(context)
    }
}
