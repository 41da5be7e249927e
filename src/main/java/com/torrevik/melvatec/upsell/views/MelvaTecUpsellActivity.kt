/*
 * Shows an onboarding upsell as a swipeable pager whose pages and bottom controls a presenter
 * drives through the view interface. onCreate injects the repositories, makes the window
 * edge-to-edge, builds the layout and listeners, and only then creates the presenter from the
 * injected repositories. The presenter calls showOnboarding, which fills the shared pages list and
 * adapter: three feature pages plus an alternative page before onboarding is complete, or a single
 * final page after it. A page-change callback swaps the next button and tabs for the setup button
 * and terms on the last page, and logs each selected page.
 */
package com.torrevik.melvatec.upsell.views

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevik.QApplication
import com.torrevik.R
import javax.inject.Inject
import app.melvatec.pages.AlternativePage
import app.melvatec.pages.FinalPage
import app.melvatec.pages.MelvaTecPage
import app.melvatec.upsell.MelvaTecUpsellPresenter
import app.melvatec.upsell.MelvaTecUpsellView
import app.melvatec.upsell.presenters.MelvaTecUpsellPresenter as DefaultMelvaTecUpsellPresenter
import app.databinding4.MelvaTecUpsellBinding
import app.melvatec.repository.MelvaTecRepository
import app.user.usecases.UserUseCaseFactory
import app.ui.view.setVisible
import app.soltevio.model.BindableListItem
import app.components.ButtonPrimaryCoordinator
import app.budget.factory.MelvaTecInjector
import adapters.AdapterFactory
import adapters.ItemAdapter
import activitybase.BaseActivity

