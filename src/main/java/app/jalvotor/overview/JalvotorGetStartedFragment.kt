/*
 * Shows a get-started screen as a single-column list made of a replaceable header row followed by
 * a fixed primary button. Dependencies are injected in onCreate, the list and adapter are built in
 * onCreateView, and the presenter is created in onViewCreated with this fragment as its view. The
 * presenter then drives the screen through the AccountJalvotorView callbacks, which open deposit
 * settings, bank linking or autopilot, or refill the header through showAccount. It is detached
 * again in onDestroyView.
 */
package app.jalvotor.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrevik.QApplication
import com.torrevik.data.models.Account
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent
import com.torrevik.R
import com.torrevik.jalvotor.allocation.settings.views.JalvotorDepositSettingsActivity
import com.torrevik.jalvotor.autopilot.views.JalvotorAutopilotActivity
import com.torrevik.jalvotor.components.JalvotorGetStartedHeaderComponent
import com.torrevik.fragments.QFragment
import com.torrevik.main.views.MainActivity
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity
import app.abtest2.AbTestViewModel
import app.account.provider.AccountUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.analytics2.AnalyticsTracker
import app.components.ButtonPrimaryCoordinator
import app.customer.CustomerUseCases
import app.databinding.MergedObservableList
import app.databinding3.FragmentJalvotorGetStartedBinding
import app.jalvotor.di.JalvotorActivityInjector
import app.jalvotor.views.AccountJalvotorView
import app.jalvotor.views.JalvotorHomeView
import app.getstarted.JalvotorGetStartedHeaderCoordinator
import app.goals4.DiffCallbacks
import app.goals4.EntryPoint
import app.goals4.ObservableDiffList
import app.home2.FundingAccountPresenter
import app.soltevio.model.BindableListItem
import javax.inject.Inject

class JalvotorGetStartedFragment : QFragment(), AccountJalvotorView {

    @Inject
    lateinit var tracking: AnalyticsTracker

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    @Inject
    lateinit var abTestHelper: AbTestViewModel

    private lateinit var presenter: JalvotorHomeView

    /**
     * Backs the header row. The adapter observes this list through the merged list, so calling
     * setItems here swaps the header on screen without rebuilding the adapter. The diff callback
     * decides which rows count as changed.
     */
    private val headerSubject = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * Bound as the primary button's click listener, and the clicked view is ignored. It relies on
     * presenter being assigned in onViewCreated, which runs after onCreateView has built the
     * button.
     */
    private fun onButtonClick(view: View?) {
        presenter.onGetStartedClicked()
    }

    companion object {
        fun newInstance(): Fragment = JalvotorGetStartedFragment()
    }

    /**
     * Opens deposit settings with ONBOARDING as the entry point.
     */
    override fun openDepositSettings() {
        startActivity(
            JalvotorDepositSettingsActivity.createIntent(
                requireContext(),
                contextOrigin = EntryPoint.ONBOARDING
            )
        )
    }

    /**
     * Replaces the header with one that also carries the bank's image URL. If the account has no
     * bank, or the bank has no image URL, nothing changes and the header set in onCreateView
     * stays.
     */
    override fun showAccount(account: Account) {
        account.bank?.imageUrl?.let {
            headerSubject.setItems(
                listOf(
                    JalvotorGetStartedHeaderComponent(
                        requireContext(),
                        JalvotorGetStartedHeaderCoordinator(
                            getString(R.string.jalvotor_get_started_subtitle),
                            getString(R.string.jalvotor_get_started_paragraph),
                            it
                        )
                    ).createViewModel()
                )
            )
        }
    }

    /**
     * Starts bank linking from the host activity and passes a MainActivity intent as
     * forwardIntent.
     */
    override fun openLinkBank() {
        requireActivity().startActivity(
            LinkBankInfoActivity.createIntent(
                requireContext(),
                forwardIntent = MainActivity.createIntent(requireContext())
            )
        )
    }

    override fun openAutopilot() {
        startActivity(JalvotorAutopilotActivity.createIntent(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so the @Inject fields are set before onViewCreated passes them to
        // the presenter.
        JalvotorActivityInjector.injectGetStartedFragment(this, QApplication.getApplicationComponent())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the fragment framework.
        val binding = FragmentJalvotorGetStartedBinding.inflate(inflater, container, false)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Header item view
        headerSubject.setItems(
            listOf(
                JalvotorGetStartedHeaderComponent(
                    requireContext(),
                    JalvotorGetStartedHeaderCoordinator(
                        getString(R.string.jalvotor_get_started_subtitle),
                        getString(R.string.jalvotor_get_started_paragraph)
                    )
                ).createViewModel()
            )
        )

        // Adapter that supports both static and dynamic rows
        val adapter = ItemAdapter(AdapterFactory.create<BindableListItem>())

        // The header rows from headerSubject come first and the static button item second, so the
        // button always sits below the header. Later header updates keep that order.
        adapter.setItems(
            MergedObservableList<BindableListItem>()
                .addObservableList(headerSubject)
                .addItem(
                    ButtonPrimaryBottomComponent(
                        requireContext(), ButtonPrimaryCoordinator(
                            getString(R.string.jalvotor_get_started_button_text),
                            View.OnClickListener(::onButtonClick)
                        )
                    ).createViewModel()
                )
        )

        binding.recyclerView.adapter = adapter

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter stops calling back into this fragment once its view is gone. A fresh
        // presenter is built on the next onViewCreated.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built per view with this fragment as its view and the injected dependencies.
        presenter =
            FundingAccountPresenter(
                this,
                abTestHelper,
                customerRepository,
                accountRepository,
                tracking
            )
    }

}
