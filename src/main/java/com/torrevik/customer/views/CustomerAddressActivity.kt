/*
 * Collects a customer's residential address and an optional mailing address during onboarding, as
 * a single recycler list. onCreate reads the saved customer data from prefs and prefills the
 * forms. It puts the list together from fixed items plus a swappable mailing block. The continue
 * button and form taps lead to saveAddresses, which validates the forms, copies them into
 * customerData and hands them to the presenter. The presenter answers through the view callbacks:
 * the error methods write into section subtitles, and openOnboardingStep stores customerData and
 * starts the social security number step.
 */
package com.torrevik.customer.views

import activitybase.ForwardIntentActivity
import app.wallet.GenericActionViewModel
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.customer.address.CustomerAddressFormViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Address
import com.torrevik.data.models.CustomerAddressType
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData
import app.customer.CustomerUseCases
import app.databinding.ActivityRecyclerBinding
import app.databinding.MergedObservableList
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.soltevio.model.BindableListItem
import app.investments.onboarding2.OnboardingStepPresenter
import app.onboarding.view.OnboardingStepView
import app.prefs.QPrefs
import app.customer.review.AddressValidationPresenter
import app.common.rxutils.exhaustive
import app.onboarding.view.AddressValidationView
import app.viewmodel.DividerViewModel
import app.viewmodel.FooterButtonViewModel
import app.viewmodel.DividerLineViewModel
import app.viewmodel.SectionTitleSubtitleViewModel
import javax.inject.Inject

class CustomerAddressActivity : ForwardIntentActivity(), app.list.ListViewModel,OnboardingStepView {

    /**
     * Holds an AddressValidationPresenter, assigned in onCreate and detached in onDestroy.
     */
    private lateinit var presenter: AddressValidationView

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var prefs: QPrefs

    private val recyclerAdapter: ItemAdapter<BindableListItem> = ItemAdapter<BindableListItem>(AdapterFactory.create())
    private lateinit var residentialAddressSection: SectionTitleSubtitleViewModel
    private lateinit var residentialAddressViewModel: CustomerAddressFormViewModel
    /**
     * Null means the zero state is showing: saveAddresses then skips mailing validation and clears
     * the stored mailing address.
     */
    private var mailingAddressViewModel: CustomerAddressFormViewModel? = null
    private lateinit var mailingAddressSection: SectionTitleSubtitleViewModel
    private lateinit var mailingAddressZeroStateSection: SectionTitleSubtitleViewModel
    /**
     * Holds only the mailing block between the residential form and the footer, so switching the
     * mailing state replaces just these rows.
     */
    private var itemsAdapter: ObservableDiffList<BindableListItem> = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private lateinit var footerButton: FooterButtonViewModel
    private var customerData: CustomerData? = null

    companion object {

        fun createIntent(activity: Activity, onboardingType: OnboardingType, forwardIntent: Intent?): Intent {
            val intent = ForwardIntentActivity.newIntent(activity, CustomerAddressActivity::class.java, forwardIntent)
            intent.putExtra("com.torrevik.OnboardingType", onboardingType)
            return intent
        }
    }

    /**
     * The message appears as the subtitle of the residential section heading; null or empty
     * removes it.
     */
    override fun showNameError(message: String?) {
        residentialAddressSection.subtitleText.set(message)
    }

