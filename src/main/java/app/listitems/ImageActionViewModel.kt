/*
 * Defines a list item that exposes a style, a layout and an image for binding, all left at 0 or
 * null.
 */
package app.listitems

import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.annotation.StyleRes
import app.image2.ImageSource
import app.soltevio.model.BindableListItem

class ImageActionViewModel : BindableListItem() {
    @get:StyleRes
    val styleRes: Int = 0

    @get:LayoutRes
    val layoutRes: Int = 0

    @get:NonNull
    val image: ImageSource? = null

    private val backgroundRes: Int = 0

    private val iconRes: Int = 0

    /**
     * The value comes from backgroundRes, which is 0, not from the public layoutRes.
     */
    override fun layoutResId(): Int {
        return backgroundRes
    }

    override fun bindingVariableId(): Int {
        return iconRes
    }
}
