/*
 * Introduces the spending account with a title, a list of five illustrated cells and one button,
 * and moves on to onboarding when the button is pressed. onCreate injects dependencies, logs the
 * intro on a fresh start, binds the layout through bindViews and builds CustomerInfoPresenterImpl.
 * The button calls presenter.load. The presenter answers with showStandardCustomer or
 * showDdaCustomer, and each opens a different next screen tagged OnboardingType.SPENDING_ACCOUNT.
 * This activity stays on the back stack after either path.
 */
package com.torrevik.spending.introduction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.components.ButtonPrimaryCoordinator
import app.components.ListCellImageSubCoordinator
import app.components.ListTitleCoordinator
import app.components.TitleCoordinator
import app.customer.CustomerUseCases
import app.databinding.SpendingIntroductionBinding
import app.image2.ImageSource
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.customer.views.CustomerReviewActivity
import com.torrevik.data.models.OnboardingType
import com.torrevik.onboarding.views.OnboardingProgressActivity
import customer.CustomerInfoPresenter
import customer.CustomerInfoPresenterImpl
import customer.CustomerInfoView
import javax.inject.Inject
import ui.coordinators.SquircleImageCoordinator

class SpendingIntroductionActivity : BaseActivity(), CustomerInfoView {

    @Inject
    lateinit var customerRepository: CustomerUseCases

    private lateinit var presenter: CustomerInfoPresenter

    /**
     * Only assigns string resources, drawables and coordinators and starts no loading, so it can
     * run before the presenter exists.
     */
    fun bindViews(binding: SpendingIntroductionBinding) {
        val title = getString(R.string.spending_intro_title)
        binding.title.coordinator = TitleCoordinator(title)

        val listTitle = getString(R.string.spending_intro_list_title)
        binding.listTitle.coordinator = ListTitleCoordinator(listTitle)

        // Each cell pairs a drawable with a title string and a subtitle string. Where a cell sits
        // on screen comes from the layout, not from the order of these assignments.
        val cardImage = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_spending_intro_card))
        val cardTitle = getString(R.string.spending_intro_card_title)
        val cardSubtitle = getString(R.string.spending_intro_card_subtitle)
        binding.cardInfo.coordinator = ListCellImageSubCoordinator(squircleImageCoordinator = cardImage, title = cardTitle, subtitle = cardSubtitle)

        val jalvotorImage = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_spending_intro_jalvotor))
        val jalvotorTitle = getString(R.string.spending_intro_jalvotor_title)
        val jalvotorSubtitle = getString(R.string.spending_intro_jalvotor_subtitle)
        binding.jalvotorInfo.coordinator = ListCellImageSubCoordinator(squircleImageCoordinator = jalvotorImage, title = jalvotorTitle, subtitle = jalvotorSubtitle)

        val sssImage = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_spending_intro_sss))
        val sssTitle = getString(R.string.spending_intro_sss_title)
        val sssSubtitle = getString(R.string.spending_intro_sss_subtitle)
        binding.sssInfo.coordinator = ListCellImageSubCoordinator(squircleImageCoordinator = sssImage, title = sssTitle, subtitle = sssSubtitle)

        val spendingImage = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_spending_intro_spending))
        val spendingTitle = getString(R.string.spending_intro_spending_title)
        val spendingSubtitle = getString(R.string.spending_intro_spending_subtitle)
        binding.spendingInfo.coordinator = ListCellImageSubCoordinator(squircleImageCoordinator = spendingImage, title = spendingTitle, subtitle = spendingSubtitle)

        val bankImage = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_spending_intro_bank))
        val bankTitle = getString(R.string.spending_intro_bank_title)
        val bankSubtitle = getString(R.string.spending_intro_bank_subtitle)
        binding.bankInfo.coordinator = ListCellImageSubCoordinator(squircleImageCoordinator = bankImage, title = bankTitle, subtitle = bankSubtitle)

        // presenter is lateinit and is set at the end of onCreate, after this listener is created.
        // The lambda reads it only when clicked, and by then it is assigned.
        val onClick: View.OnClickListener = View.OnClickListener { presenter.load() }
        val text = getString(R.string.spending_intro_button_text)
        binding.button.coordinator = ButtonPrimaryCoordinator(text, onClick)
    }

    override fun showStandardCustomer() {
        // The standard path opens onboarding progress for the spending account.
        startActivity(OnboardingProgressActivity.createIntent(this, OnboardingType.SPENDING_ACCOUNT))
    }

    override fun showDdaCustomer() {
        // The other path opens the customer review screen instead, passing true and the same
        // onboarding type.
        startActivity(CustomerReviewActivity.createIntent(this, true, OnboardingType.SPENDING_ACCOUNT))
    }

    companion object {
        /**
         * Creates an intent for this Activity
         *
         * @param context the current context
         * @return intent to this activity
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SpendingIntroductionActivity::class.java)
        }
    }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before customerRepository is handed to the presenter, because
        // reading the lateinit field earlier throws.
        QApplication.applicationComponent.inject(this)

        // Tracked only on a fresh start, not on recreation
        if (savedInstanceState == null) tracking.logSpendingAccountIntroPresented()

        val binding = SpendingIntroductionBinding.inflate(layoutInflater)
        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)
        bindViews(binding)
        setContentView(binding.root)

        presenter = CustomerInfoPresenterImpl(this, customerRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
    // endregion
}