    /**
     * The message appears under the mailing section heading, which shows only while the mailing
     * form is open.
     */
    override fun showPhoneError(message: String?) {
        mailingAddressSection.subtitleText.set(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        // A non-null bundle means the activity is being recreated, so the view is logged only once
        // per visit.
        if (savedInstanceState == null) {
            this.tracking.logResidentialAddressViewed()
        }
        val binding = DataBindingUtil.setContentView<ActivityRecyclerBinding>(this, R.layout.activity_recycler);
        binding.setLifecycleOwner(this)
        binding.setViewModel(this)
        setupToolbar(binding.toolbar.toolbar)

        // Customer data stored as JSON by the previous onboarding steps
        customerData = if (prefs.prefs.contains("customer")) {
            // If the "customer" key is missing, customerData stays null and both forms start
            // empty.
            val json = prefs.prefs.getString("customer", null)
            prefs.gson.fromJson(json, CustomerData::class.java)
        } else {
            null
        }

        footerButton = FooterButtonViewModel(getString(R.string.button_continue), {
            saveAddresses()
        })

        residentialAddressSection = SectionTitleSubtitleViewModel(this, getString(R.string.customer_address_residential_section),
                null, R.color.torrevik_rose)

        // The form is prefilled from the saved residential address, and its tap callback goes to
        // handleSectionTap.
        residentialAddressViewModel = CustomerAddressFormViewModel(this,customerData?.residentialAddress) { handleSectionTap(CustomerAddressType.RESIDENTIAL) }

        mailingAddressSection = SectionTitleSubtitleViewModel(this, getString(R.string.customer_address_mailing_section),
                null, R.color.torrevik_rose)

        mailingAddressZeroStateSection = SectionTitleSubtitleViewModel(this, getString(R.string.customer_address_mailing_section_question),
                maxLines = 2)

        // Row order is: residential heading, divider, residential form, the mailing block from
        // itemsAdapter, then the continue button.
        val merged = MergedObservableList<BindableListItem>()
            .addItem(residentialAddressSection)
            .addItem(DividerLineViewModel())
            .addItem(residentialAddressViewModel)
            .addObservableList(itemsAdapter)
            .addItem(footerButton)

        recyclerAdapter.setItems(merged)

        // createIntent stores this extra under the same key.
        val onboardingType = this.intent.getSerializableExtra("com.torrevik.OnboardingType") as OnboardingType
        presenter = AddressValidationPresenter(this, customerRepository, onboardingType)

        setTitle(R.string.addresses_title)

        // The first mailing state follows the saved data: a stored mailing address opens the form
        // filled in.
        if (customerData?.mailingAddress != null) {
            showMailingAddressSection()
        } else {
            showMailingZeroState()
        }
    }

    override fun getAdapter(): ItemAdapter<*> {
        return recyclerAdapter
    }

    private fun saveAddresses() {
        // The mailing form is validated only after the residential form passes, so its errors show
        // only on a later attempt.
        if (residentialAddressViewModel.validateAll()) {
            if (mailingAddressViewModel == null || mailingAddressViewModel?.validateAll() == true) {
                customerData!!.residentialAddress = residentialAddressViewModel.toAddress()

                // Clears any earlier presenter error before the new validation request.
                residentialAddressSection.subtitleText.set("")

                when (mailingAddressViewModel) {
                    null -> {
                        customerData!!.mailingAddress = null
                        // With no mailing form, the presenter gets only the residential address
                        // and the stored mailing address is set to null.
                        presenter.validateCustomerAddresses(customerData!!.residentialAddress as Address)
                    }
                    else -> {
                        customerData!!.mailingAddress = mailingAddressViewModel!!.toAddress()
                        mailingAddressSection.subtitleText.set("")
                        presenter.validateCustomerAddresses(customerData!!.residentialAddress as Address, customerData!!.mailingAddress)
                    }
                }.exhaustive
            }
        }
    }

    override fun openOnboardingStep(onboardingType: OnboardingType) {
        // Saves the updated addresses under the "customer" key that onCreate reads, before the
        // next step starts.
        prefs.putObject("customer", customerData)
        startActivity(SocialSecurityNumberActivity.createIntent(this, onboardingType, forwardIntent))
    }


    /**
     * With the mailing form closed, a residential tap saves. With it open, the tap moves focus to
     * the mailing form. A mailing tap always saves.
     */
    private fun handleSectionTap(type: CustomerAddressType) {
        if (type == CustomerAddressType.RESIDENTIAL && mailingAddressViewModel == null) {
            saveAddresses()
        } else if (type == CustomerAddressType.RESIDENTIAL && mailingAddressViewModel != null) {
            mailingAddressViewModel?.requestFirstFocus()
        } else if ( type == CustomerAddressType.MAILING) {
            saveAddresses()
        }
    }

    private fun showMailingZeroState() {
        // After this, saveAddresses sends only the residential address.
        mailingAddressViewModel = null
        val items = listOf(
            DividerViewModel(applicationContext, R.dimen.default_margin, R.color.torrevik_lumin_97),
            mailingAddressZeroStateSection,
            DividerLineViewModel(),
            GenericActionViewModel(applicationContext, R.string.customer_address_show_mailing_address, R.drawable.ic_add_circle, { showMailingAddressSection() }))
        itemsAdapter.setItems(items)
    }

    private fun showMailingAddressSection() {
        // A new form is built from customerData each time, so values typed before closing the form
        // are lost unless saveAddresses has already copied them in.
        mailingAddressViewModel = CustomerAddressFormViewModel(this,customerData?.mailingAddress) { handleSectionTap(CustomerAddressType.MAILING) }
        val items = listOf(
            DividerViewModel(applicationContext, R.dimen.default_margin, R.color.torrevik_lumin_97),
            mailingAddressSection,
            DividerLineViewModel(),
            mailingAddressViewModel!!,
            DividerLineViewModel(),
            GenericActionViewModel(applicationContext, R.string.customer_address_no_mailing_address, R.drawable.ic_remove, { showMailingZeroState() } ))
        itemsAdapter.setItems(items)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view from the presenter so it stops calling back into this destroyed
        // activity.
        presenter.detachView()
    }

}
