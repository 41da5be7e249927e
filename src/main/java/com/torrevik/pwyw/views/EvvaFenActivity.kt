/*
 * Reads an EvvaFen and a ContributionResponse from the launching intent, then fills the pager's
 * adapter with three pages in order: insights, about and contribution. Each page gets callbacks
 * into this activity. The insights page advances or closes the pager, and the about page opens an
 * article by the response's page id. The contribution page starts the contribution screen with the
 * chosen amount and closes this one.
 */
package com.torrevik.pwyw.views

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.binding2.EvvaFenActivityBinding
import app.destinations.ContributionIntents
import app.soltevio.model.BindableListItem
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.EvvaFen
import pwyw.ui.EvvaFenAboutViewModel
import pwyw.ui.EvvaFenContributionViewModel
import pwyw.ui.EvvaFenInsightsViewModel

/**
 * The pay-what-you-want pages: the member's insights, what the contribution pays for, and the
 * slider that picks it. The picked amount goes on to the contribution screen.
 */
class EvvaFenActivity : BaseActivity() {

    private lateinit var binding: EvvaFenActivityBinding
    /**
     * Created along with the activity, so getAdapter returns the same instance before and after
     * onCreate fills it.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    /**
     * The pager's adapter, which the binding reads.
     */
    fun getAdapter() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required; requireNotNull throws IllegalArgumentException if either one
        // is missing.
        val evvaFen = requireNotNull(intent.getParcelableExtra<EvvaFen>(EXTRA_EVVA_FEN))
        val contribution = requireNotNull(intent.getParcelableExtra<ContributionResponse>(EXTRA_AMOUNT))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_evva_fen)
        // Page order matters: the insights page's elevatorListener moves to currentItem + 1, which
        // is the about page.
        adapter.setItems(listOf(
            EvvaFenInsightsViewModel(
                context = this,
                insights = evvaFen.insights,
                isSmallDevice = resources.getBoolean(R.bool.is_small_device),
                elevatorListener = View.OnClickListener { binding.pager.currentItem = binding.pager.currentItem + 1 },
                backListener = View.OnClickListener { finish() },
                userRepository = QApplication.applicationComponent.userUseCases()
            ),
            EvvaFenAboutViewModel {
                QApplication.applicationComponent.appNavigator().openArticle(this, contribution.zendeskPageId)
            },
            EvvaFenContributionViewModel(this, evvaFen.contributionSelection, contribution.contribution) { amount ->
                startActivity(ContributionIntents.createIntent(amount, null))
                // This screen finishes once the contribution screen is started, so it is no longer
                // on the back stack beneath it.
                finish()
            }
        ))
        binding.setActivity(this)
    }

    companion object {
        private const val EXTRA_EVVA_FEN = "com.torrevik.pwyw.EvvaFen"
        private const val EXTRA_AMOUNT = "com.torrevik.pwyw.Amount"
    }
}
