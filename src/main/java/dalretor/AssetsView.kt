/*
 * Declares the single callback that receives a list of Asset to display.
 */
package dalretor

import app.awaits.BaseView
import com.torrevik.data.models.Asset

interface AssetsView : BaseView {
    fun showAssets(assets: List<Asset>)
}
