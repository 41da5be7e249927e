/*
 * Shows one deposit's details: a header with the account image, amount and timing, a paragraph
 * naming the date and account, one row per goal allocation, and a "changes by" row. onCreate
 * injects the repositories, reads the deposit id from the intent and wires a RecyclerView to three
 * section lists before creating the presenter. The presenter then fills each section through the
 * JalvotorView callbacks, and each callback replaces its whole section. Skipping goes from the
 * menu item to the presenter, then to showSkipDepositSheet, and back through onDepositSkipped on
 * success.
 */
package com.torrevik.jalvotor.allocation.deposit.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.toSpannable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.provider.AccountUseCaseFactory
import jalvotor.usecases.JalvotorUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.common.rxutils.daysUntil
import app.common.rxutils.formatDollarsOption
import app.components.ListCellTitleCoordinator
import app.components.ListCellValueSubCoordinator
import app.components.ListTitleCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleIllustrationRightSubCoordinator
import app.components.TitleSubCoordinator
import app.databinding.MergedObservableList
import app.databinding3.UpcomingDepositBinding
import app.jalvotor.contracts.JalvotorView
import app.jalvotor.contracts.PresenterCallbacks
import jalvotor.presenters.JalvotorDepositPresenter
import app.jalvotor.di.JalvotorActivityInjector
import app.jalvotor.sheets.DepositSkipBottomSheet
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.goals4.DateFormatter.formatPrefixedDateTime
import app.goals4.DateFormatter.formatPrefixedLocalDate
import app.image2.ImageSource
import android.text.style.TypefaceSpan
import app.soltevio.model.BindableListItem
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.design.qdl2.components.ListCellTitleComponent
import com.torrevik.design.qdl2.components.ListCellValueSubComponent
import com.torrevik.design.qdl2.components.ListTitleComponent
import com.torrevik.design.qdl2.components.ParagraphComponent
import com.torrevik.design.qdl2.components.TitleIllustrationRightSubComponent
import com.torrevik.R
import com.torrevik.dynamic.DynamicEntryPoint
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class JalvotorDepositDetailsActivity : BaseActivity(), JalvotorView, DynamicEntryPoint {
    @Inject
    lateinit var jalvotorRepository: JalvotorUseCaseFactory

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    private lateinit var presenter: PresenterCallbacks
    private lateinit var progressBar: ProgressBar
    /**
     * The three sections are merged in setupRecyclerView as deposit, allocations, then changes-by.
     * That order fixes their place on screen, whichever callback the presenter calls first.
     */
    private val depositSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val allocationSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val changesBySection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before the presenter is built, because the lateinit repositories it
        // receives would otherwise throw when read.
        JalvotorActivityInjector.injectDepositDetails(this, QApplication.applicationComponent)

        // The key matches the one createIntent writes. A missing extra gives null, which is passed
        // on to the presenter unchanged.
        val depositId = intent.getStringExtra("com.torrevik.jalvotor.DepositId")

        val binding = UpcomingDepositBinding.inflate(layoutInflater)
        setContentView(binding.root)

        progressBar = binding.progressBar

        setupToolbar(binding.toolbar)
                .setNavigationIcon(com.torrevik.R.drawable.ic_close)
        // The adapter observes the section lists before the presenter exists, so sections the
        // presenter fills are picked up by the list.
        setupRecyclerView(binding.recyclerView)

        presenter = JalvotorDepositPresenter(this, jalvotorRepository, accountRepository, depositId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter from this view once the activity is destroyed.
        presenter.detachView()
    }

    /**
     * The skip menu is inflated only when the presenter reports an upcoming deposit. Otherwise the
     * default menu handling applies.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = if (presenter.isUpcomingDeposit()) {
        menuInflater.inflate(R.menu.menu_jalvotor_upcoming_deposit, menu)
        true
    } else super.onCreateOptionsMenu(menu)

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Consumes the click and leaves the decision to the presenter, which may answer by calling
        // showSkipDepositSheet.
        R.id.skip_deposit -> true.also { presenter.onSkipDepositClicked() }
        else -> super.onOptionsItemSelected(item)
    }

    override fun showStartDate(changesBy: LocalDateTime) {
        // Replaces the section with a single row. The date is formatted against today's date as
        // the reference.
        changesBySection.items = listOf(
                ListCellTitleComponent(
                        this, ListCellTitleCoordinator(
                        getString(R.string.jalvotor_deposit_details_changes_by),
                        formatPrefixedDateTime(this, changesBy, LocalDate.now())
                )
                ).createViewModel()
        )
    }

    override fun showSkipDepositSheet(nextDepositDate: LocalDate) {
        // Only a successful skip is forwarded to the presenter. A false result is ignored and the
        // screen stays as it is.
        with(DepositSkipBottomSheet.create(this, nextDepositDate) { success ->
            if (success) presenter.onDepositSkipped()
        }) {
            show()
        }

    }

    override fun showTransfer(
            historicDeposit: Boolean,
            depositDate: LocalDate,
            account: Account,
            allocationAmount: Cents
    ) {

        // Days are counted from the device's current date. Only the upcoming-deposit subtitle uses
        // them.
        val days = daysUntilDeposit(depositDate)

        // The deposit section holds exactly two items: the header with image, title and subtitle,
        // then the descriptive paragraph.
        depositSection.items = listOf(
                TitleIllustrationRightSubComponent(this, TitleIllustrationRightSubCoordinator(
                        ImageSource.UrlImage(account.displayImageUrl),
                        TitleSubCoordinator(
                                headerTitle(historicDeposit),
                                depositSubtitle(historicDeposit, days, allocationAmount)
                        )
                )).createViewModel(),
                ParagraphComponent(this,
                        ParagraphCoordinator(depositTitle(historicDeposit, account, depositDate))
                ).createViewModel()
        )
    }

    override fun showEmptyState() {
        // For the empty state this only shows the progress bar. hideProgress sets it to GONE, so
        // it takes no layout space.
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun showAllocations(allocations: List<JalvotorAllocation>) {
        // The goal list title, followed by one row per allocation.

        val items = mutableListOf<BindableListItem>()
                .apply {
                    add(buildGoalListTitle())
                }

        // Each row uses the allocation id as its string key. The percent is filled into a format
        // string and the amount is formatted by formatDollarsOption with false.
        allocations.forEach {
            items.add(
                    ListCellValueSubComponent(
                            this,
                            ListCellValueSubCoordinator(
                                    it.id.value.toString(),
                                    it.name,
                                    getString(R.string.jalvotor_paycheck_percentage, it.percentAndAmount.percent),
                                    formatDollarsOption(it.percentAndAmount.amount, false)
                            )
                    ).createViewModel()
            )
        }

        // Assigning the list replaces the previous rows. The diff callback given to the section
        // decides which rows changed.
        allocationSection.items = items
    }

    private fun headerTitle(historicDeposit: Boolean) = if (historicDeposit) {
        getString(R.string.jalvotor_deposit_details_historic_header_title)
    } else {
        getString(R.string.jalvotor_deposit_details_header_title)
    }

    private fun daysUntilDeposit(nextPaymentDate: LocalDate): Int = LocalDate.now()
            .daysUntil(nextPaymentDate)

    private fun buildGoalListTitle(): BindableListItem {
        val title = getString(R.string.jalvotor_deposit_details_goal_list_title)
        val coordinator = ListTitleCoordinator(title)
        return ListTitleComponent(this, coordinator).createViewModel()
    }

    /**
     * A historic deposit shows only the amount. An upcoming one picks a plural form by the day
     * count, so 1 selects the singular form and 5 the plural in English; the amount and the count
     * are then filled in.
     */
    private fun depositSubtitle(historicDeposit: Boolean, daysUntilDeposit: Int, allocationAmount: Cents) = if (historicDeposit) {
        formatDollarsOption(allocationAmount, false)
    } else {
        resources.getQuantityString(
                R.plurals.deposit_in_days,
                daysUntilDeposit,
                formatDollarsOption(allocationAmount, false),
                daysUntilDeposit
        )
    }

    /**
     * Picks the past-tense or scheduled wording. Both return the date set in a medium font.
     */
    private fun depositTitle(historicDeposit: Boolean, account: Account, date: LocalDate) =
            if (historicDeposit) {
                historicalTitle(account, date)
            } else {
                scheduledTitle(account, date)
            }


    /**
     * The format without a bank name is used when account.bank is null. The date is then found in
     * the result with indexOf, which matches the first occurrence. A TypefaceSpan covers exactly
     * date.length characters from there, and a null font throws.
     */
    private fun scheduledTitle(account: Account, depositDate: LocalDate): CharSequence {
        val date = formatPrefixedLocalDate(this, depositDate)

        val title = if (account.bank == null) {
            getString(R.string.jalvotor_deposit_details_scheduled_title_no_bank, date, account.accountName)
        } else {
            getString(R.string.jalvotor_deposit_details_scheduled_title, date, account.bank!!.name, account.accountName)
        }

        val dateIndex = title.indexOf(date)

        val typeface = ResourcesCompat.getFont(this, com.torrevik.R.font.funkisqtext_medium)
                ?: throw IllegalArgumentException("Required value was null.")

        val styledTitle = SpannableStringBuilder(title)
        styledTitle.setSpan(TypefaceSpan(typeface), dateIndex, dateIndex + date.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return styledTitle.toSpannable()

    }

    /**
     * Mirrors scheduledTitle, only with the historical strings.
     */
    private fun historicalTitle(account: Account, depositDate: LocalDate): CharSequence {
        val date = formatPrefixedLocalDate(this, depositDate)

        val title = if (account.bank == null) {
            getString(R.string.jalvotor_deposit_details_historical_title_no_bank, date, account.accountName)
        } else {
            getString(R.string.jalvotor_deposit_details_historical_title, date, account.bank!!.name, account.accountName)
        }

        val dateIndex = title.indexOf(date)

        val typeface = ResourcesCompat.getFont(this, com.torrevik.R.font.funkisqtext_medium)
                ?: throw IllegalArgumentException("Required value was null.")

        val styledTitle = SpannableStringBuilder(title)
        styledTitle.setSpan(TypefaceSpan(typeface), dateIndex, dateIndex + date.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return styledTitle.toSpannable()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(this)
        val adapter = ItemAdapter(AdapterFactory.create())

        // Merging the lists gives the adapter one list, while each section can still be replaced
        // on its own.
        val sections = MergedObservableList<BindableListItem>()
                .addObservableList(depositSection)
                .addObservableList(allocationSection)
                .addObservableList(changesBySection)

        adapter.items = sections

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    companion object {

        /**
         * The default null id is stored under the same key that onCreate reads.
         */
        fun createIntent(context: Context, depositId: String? = null): Intent {
            val intent = Intent(context, JalvotorDepositDetailsActivity::class.java)
            intent.putExtra("com.torrevik.jalvotor.DepositId", depositId)
            return intent
        }

    }
}
