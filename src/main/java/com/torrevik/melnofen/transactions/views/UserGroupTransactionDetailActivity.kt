/*
 * Shows one shared-account transaction as a fixed list built once in onCreate from the intent's
 * transaction: a header with title and amount, a date row, and one row per related transaction.
 * The presenter is built with the same transaction and shared account id. It sends comment menu
 * options through setCommentMenuOptions, which stores them and invalidates the menu so
 * onPrepareOptionsMenu redraws it. Picking the comment item asks the presenter, and the
 * presenter's openTransaction callback starts the comments screen.
 */
package com.torrevik.melnofen.transactions.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import androidx.databinding.DataBindingUtil
import app.common.QFeatures
import app.common.rxutils.formatDate
import app.common.rxutils.formatDollars
import app.components.ListHead0200aCoordinator
import app.databinding.ActivityRecyclerBinding
import app.list.ListViewModel
import app.listitems.ListItem0200bViewModel
import app.melnofen.injection.MelnoFenInjector
import app.soltevio.model.BindableListItem
import app.transactions3.TransactionCommentsPresenter
import app.usergroup3.UserGroupAccountFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.comments.views.CommentsActivity
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupTransaction
import com.torrevik.design.qdl2.components.ListHead0200aComponent
import comments.CommentsUseCaseFactory
import comments.menu.CommentMenuOptions
import comments.menu.addDarkMenuItems
import transactions.TransactionCommentsContract
import transactions.TransactionCommentsView

/**
 * One transaction of a shared account: its title and amount, its date and the transactions it
 * groups. The menu opens its comments.
 */
class UserGroupTransactionDetailActivity : BaseActivity(), ListViewModel, TransactionCommentsView {

    lateinit var commentsRepository: CommentsUseCaseFactory
    lateinit var features: QFeatures
    /**
     * The shared-account use cases, as the injector hands them in.
     */
    lateinit var tracker: UserGroupAccountFactory

    private lateinit var presenter: TransactionCommentsContract
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    /**
     * Default options until the presenter sends its own through setCommentMenuOptions.
     */
    private var menuOptions = CommentMenuOptions()

    override fun getAdapter(): ItemAdapter<*> = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate here, unlike the other screens.
        MelnoFenInjector.injectUserGroupTransactionDetail(QApplication.applicationComponent, this)
        super.onCreate(savedInstanceState)

        // Both extras are required; createIntent writes them.
        val transaction = requireNotNull(intent.getParcelableExtra<UserGroupTransaction>("com.torrevik.data.models.UserGroupTransaction"))
        // requireNotNull throws IllegalArgumentException when either extra is missing.
        val sharedAccountId = requireNotNull(intent.getParcelableExtra<Id.SharedAccountId>("com.torrevik.SharedAccountId"))

        val binding = DataBindingUtil.setContentView<ActivityRecyclerBinding>(this, R.layout.activity_recycler)
        binding.setViewModel(this)
        setupToolbar(binding.toolbar.toolbar)

        // Built once. Later presenter callbacks do not rebuild these rows.
        adapter.setItems(buildItems(transaction))
        presenter = TransactionCommentsPresenter(this, transaction, sharedAccountId, commentsRepository, features)
    }

    override fun onResume() {
        super.onResume()
        // Forwarded each time the screen comes back to the front, for example on return from the
        // comments screen.
        presenter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Cleared first, since every setCommentMenuOptions rebuilds the menu.
        menu.clear()
        // 1 is passed as the item id that onOptionsItemSelected checks.
        menu.addDarkMenuItems(this, menuOptions, 1)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 1 is the id given to the comment items in onPrepareOptionsMenu.
        if (item.itemId == 1) {
            presenter.showTransaction()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openTransaction(transaction: UserGroupTransaction, sharedAccountId: Id.SharedAccountId) {
        startActivity(CommentsActivity.userGroupTransactionIntent(this, transaction, sharedAccountId))
    }

    override fun setCommentMenuOptions(commentMenuOptions: CommentMenuOptions) {
        menuOptions = commentMenuOptions
        // This makes the framework call onPrepareOptionsMenu again with the new options.
        invalidateOptionsMenu()
    }

    private fun buildItems(transaction: UserGroupTransaction): List<BindableListItem> =
        mutableListOf<BindableListItem>().apply {
            // Header row: the transaction title above its amount in dollars.
            add(ListHead0200aComponent(this@UserGroupTransactionDetailActivity, ListHead0200aCoordinator(
                title = SpannableString(transaction.title),
                subTitle = SpannableString(transaction.amount.formatDollars()))).createViewModel())
            add(ListItem0200bViewModel(getString(R.string.date), transaction.date.formatDate()))
            // One row per related transaction, with title and amount; none when the list is empty.
            transaction.relatedTransactions.forEach {
                add(ListItem0200bViewModel(it.title, it.amount.formatDollars()))
            }
        }

    companion object {
        /**
         * The keys must match the ones onCreate reads, or requireNotNull fails there.
         */
        fun createIntent(context: Context, transaction: UserGroupTransaction, sharedAccountId: Id.SharedAccountId): Intent =
            Intent(context, UserGroupTransactionDetailActivity::class.java)
                .putExtra("com.torrevik.data.models.UserGroupTransaction", transaction)
                .putExtra("com.torrevik.SharedAccountId", sharedAccountId)
    }
}
