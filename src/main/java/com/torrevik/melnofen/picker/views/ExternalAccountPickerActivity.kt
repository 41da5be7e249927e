/*
 * Lets the user pick an account and returns it to the caller as an activity result. The presenter
 * is created with this activity as its AccountsListener. onAccountsLoaded turns the accounts into
 * a title row plus one row per account and pushes them into a diffed list that the adapter shows
 * through a merged list. Clicking a row passes the account to the presenter. onAccountSelected
 * then puts it into the result intent under "com.torrevik.externalAccount", returns RESULT_OK and
 * finishes.
 */
package com.torrevik.melnofen.picker.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.account.callback.AccountUpdateListener
import app.account.callback.AccountsListener
import app.account.provider.AccountUseCaseFactory
import app.common.rxutils.formatDollars
import app.customer.CustomerUseCases
import app.databinding.MergedObservableList
import app.databinding.RecyclerToolbarBinding2
import app.melnofen.injection.MelnoFenInjector
import app.funding.presenter.FundingAccountPresenter
import app.image2.ImageSource
import app.soltevio.model.BindableListItem
import activitybase.BaseActivity
import app.components.TitleCoordinator
import app.components.ListCellImageSubCoordinator
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import com.torrevik.QApplication
import com.torrevik.data.models.Account
import com.torrevik.design.qdl2.components.ListCellImageSubComponent
import com.torrevik.design.qdl2.components.TitleComponent
import com.torrevik.R
import app.list.ListViewModel
import adapters.AdapterFactory
import adapters.ItemAdapter
import ui.coordinators.SquircleImageCoordinator
import javax.inject.Inject

class ExternalAccountPickerActivity : BaseActivity(), ListViewModel, AccountsListener {
    private lateinit var presenter: AccountUpdateListener

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    @Inject
    lateinit var customerRepository: CustomerUseCases

    /**
     * Created with the activity itself, so getAdapter can hand the same instance to the data-bound
     * layout whenever it is asked.
     */
    private val adapter = ItemAdapter<BindableListItem>(
        AdapterFactory.create()
    )

    override fun getAdapter() = adapter
    /**
     * Kept for the activity's whole lifetime. Later calls to setItems are diffed against its
     * current contents rather than rebuilding the adapter.
     */
    private val items = ObservableDiffList<BindableListItem>(
        DiffCallbacks.createDiffCallback()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MelnoFenInjector.injectExternalAccountPicker(QApplication.applicationComponent, this)

        val binding = DataBindingUtil.setContentView<RecyclerToolbarBinding2>(
            this,
            com.torrevik.R.layout.activity_recycler_toolbar_mvp
        )

        // The layout reads the adapter through this ListViewModel, so the binding needs the
        // activity set as its view model.
        binding.setViewModel(this)

        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)

        // The adapter is given the merged list that wraps items once. Updates to items then reach
        // the screen without calling adapter.setItems again.
        val dataLists = MergedObservableList<BindableListItem>().addObservableList(
            list = items
        )

        adapter.setItems(dataLists)

        // The presenter is built last, once the injected use cases, the adapter and the toolbar
        // are all in place.
        presenter = FundingAccountPresenter(
            view = this,
            accountRepository = accountRepository,
            customerRepository = customerRepository
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onAccountsLoaded(accounts: List<Account>) {
        val list = mutableListOf<BindableListItem>()

        // The title always comes first, so the list has one more row than there are accounts.
        // Three accounts give four rows, and no accounts give the title alone.
        list.add(
            TitleComponent(
                this,
                TitleCoordinator(
                    title = getString(R.string.external_account_picker_title)
                )
            )
                .createViewModel()
        )

        for (account in accounts) {
            list.add(
                ListCellImageSubComponent(
                    this,
                    ListCellImageSubCoordinator(
                        squircleImageCoordinator = SquircleImageCoordinator(
                            image = ImageSource.UrlImage(account.displayImageUrl)
                        ),
                        title = account.accountName,
                        subtitle = account.availableBalance?.formatDollars()
                            ?: getString(com.torrevik.R.string.not_available),
                        clickListener = {
                            onAccountClick(account, it)
                        }
                    )
                )
                    .createViewModel()
            )
        }

        // The whole list is replaced each time, and the diff callback works out which rows
        // changed.
        items.setItems(list)
    }

    override fun onAccountSelected(account: Account) {
        val data = Intent().apply {
            putExtra("com.torrevik.externalAccount", account)
        }

        // RESULT_OK is sent together with the account extra. A caller that gets any other result
        // code should not expect the extra.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAccountClick(account: Account, view: View) {
        // The click does not finish the activity directly. The account goes to the presenter, and
        // the result is set only in onAccountSelected.
        presenter.onAccountUpdated(account)
    }

    companion object {
        /**
         * Callers start this intent for a result and read the chosen account from the returned
         * extra.
         */
        fun createIntent(context: Context) =
            Intent(context, ExternalAccountPickerActivity::class.java)
    }
}