class MelvaTecUpsellActivity : BaseActivity(),
    MelvaTecUpsellView {
    /**
     * Assigned at the end of onCreate, but the toolbar, button and back-press listeners read it,
     * so reading it before then throws.
     */
    private lateinit var presenter: MelvaTecUpsellPresenter

    @Inject
    lateinit var userRepository: UserUseCaseFactory

    @Inject
    lateinit var melvaTecRepository: MelvaTecRepository

    private lateinit var binding: MelvaTecUpsellBinding
    /**
     * Backs the adapter; updatePages replaces its whole contents on each showOnboarding call.
     */
    private val pages: MutableList<BindableListItem> = mutableListOf()
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    override fun showOnboarding(
        username: String,
        isOnboardingComplete: Boolean
    ) {
        updatePages(username, isOnboardingComplete)

        // onPageScrolled also sets the terms visibility, to whether the last page is showing, so
        // whichever of the two runs last decides it.
        binding.terms.setVisible(!isOnboardingComplete)
        binding.terms.text = createTermsText(username)

        // Before onboarding is complete the button starts setup; after it, the same button closes
        // the screen.
        binding.setupButton.coordinator = ButtonPrimaryCoordinator(
            title = if (!isOnboardingComplete) {
                getString(R.string.savvy_shopping_onboarding_button_text)
            } else {
                getString(R.string.savvy_shopping_onboarding_page_last_button)
            },
            onClickListener = { if (!isOnboardingComplete) presenter.onSetupClick() else presenter.onCloseRequested() }
        )
    }

    /**
     * Back goes entirely to the presenter; super is not called here.
     */
    override fun onBackPressed() {
        presenter.onBackClick()
    }

    /**
     * The index is clamped to the last page, e.g. with 4 pages and current index 3 the target
     * stays 3 instead of 4.
     */
    override fun moveToNextPage() {
        binding.viewPager.setCurrentItem(
            (binding.viewPager.currentItem + 1)
                .coerceAtMost(adapter.itemCount - 1),
            true
        )
    }

    /**
     * Returns true only if the pager was past the first page, e.g. from index 2 it moves to 1 and
     * returns true, and from 0 it returns false.
     */
    override fun moveToPreviousPage(): Boolean {
        val oldIndex = binding.viewPager.currentItem
        val newIndex = (oldIndex - 1).coerceAtMost(adapter.itemCount - 1)
        binding.viewPager.setCurrentItem(newIndex, true)
        return oldIndex > 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is built below, which reads both injected repositories.
        MelvaTecInjector.inject(QApplication.applicationComponent, this)
        setupWindow()
        setupSystemBars()
        binding = MelvaTecUpsellBinding.inflate(layoutInflater).apply {
            // The close icon asks the presenter to close rather than finishing directly.
            setupToolbar(toolbar).apply {
                setNavigationIcon(com.torrevik.R.drawable.ic_close)
                setNavigationOnClickListener { presenter.onCloseRequested() }
            }
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // With 4 pages the last index is 3, so only there are the setup button and terms
                // shown; with the single final page, index 0 is already last.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    val isLastPage = position == adapter.itemCount - 1

                    buttonBottom.setVisible(!isLastPage)
                    tabLayout.setVisible(!isLastPage)
                    btnSetupLayout.setVisible(isLastPage)
                    terms.setVisible(isLastPage)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // A single page is the completed-onboarding page, tracked as page 4
                    val pageNumber = if (position == 0 && adapter.itemCount == position + 1) {
                        4
                    } else {
                        position
                    }
                    tracking.logMelvaTecUpsellViewed(pageNumber)
                }
            })

            // The empty configurer leaves the tabs without text, so there is one bare tab per
            // adapter item.
            TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()

            buttonBottom.setOnClickListener {
                presenter.onNextClick()
            }

            // Pads the content below the status bar and the buttons above the navigation bar
            ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { view, windowInsetsCompat ->
                view.setPadding(view.paddingLeft, windowInsetsCompat.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
                // The bottom inset goes on the button container, not the content, so only the
                // buttons move up.
                buttonContainer.setPadding(
                    buttonContainer.paddingLeft,
                    buttonContainer.paddingTop,
                    buttonContainer.paddingRight,
                    windowInsetsCompat.systemWindowInsetBottom
                )
                // Returns the insets unconsumed so child views still receive them.
                windowInsetsCompat
            }
            // Runs inside the apply block, so the inflated layout is shown only after its
            // listeners are set.
            setContentView(rootLayout)
        }

        // Built last, after injection has filled both repositories it is given.
        presenter = DefaultMelvaTecUpsellPresenter(
            view = this,
            userRepository = userRepository,
            melvaTecRepository = melvaTecRepository
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super so the presenter can release its own work when the screen goes away.
        presenter.onDestroy()
    }

    private fun updatePages(
        userName: String,
        isOnboardingComplete: Boolean
    ) {
        // The old size is captured before clearing so the removal notice covers every old page,
        // e.g. going from 4 pages to 1 removes 0 to 3 and then inserts 1.
        val oldSize = pages.size
        pages.clear()
        adapter.notifyItemRangeRemoved(0, oldSize)

        pages += if (isOnboardingComplete) {
            listOf(
                FinalPage(
                    username = userName
                )
            )
        } else {
            listOf(
                MelvaTecPage(
                    image = ContextCompat.getDrawable(this, R.drawable.savvy_shopping_upsell_first_image)!!,
                    title = getString(R.string.savvy_shopping_onboarding_page_one_title),
                    subtitle = getString(R.string.savvy_shopping_onboarding_page_one_subtitle)
                ),
                MelvaTecPage(
                    image = ContextCompat.getDrawable(this, R.drawable.savvy_shopping_upsell_second_image)!!,
                    title = getString(R.string.savvy_shopping_onboarding_page_two_title),
                    subtitle = getString(R.string.savvy_shopping_onboarding_page_two_subtitle)
                ),
                MelvaTecPage(
                    image = ContextCompat.getDrawable(this, R.drawable.savvy_shopping_upsell_third_image)!!,
                    title = getString(R.string.savvy_shopping_onboarding_page_three_title),
                    subtitle = getString(R.string.savvy_shopping_onboarding_page_three_subtitle)
                ),
                AlternativePage()
            )
        }
        adapter.setItems(pages)
        adapter.notifyItemRangeInserted(0, pages.size)
    }

    /**
     * Fills the user name into the terms string resource.
     */
    private fun createTermsText(userName: String): SpannableString {
        return SpannableString(
            getString(
                R.string.savvy_shopping_onboarding_terms,
                userName
            )
        )
    }

    // The window draws behind the status and navigation bars; the insets listener set in onCreate
    // pads the content and the buttons back out of them.
    private fun setupWindow() {
        // The flags come from the base activity, plus the flag that lays content out under the
        // navigation bar.
        window.decorView.systemUiVisibility = fullscreenUiFlags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    private fun setupSystemBars() {
        // Both bars are made transparent so the content drawn behind them shows through.
        setStatusBarColor(Color.TRANSPARENT)
        window.navigationBarColor = Color.TRANSPARENT
    }
}
