/*
 * Shows a week's excluded transactions as a swipeable pager of cards inside a list row, with a
 * toolbar menu for bulk actions. The same transaction list feeds both the inner adapter, which
 * builds one card per page, and the include-all and exclude-all callbacks, which receive the whole
 * list. Single-card actions reach includeCallback and keepExcludedCallback through the adapter.
 * The adapter is an inner class, so it uses the enclosing pager's callbacks. Each bind call
 * reapplies the page margin and rebuilds the toolbar menu on the given binding.
 */
package app.budget.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.Transaction
import app.databinding.AvatarActionBinding
import app.databinding.ToolbarPagerBinding

class ExcludedTransactionsPager(
    context: Context,
    private val excludedTransactions: List<Transaction>,
    private val includeAllCallback: (List<Transaction>) -> Unit,
    private val excludeAllCallback: (List<Transaction>) -> Unit,
    private val includeCallback: (Transaction) -> Unit,
    private val keepExcludedCallback: (Transaction) -> Unit
) : BindableListItem() {

    val adapter = CardPagerAdapter(context, excludedTransactions)
    /**
     * The transaction count both selects the plural form and fills the format argument. One
     * transaction picks the singular form, while three pick the plural form with "3".
     */
    val pageText: String = context.resources
        .getQuantityString(
            R.plurals.excluded_transactions_pager_text,
            excludedTransactions.size,
            excludedTransactions.size
        )
    private val pageMargin: Int = context.resources
        .getDimensionPixelOffset(R.dimen.investment_portfolio_page_margin)

    override fun layoutResId() = R.layout.viewmodel_excluded_transaction_pager
    override fun bindingVariableId() = 11

    /**
     * The cast assumes the layout from layoutResId produces a ToolbarPagerBinding.
     */
    override fun bind(binding: ViewDataBinding) {
        super.bind(binding)

        binding as ToolbarPagerBinding
        binding.viewPager.pageMargin = pageMargin
        binding.toolbar.apply {
            // Clears the menu before inflating so that binding a reused toolbar again does not
            // duplicate the menu items.
            menu.clear()
            inflateMenu(R.menu.menu_excluded_transactions)
            setOnMenuItemClickListener { handleMenuItem(it) }
        }
    }

    /**
     * Returns true only for the two bulk actions it handles. Any other item returns false, so it
     * is left unhandled here.
     */
    private fun handleMenuItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_include_all -> {
                includeAllCallback.invoke(excludedTransactions)
                true
            }
            R.id.action_exclude_all -> {
                excludeAllCallback.invoke(excludedTransactions)
                true
            }
            else -> false
        }
    }

    /**
     * Compares the list, the adapter, the page text and the margin. The callbacks are not part of
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExcludedTransactionsPager) return false

        if (excludedTransactions != other.excludedTransactions) return false
        if (adapter != other.adapter) return false
        if (pageText != other.pageText) return false
        if (pageMargin != other.pageMargin) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, in the usual 31-multiplier pattern, so
     * equal pagers hash alike.
     */
    override fun hashCode(): Int {
        var result = excludedTransactions.hashCode()
        result = 31 * result + adapter.hashCode()
        result = 31 * result + pageText.hashCode()
        result = 31 * result + pageMargin
        return result
    }

    inner class CardPagerAdapter(
        context: Context,
        private val transactions: List<Transaction>
    ) : PagerAdapter() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount() = transactions.size

        /**
         * Inflates each card with attachToParent false and then adds it explicitly. It returns the
         * root view as the page key, which isViewFromObject matches by equality and destroyItem
         * removes.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = transactions[position]
            val itemBinding: AvatarActionBinding = DataBindingUtil
                .inflate(inflater, R.layout.viewmodel_excluded_transaction_card, container, false)
            val cardViewModel = ExcludedTransactionCard(
                item,
                includeCallback,
                keepExcludedCallback
            )
            itemBinding.setPresenter(cardViewModel)
            container.addView(itemBinding.root)
            return itemBinding.root
        }

        override fun isViewFromObject(view: View, obj: Any) = (view == obj)
    }
}
