/*
 * Shows a five-page pager: an intro page followed by four title-and-paragraph pages. A page
 * callback swaps the next button and tabs for the setup button on the last page. The next button
 * moves one page ahead, clamped at the end. The setup button opens the setup screen with the
 * tracking origin read from the intent, then closes this screen.
 */
package com.torrevik.melnofen.upsell.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.melnofen.setup.views.MelnoFenSetupActivity
import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.bindings.ActivityMelnoFenUpsellBinding
import app.common.QFeatures
import app.common.rxutils.ifNull
import app.components.ButtonPrimaryCoordinator
import app.components.TitleParagraphCoordinator
import app.melnofen.injection.MelnoFenInjector
import app.soltevio.model.BindableListItem
import app.ui.view.setVisible
import app.upsell2.UpsellAltPage
import app.upsell2.UpsellPage
import javax.inject.Inject

/**
 * The dream team pages; the last one offers the setup, which opens with this screen's tracking
 * origin.
 */
class MelnoFenUpsellActivity : BaseActivity(), DynamicEntryPoint {

    @Inject
    lateinit var features: QFeatures

    private lateinit var binding: ActivityMelnoFenUpsellBinding
    /**
     * Empty until loadPages runs at the end of onCreate.
     */
    private val pagerAdapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    private fun loadPages() {
        // Five pages, so the last index is 4.
        pagerAdapter.items = listOf(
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
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MelnoFenInjector.injectMelnoFenUpsell(QApplication.applicationComponent, this)
        // Tracked on first creation only, not when the activity is recreated.
        savedInstanceState.ifNull { tracking.logMelnoFenUpsellViewed() }
        // "general" is used when the extra is absent, and createIntent here never writes it.
        val origin = intent.getStringExtra(ORIGIN) ?: "general"

        binding = ActivityMelnoFenUpsellBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar).apply {
            setNavigationIcon(R.drawable.ic_close)
            // The close icon finishes directly, with no confirmation.
            setNavigationOnClickListener { finish() }
        }

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // On the last page the next button and the tabs give way to the setup button.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Recomputed from itemCount on every callback. position is the leftmost visible
                // page, so while swiping from page 3 to page 4 it stays 3, and the setup button
                // appears only once page 4 is reached.
                val lastIndex = pagerAdapter.itemCount - 1
                binding.bottomButtonImage.setVisible(position != lastIndex)
                binding.tabLayout.setVisible(position != lastIndex)
                binding.setupButtonLayout.setVisible(position == lastIndex)
            }
        })
        // Tabs get no text or icon; the mediator only keeps the selected tab in step with the
        // page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        binding.bottomButtonImage.setOnClickListener {
            // Clamped to the last page. For example, on page 4, min(5, 4) keeps it on page 4.
            binding.viewPager.setCurrentItem(minOf(binding.viewPager.currentItem + 1, pagerAdapter.itemCount - 1), true)
        }
        binding.terms.setVisible(false)
        binding.setupButton.coordinator = ButtonPrimaryCoordinator(
                getString(R.string.dream_team_upsell_button_text),
                View.OnClickListener {
                    startActivity(MelnoFenSetupActivity.newIntent(this, origin))
                    // Finishing here means going back from setup does not return to these pages.
                    finish()
                }
        )
        // Loaded after the callback is registered. Before this, itemCount is 0 and lastIndex would
        // be -1.
        loadPages()
    }

    companion object Launcher {
        /**
         * The key MelnoFenUpsellIntents writes the tracking origin under.
         */
        private const val ORIGIN = "com.torrevik.tracking.ORIGIN"

        /**
         * Carries no origin extra, so onCreate falls back to "general".
         */
        fun createIntent(context: Context) = Intent(context, MelnoFenUpsellActivity::class.java)
    }
}
