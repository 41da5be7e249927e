/*
 * The first test moves 2_500 cents from a linked bank into the spending account. It then reads the
 * transfer back three ways, each through the factory the screens use: the account's first page,
 * the transaction's detail, and the archived list for the last 30 days. It also binds a spacing
 * item through an item adapter to see which row it becomes. The second test pins Joda's default
 * zone to UTC-10 and checks how a backend time is formatted.
 */
package app.transactions

import adapters.AdapterFactory
import adapters.ItemAdapter
import android.app.Application
import android.widget.FrameLayout
import api.repository.TransactionsApiRepositoryV2
import app.archive2.ArchivedTransactionsFactory
import app.goals4.DateFormatter
import app.common.errors.ErrorHandlingTransformer
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.listitems.SpacingViewModel
import app.repository.ArchivedTransactionsRepository
import app.soltevio.model.BindableListItem
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Cents
import com.torrevik.design.widgets.ProgressView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend
import transactions.TransactionRequestFactory
import java.time.LocalDate

/** A transfer into the spending account, listed and opened as the transactions screen does, and found among the archived ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionsTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun transferIsListedOpenedAndArchived() = runBlocking {
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        val data = graph.data
        // Returns the new spending account's id. That id is the transfer's target and the account
        // whose transactions are listed.
        val checking = graph.linkBankAndOpenSpending(auth)
        // The one account with isTorrevikBank false is the linked bank; single() fails unless
        // there is exactly one.
        val linked = data.getAccountService().all(auth, "accounts").blockingFirst().accounts.single { !it.isTorrevikBank }.id
        // blockingAwait waits for the transfer to complete before anything is listed.
        data.getTransferService().transferMoney(auth, TransferMoneyRequest(linked, checking, Cents(2_500))).blockingAwait()
        val transactions = TransactionRequestFactory(TransactionsApiRepositoryV2(data.gson, data.getSyncEngine(), data.storage,
            data.dispatcher, data.getTransactionsServiceV2()))

        // Page 0 must hold exactly this one transfer, or single() fails.
        val listed = transactions.transactionsPage(checking, 0).fetch().transactions.single()
        assertEquals(Cents(2_500), transactions.transactionDetail(checking, listed.id).fetch().transaction.amount)
        // The range runs from 30 days ago to today as ISO dates, so today's transfer falls inside
        // it.
        val archived = ArchivedTransactionsFactory(ArchivedTransactionsRepository(data.gson, data.getSyncEngine(), data.storage,
            data.getArchivedTransactionsService()))
            .getArchivedTransactions(LocalDate.now().minusDays(30).toString(), LocalDate.now().toString())
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue()
        assertTrue(archived.any { it.id == listed.id })

        // The row the screen shows while a page loads, or when there is none.
        val section = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
        val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create()).apply { setItems(section) }
        section.setItems(listOf(SpacingViewModel()))
        // A FrameLayout on the app context serves as parent. The view type is read at position 0,
        // where the SpacingViewModel sits.
        val row = adapter.onCreateViewHolder(FrameLayout(graph.app), adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)
        // A spacing item is drawn as a ProgressView.
        assertTrue(row.itemView is ProgressView)
    }

    /** A purchase the backend dates 05:00 UTC on January 2 is shown on a phone in Honolulu as the evening before. */
    @Test
    fun purchaseTimeIsShownInThePhonesZone() {
        // The old default is kept so the finally block can restore it for the tests that follow.
        val zone = DateTimeZone.getDefault()
        // At UTC-10, 05:00 UTC on January 2 becomes 19:00 on January 1. Against the reference date
        // of January 1, that is formatted as Today.
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(-10))
        try {
            assertEquals("Today, January 1 \u2022 7:00PM", DateFormatter.formatPrefixedDateTime(RuntimeEnvironment.getApplication(),
                LocalDateTime(2026, 1, 2, 5, 0), org.joda.time.LocalDate(2026, 1, 1)))
        } finally {
            DateTimeZone.setDefault(zone)
        }
    }
}
