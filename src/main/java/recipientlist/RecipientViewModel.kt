/*
 * Builder setters fill mutable fields, build() passes the Builder to the private constructor, and
 * the row copies title and subtitle once, while both listeners read the Builder's context and
 * callbacks at click time, so Builder changes after build() still reach them.
 */
package recipientlist

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * A check recipient row: name and address, a tap on the row and an overflow menu (select,
 * delete) whose item clicks go to the menu listener.
 */
class RecipientViewModel private constructor(builder: Builder) : BindableListItem() {
    override val layoutResId = R.layout.viewmodel_list_recipient_item
    override val bindingVariableId = 12

    val title: String = builder.title
    val subtitle: String = builder.subtitle
    /**
     * A null onClick makes the tap do nothing.
     */
    val clickListener = View.OnClickListener { builder.onClick?.invoke() }
    /**
     * Each tap makes a new PopupMenu anchored on the tapped view.
     */
    val menuClickListener = View.OnClickListener { anchor ->
        PopupMenu(builder.context, anchor).apply {
            inflate(R.menu.menu_check_recipient)
            // Returns the callback's result, or false if none was set.
            setOnMenuItemClickListener { item -> builder.onMenuItemClick?.invoke(item) ?: false }
        }.show()
    }

    class Builder(internal val context: Context) {
        internal var title: String = ""
        internal var subtitle: String = ""
        internal var onClick: (() -> Unit)? = null
        internal var onMenuItemClick: ((MenuItem) -> Boolean)? = null

        fun title(title: String) = apply { this.title = title }

        fun subtitle(subtitle: String) = apply { this.subtitle = subtitle }

        fun onClick(onClick: () -> Unit) = apply { this.onClick = onClick }

        fun onMenuItemClick(onMenuItemClick: (MenuItem) -> Boolean) = apply { this.onMenuItemClick = onMenuItemClick }

        fun build() = RecipientViewModel(this)
    }
}
