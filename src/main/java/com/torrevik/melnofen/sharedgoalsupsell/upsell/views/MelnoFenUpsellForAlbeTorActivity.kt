/*
 * Shows a swipeable five-page upsell for a shared feature with a named partner, using a ViewPager2
 * fed by an ItemAdapter of BindableListItem pages. onCreate injects dependencies, logs a view
 * event only on a fresh start, reads the partner name from the launch intent, and wires the pager,
 * tab indicator and both buttons. It then fills the pages and creates the presenter last. A page
 * callback swaps the bottom controls: the last page shows the setup button and terms, and every
 * earlier page shows the image button and tabs. The RoundupSettingsView overrides move the pager
 * forward or back, or open the details screen.
 */
package com.torrevik.melnofen.sharedgoalsupsell.upsell.views

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.melnofen.details.views.DetailsActivity
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.main.views.MainActivity

import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.bindings.ActivityMelnoFenUpsellForAlbeTorBinding
import app.components.ButtonPrimaryCoordinator
import app.components.TitleParagraphCoordinator
import app.melnofen.injection.MelnoFenInjector
import app.soltevio.model.BindableListItem
import app.prefs.QPrefs
import app.upsell.UserGroupUpsellPresenter
import app.roundup.views.RoundupSettingsView
import app.upsell2.UpsellAltPage
import app.upsell2.UpsellPage
import app.usergroup3.UserGroupFactory
import app.common.rxutils.ifNull
import app.ui.view.setVisible
import javax.inject.Inject

class MelnoFenUpsellForAlbeTorActivity : BaseActivity(), RoundupSettingsView, DynamicEntryPoint {

    @Inject
    lateinit var userGroupRepository: UserGroupFactory

    @Inject
    lateinit var prefs: QPrefs

    private lateinit var binding: ActivityMelnoFenUpsellForAlbeTorBinding
    private val pages: MutableList<BindableListItem> = mutableListOf()
    private val pagerAdapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    private lateinit var presenter: UserGroupUpsellPresenter

    /**
     * Adds the hide-navigation layout flag to the base fullscreen flags; onCreate then also ORs in
     * the light status bar flag.
     */
    private val systemUiFlags: Int
        get() {
            val systemUiProperty = super.fullscreenUiFlags
            return systemUiProperty or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }

