/*
 * Reads the amount from the launching intent, fills three text rows and hands the activity to the
 * layout. submitContribution then sends the amount through a use-case factory, which wraps a
 * repository built from the application component. The subscription field holds the running send,
 * so onDestroy can dispose it and submitContribution can tell whether one is still in flight.
 */
package com.torrevik.pwyw.views

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import activitybase.ForwardIntentActivity
import app.binding2.ContributionActivityBinding
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.formatDollars
import app.repository.PwywRepository
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import evvaFen.EvvaFenUseCaseFactory
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith

/**
 * Confirms the picked monthly contribution and sends it; afterwards the forwarded screen, if any,
 * opens.
 */
class ContributionActivity : ForwardIntentActivity() {

    /**
     * These are ObservableFields, so views observing them update when they are set; all three are
     * filled in onCreate before setActivity.
     */
    val titleRow = ObservableField<String>()
    val amountRow = ObservableField<String>()
    val termsRow = ObservableField<String>()

    private lateinit var amount: Cents
    private lateinit var evvaFenRepository: EvvaFenUseCaseFactory
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireNotNull throws IllegalArgumentException if the intent lacks EXTRA_AMOUNT, so the
        // screen must be started with it.
        amount = requireNotNull(intent.getParcelableExtra<Cents>(EXTRA_AMOUNT))
        val component = QApplication.applicationComponent
        evvaFenRepository = EvvaFenUseCaseFactory(
            PwywRepository(component.gson, component.getSyncEngine(), component.storage, component.getPWYWService())
        )

        val binding = DataBindingUtil.setContentView<ContributionActivityBinding>(this, R.layout.activity_contribution)
        setupToolbar(binding.toolbar)
        titleRow.set(getString(R.string.pwyw_contribution_title))
        amountRow.set(getString(R.string.pwyw_contribution_amount, formatDollars(amount)))
        termsRow.set(getString(R.string.pwyw_contribution_terms))
        binding.setActivity(this)
    }

    fun submitContribution() {
        // A repeated tap is ignored while the request is still running, so one contribution is sent.
        if (subscription?.isDisposed == false) return
        // zipWith waits until both the send and pleaseWaitDialog have emitted, and keeps only the
        // send's result; a failure anywhere above switches to the stream that getErrorDialog
        // returns for it.
        subscription = evvaFenRepository.createEvvaFenContribution(amount)
            .observeApi(ErrorHandlingTransformer.factory.create(qRxErrorInterface))
            .zipWith(pleaseWaitDialog) { sent, _ -> sent }
            .observeOn(mainThreadScheduler)
            .onErrorResumeNext { t: Throwable -> getErrorDialog(t) }
            .subscribe {
                forwardIntent?.let { startActivity(it) }
                finish()
            }
    }

    fun closeScreen() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels the subscription to a send still running, so the subscribe block does
        // not run after destruction.
        subscription?.dispose()
    }

    companion object {
        private const val EXTRA_AMOUNT = "com.torrevik.Transfer.Amount"
    }
}
