/*
 * Hosts either a get-started or an allocation-list child fragment in fragment_container and can
 * hide a progress bar, driven by a JalvotorAllocationPresenter that calls back through
 * DashboardScreen. Setup is spread over the lifecycle: injection in onCreate, the progress bar
 * reference in onCreateView, the presenter in onViewCreated. A new presenter is made for each view
 * and detached in onDestroyView, so each presenter belongs to one view lifetime.
 */
package com.torrevik.jalvotor.router.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.dashboard.DashboardView
import app.dashboard.DashboardScreen
import app.databinding3.FragmentJalvotorRouterBinding
import app.jalvotor.di.JalvotorActivityInjector
import app.jalvotor.overview.JalvotorGetStartedFragment
import app.jalvotor.overview.JalvotorListFragment
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.fragments.QFragment
import jalvotor.presenters2.JalvotorAllocationPresenter
import jalvotor.usecases.JalvotorUseCaseFactory
import javax.inject.Inject

class JalvotorRouterFragment : QFragment(), DashboardScreen, DynamicEntryPoint {

    companion object

    @Inject
    lateinit var jalvotorRepository: JalvotorUseCaseFactory

    private lateinit var presenter: DashboardView
    private lateinit var progressBar: ProgressBar

    /**
     * Replaces any child in fragment_container with JalvotorGetStartedFragment. The progress bar is
     * left as it is.
     */
    override fun showGetStarted() {
        // commit schedules the transaction rather than running it at once, so the swap happens
        // after this method returns.
        childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, JalvotorGetStartedFragment.newInstance())
                .commit()
    }

    override fun hideProgress() {
        // GONE takes the bar out of layout but keeps it in the view tree; no method in this class
        // makes it visible again.
        progressBar.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // jalvotorRepository must be injected before onViewCreated builds the presenter from it.
        JalvotorActivityInjector.injectRouterFragment(this, QApplication.applicationComponent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentJalvotorRouterBinding.inflate(inflater, container, false)
        // Gives the inflated layout a reference to this fragment for its binding expressions.
        binding.setRouterFragment(this)
        // hideProgress uses this reference, so it is valid only once onCreateView has run.
        progressBar = binding.progressBar
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the presenter built in onViewCreated, so a recreated view gets a fresh
        // presenter and the old one is released.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = JalvotorAllocationPresenter(this, jalvotorRepository)
    }

    /**
     * Replaces any child in fragment_container with JalvotorListFragment.
     */
    override fun showAllocationList() {
        // As with showGetStarted, the replacement is committed asynchronously.
        childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, JalvotorListFragment.newInstance())
                .commit()
    }

}