    /**
     * Formats the terms string with the partner name, then underlines and bolds its final 18
     * characters; for a 60-character text that is the range 42 to 60. The formatted text must be
     * at least 18 characters long, or the start index is negative.
     */
    private fun buildTermsText(partnerName: String): SpannableString {
        val spannableString = SpannableString(getString(R.string.dream_team_upsell_for_shared_goals_terms, partnerName))
        // The terms link is the trailing 18 characters of the text
        val startIndex = spannableString.length - 18
        val endIndex = spannableString.length
        val underlineSpan = UnderlineSpan()
        spannableString.setSpan(underlineSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Clears before adding, so repeated calls rebuild the same five pages instead of appending
     * duplicates.
     */
    private fun loadPages() {
        pages.clear()
        pages.addAll(listOfNotNull(
                UpsellAltPage(
                        ContextCompat.getDrawable(this, R.drawable.dream_team_upsell_intro_image),
                        getString(R.string.dream_team_upsell_title),
                        getString(R.string.dream_team_upsell_subtitle)
                ),
                UpsellPage(
                        ContextCompat.getDrawable(this, R.drawable.dream_team_upsell_first_image),
                        TitleParagraphCoordinator(
                                getString(R.string.dream_team_upsell_page_one_title),
                                getString(R.string.dream_team_upsell_page_one_subtitle)
                        )
                ),
                UpsellPage(
                        ContextCompat.getDrawable(this, R.drawable.dream_team_upsell_second_image),
                        TitleParagraphCoordinator(
                                getString(R.string.dream_team_upsell_page_two_title),
                                getString(R.string.dream_team_upsell_page_two_subtitle)
                        )
                ),
                UpsellPage(
                        ContextCompat.getDrawable(this, R.drawable.dream_team_upsell_third_image),
                        TitleParagraphCoordinator(
                                getString(R.string.dream_team_upsell_page_three_title),
                                getString(R.string.dream_team_upsell_page_three_subtitle)
                        )
                ),
                UpsellPage(
                        ContextCompat.getDrawable(this, R.drawable.dream_team_upsell_forth_image),
                        TitleParagraphCoordinator(
                                getString(R.string.dream_team_upsell_page_five_title),
                                getString(R.string.dream_team_upsell_page_five_subtitle)
                        )
                )
        ))
        // The list is handed over only once it is full, so the page callback computes the last
        // index as 4.
        pagerAdapter.items = pages
    }

    /**
     * Opens the details screen as a side effect and returns Unit to satisfy the Any return type.
     */
    override fun getSettings(): Any {
        openDetails()
        return Unit
    }

    override fun showRoundupSaved() {
        // Advances one page, capped at the last index: from index 4 of 5 the target stays 4.
        binding.viewPager.setCurrentItem(minOf(binding.viewPager.currentItem + 1, pagerAdapter.itemCount - 1), true)
    }

    /**
     * Steps back one page and reports whether an earlier page existed; from index 0 the requested
     * target is -1 and the result is false.
     */
    override fun isEnabled(): Boolean {
        val currentItem = binding.viewPager.currentItem
        val pageCount = pagerAdapter.itemCount
        binding.viewPager.setCurrentItem(minOf(currentItem - 1, pageCount - 1), true)
        return currentItem > 0
    }

    /**
     * Back is routed to the presenter and super is not called, so the default finish does not
     * happen here.
     */
    override fun onBackPressed() {
        presenter.onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MelnoFenInjector.inject(QApplication.getApplicationComponent(), this)
        makeStatusBarTransparent()
        hideSystemUi()
        // Logs only when there is no saved state, so recreation, for example after rotation, does
        // not count a second view.
        savedInstanceState.ifNull {
            tracking.logMelnoFenAlbeTorUpsellViewed()
        }
        window.decorView.systemUiVisibility = systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // A missing extra throws here, so callers must launch through createIntent.
        val partnerName = requireNotNull(intent.getStringExtra(PARTNER_NAME_KEY)) { "Required value was null." }

        binding = ActivityMelnoFenUpsellForAlbeTorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar).apply {
            setNavigationIcon(com.torrevik.R.drawable.ic_close)
        }

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs on every scroll event, so the controls switch as soon as the reported position
            // reaches the last page; the terms text and its click listener are rebuilt each time.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                val pageCount = pagerAdapter.itemCount
                val lastIndex = pageCount - 1
                binding.bottomButtonImage.setVisible(position != lastIndex)
                binding.setupButtonLayout.setVisible(position == lastIndex)
                binding.tabLayout.setVisible(position != lastIndex)
                binding.terms.text = buildTermsText(partnerName)
                binding.terms.setVisible(position == lastIndex)
                binding.terms.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.savings.example/terms/")))
                }
            }
        })
        // The configure callback sets nothing, so the tabs carry no text and only show which page
        // is current.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        // The image button, visible on every page except the last, hands the tap to the presenter.
        binding.bottomButtonImage.setOnClickListener {
            presenter.onStart()
        }
        // The setup button label includes the partner name; its tap goes to the presenter's
        // onDismiss.
        binding.setupButton.coordinator = ButtonPrimaryCoordinator(
                getString(R.string.dream_team_upsell_for_shared_goals_button_text, partnerName),
                View.OnClickListener {
                    presenter.onDismiss()
                }
        )

        loadPages()
        // Pads the root below the status bar and the button container above the navigation bar,
        // because the layout flags let content draw behind both.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootContainer) { v, insets ->
            v.updatePadding(top = insets.systemWindowInsetTop)
            binding.buttonContainer.updatePadding(bottom = insets.systemWindowInsetBottom)
            insets
        }

        // Created after the views and listeners exist, since it receives this activity as its
        // view; the click listeners and onBackPressed all use it.
        presenter = UserGroupUpsellPresenter(this, userGroupRepository, prefs)
    }

    fun openDetails() {
        // Starts DetailsActivity with true and a MainActivity intent flagged
        // FLAG_ACTIVITY_CLEAR_TOP.
        startActivity(DetailsActivity.createIntent(this, true, MainActivity.createIntent(this).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }))
    }

    companion object Launcher {

        /**
         * Key shared by createIntent, which writes the partner name, and onCreate, which requires
         * it.
         */
        private const val PARTNER_NAME_KEY = "com.torrevik.melnofen.MelnoFenMemberName"

        /**
         * The only shown way to build an intent that satisfies the requireNotNull check in
         * onCreate.
         */
        fun createIntent(name: String, context: Context) =
                Intent(context, MelnoFenUpsellForAlbeTorActivity::class.java).apply {
                    putExtra(PARTNER_NAME_KEY, name)
                }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this activity from the presenter after the base teardown.
        presenter.detachView()
    }
}
