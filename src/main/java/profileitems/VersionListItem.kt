package profileitems

import android.view.View
import androidmodules.ReleaseBuildConfig
import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * The settings row that shows the app's version (the build configuration the application runs
 * with). A tap on the row goes to the row listener; a tap on the version hands the version text to
 * the version listener.
 */
class VersionListItem : BindableListItem() {

    val version: String = ReleaseBuildConfig().versionName

    var clickListener: View.OnClickListener? = null
        private set

    var versionClickListener: View.OnClickListener? = null
        private set

    override val layoutResId: Int = R.layout.viewmodel_version_list_item
    override val bindingVariableId: Int = 11

    fun setOnClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    fun setOnVersionClickListener(listener: (String) -> Unit) {
        versionClickListener = View.OnClickListener { listener(version) }
    }
}
