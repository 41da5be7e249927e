/*
 * Describes a card that holds a title resource, a drawable and a list of nested rows. On binding,
 * the base binding runs first, and then the card view is given the nested rows and the drawable
 * directly. Equality and hashing use the same five values, so two instances with matching content
 * count as one item.
 */
package app.membership2

import androidx.databinding.ViewDataBinding
import app.databinding.CollapsibleCardBinding
import app.soltevio.model.BindableListItem

internal class CollapsibleCardViewModel : BindableListItem() {

    var titleResId: Int = 0
        private set
    var descriptionItems: List<BindableListItem> = ArrayList()
        private set
    var cardDrawable: Int = 0
        private set
    private var bindingVariable: Int = 0
    private var layout: Int = 0

    override fun layoutResId(): Int {
        return layout
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as CollapsibleCardViewModel?

        if (titleResId != that!!.titleResId) return false
        if (cardDrawable != that.cardDrawable) return false
        // Compares the nested rows element by element, using their own equals.
        if (descriptionItems != that.descriptionItems) return false
        return if (layoutResId() != that.layoutResId()) false else bindingVariableId() == that.bindingVariableId()

    }

    override fun bindingVariableId(): Int {
        return bindingVariable
    }

    override fun bind(binding: ViewDataBinding) {
        super.bind(binding)
        // The cast assumes this item is only bound to a CollapsibleCardBinding; any other binding
        // throws ClassCastException.
        val card = (binding as CollapsibleCardBinding).cardView
        card.setDescriptionItems(descriptionItems)
        card.setCardDrawable(cardDrawable)
    }

    override fun hashCode(): Int {
        var result = titleResId
        result = 31 * result + cardDrawable
        result = 31 * result + descriptionItems.hashCode()
        result = 31 * result + bindingVariableId()
        result = 31 * result + layoutResId()
        return result
    }
}
