/*
 * Shows one page of the investment onboarding questions: four yes/no questions with follow-up text
 * inputs and a "none of these" box, all held in observable fields that the data-binding layout
 * reads and writes. onCreate reads the onboarding data, category version, questions and answers
 * from the launching intent, taking the answers from saved state instead after recreation. It then
 * builds InvestmentOnboardingQuestionsPresenter, which fills the screen through the overridden
 * view methods and reads it back through the read and is methods. Focus and text listeners
 * validate each follow-up field when it loses focus and clear its error while it is edited, and
 * every checkbox or text change asks the presenter to recompute whether continuing is allowed.
 */
package com.torrevik.investments.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.databinding.EmailTextWatcher
import app.databinding.InvestFinraQuestionsActivityBinding
import app.databinding.ObservableString
import app.di.factories.InvestmentUseCaseFactory
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData
import android.telephony.PhoneNumberFormattingTextWatcher
import investment.onboarding.InvestmentOnboardingQuestionsPresenter
import dalretor.ContactInfoView
import dalretor.InvestProfileView
import java.util.Locale
import javax.inject.Inject

class InvestFinraQuestionsActivity : BaseActivity(), InvestProfileView {

    companion object {

        /**
         * Packs everything onCreate needs into extras under fixed keys. onCreate throws
         * IllegalArgumentException when the data, category version, questions or answers extra is
         * missing, so all four must be supplied. Both lists are cast to ArrayList, so a caller
         * passing any other List implementation gets a ClassCastException here.
         */
        fun createIntent(
            context: Context,
            dalreTorData: DalreTorData,
            categoryVersion: CategoryVersion,
            questions: List<InvestmentQuestion>,
            answers: List<InvestmentQuestionAnswer>,
            index: Int,
            totalQuestions: Int
        ): Intent {
            val intent = Intent(context, InvestFinraQuestionsActivity::class.java)
            intent.putParcelableArrayListExtra("com.torrevik.investments.Questions", questions as ArrayList<InvestmentQuestion>)
            intent.putExtra("com.torrevik.investments.InvestmentOnboardingData", dalreTorData)
            intent.putExtra("com.torrevik.investments.CategoryVersion", categoryVersion)
            intent.putParcelableArrayListExtra("com.torrevik.investments.QuestionAnswers", answers as ArrayList<InvestmentQuestionAnswer>)
            // index is zero-based; showQuestionNumber adds one before displaying it, so index 2
            // with totalQuestions 5 is shown as position 3 of 5.
            intent.putExtra("com.torrevik.investments.QuestionsIndex", index)
            intent.putExtra("com.torrevik.investments.TotalQuestions", totalQuestions)

            return intent
        }
    }

    /**
     * Filled by the application component in onCreate before the presenter is built; reading it
     * any earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var investmentRepository: InvestmentUseCaseFactory

    /**
     * These eight fields hold the text the user enters in the follow-up inputs.
     * showSavedFollowUpAnswers fills them, the focus listener validates them and the read methods
     * hand them to the presenter.
     */
    val affiliatedName: ObservableString = ObservableString()
    val politicalName: ObservableString = ObservableString()
    val politicalOrganisationName: ObservableString = ObservableString()
    val controlCompanyName: ObservableString = ObservableString()
    val trustedFirstName: ObservableString = ObservableString()
    val trustedFamilyName: ObservableString = ObservableString()
    val trustedPhoneNumber: ObservableString = ObservableString()
    val trustedEmailName: ObservableString = ObservableString()

    /**
     * Written only by setContinueEnabled, so it carries the presenter's decision on whether the
     * continue action is enabled.
     */
    val loadingState = ObservableBoolean(false)
    /**
     * Backs the none-of-these box, and the presenter reads it through isNoneOfTheseSelected.
     */
    val otherSelected = ObservableBoolean(false)
    val affiliatedChecked = ObservableBoolean(false)
    /**
     * For each question, the Question field holds the label from showQuestionLabels and the Answer
     * field holds text from showFollowUpHints. The Error field holds the message under the input
     * and is null when the value passed validation.
     */
    val affiliatedQuestion = ObservableString()
    val affiliatedCompanyAnswer = ObservableString()
    val affiliatedError = ObservableString()
    val politicalChecked = ObservableBoolean(false)
    val politicalQuestion = ObservableString()
    val politicalNameAnswer = ObservableString()
    val politicalNameError = ObservableString()
    val politicalOrganisationAnswer = ObservableString()
    val politicalOrganisationError = ObservableString()
    val controlCompanyChecked = ObservableBoolean(false)
    val controlCompanyQuestion = ObservableString()
    val controlCompanyAnswer = ObservableString()
    val controlCompanyError = ObservableString()
    val trustedContactChecked = ObservableBoolean(false)
    val trustedContactQuestion = ObservableString()
    val trustedFirstNameAnswer = ObservableString()
    val trustedFirstNameError = ObservableString()
    val trustedFamilyNameAnswer = ObservableString()
    val trustedFamilyNameError = ObservableString()
    val trustedPhoneAnswer = ObservableString()
    val trustedPhoneError = ObservableString()
    val trustedEmailAnswer = ObservableString()
    val trustedEmailError = ObservableString()
    /**
     * Also written by showQuestionNumber with the formatted question position when the screen is
     * created.
     */
    val trustedContactError = ObservableString()

    /**
     * Each focused flag records whether its input last had focus. The focus listener validates
     * only on a change from true to false, and the text watcher clears only the error of a field
     * whose flag is true. The flags are written only inside this class.
     */
    var affiliatedFocused = false
        private set
    var politicalNameFocused = false
        private set
    var politicalOrganisationFocused = false
        private set
    var controlCompanyFocused = false
        private set
    var trustedFirstNameFocused = false
        private set
    var trustedFamilyNameFocused = false
        private set
    var trustedPhoneFocused = false
        private set
    var trustedEmailFocused = false
        private set

    /**
     * This stays null until setPhoneRegion first runs, so the phone field is unformatted before then.
     */
    private var phoneNumberWatcher: PhoneNumberFormattingTextWatcher? = null
    /**
     * Assigned from the binding before the presenter is built, so any view call that reaches
     * setPhoneRegion afterwards finds it initialised.
     */
    private lateinit var trustedContactPhoneNumberEditText: EditText
    /**
     * Declared as ContactInfoView but created in onCreate as
     * InvestmentOnboardingQuestionsPresenter with this activity as its view; onDestroy detaches
     * it.
     */
    private lateinit var presenter: ContactInfoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen first because investmentRepository is passed to the presenter's
        // constructor below.
        QApplication.getApplicationComponent().inject(this)

        // setActivity hands this activity to the layout so its bindings can reach the observable
        // fields and the public handlers.
        with(DataBindingUtil.setContentView<InvestFinraQuestionsActivityBinding>(this, R.layout.activity_invest_finra)) {
            setActivity(this@InvestFinraQuestionsActivity)
            setSupportActionBar(toolbarBinding.toolbar)
            trustedContactPhoneNumberEditText = trustedPhoneInput

            // Each required extra throws IllegalArgumentException when it is absent, so a bad
            // launch fails before the presenter exists.
            val dalreTorData = intent.getParcelableExtra<DalreTorData>("com.torrevik.investments.InvestmentOnboardingData")
                    ?: throw IllegalArgumentException("Required value was null.")
            val categoryVersion = intent.getParcelableExtra<CategoryVersion>("com.torrevik.investments.CategoryVersion")
                    ?: throw IllegalArgumentException("Required value was null.")
            val questions = intent.getParcelableArrayListExtra<InvestmentQuestion>("com.torrevik.investments.Questions")
                    ?: throw IllegalArgumentException("Required value was null.")
            val answers = parseQuestionAnswers(intent, savedInstanceState)
            // When the index or total extra is missing, it defaults to 0, so both missing show as
            // position 1 of 0.
            showQuestionNumber(intent.getIntExtra("com.torrevik.investments.QuestionsIndex", 0), intent.getIntExtra("com.torrevik.investments.TotalQuestions", 0))
            // getDefaultCountryIso is evaluated here, so the SIM state is read once each time the
            // activity is created.
            presenter = InvestmentOnboardingQuestionsPresenter(
                    this@InvestFinraQuestionsActivity,
                    investmentRepository,
                    dalreTorData,
                    categoryVersion,
                    questions,
                    answers,
                    getDefaultCountryIso()
            )

            // Forwards every raw edit of the phone input to the presenter. This listener is
            // separate from the formatting watcher that setPhoneRegion swaps, so replacing the
            // formatter leaves this one attached.
            trustedContactPhoneNumberEditText.addTextChangedListener(object : EmailTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    presenter.onTrustedPhoneChanged(editable.toString())
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter from this view; onCreate must have assigned presenter, or this
        // lateinit read throws.
        presenter.detachView()
    }

    // Saved answers win over the ones passed in the launching intent
    private fun parseQuestionAnswers(intent: Intent, savedInstanceState: Bundle?): ArrayList<InvestmentQuestionAnswer> = when {
        // On a fresh start the intent must carry the answers. After recreation the bundle written
        // by onSaveInstanceState must contain them, or the !! throws NullPointerException.
        savedInstanceState == null -> intent.getParcelableArrayListExtra("com.torrevik.investments.QuestionAnswers")
                ?: throw IllegalArgumentException("Required value was null.")
        else -> savedInstanceState.getParcelableArrayList("com.torrevik.investments.QuestionAnswers")!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This runs before super so the answers reach the bundle that parseQuestionAnswers reads
        // after recreation. The same ArrayList cast applies to whatever readAnswers
        // returns.
        outState.putParcelableArrayList("com.torrevik.investments.QuestionAnswers", presenter.readAnswers() as ArrayList<InvestmentQuestionAnswer>)
        super.onSaveInstanceState(outState)
    }

    /**
     * The presenter decides whether the email is valid, and a null value is passed to it
     * unchanged. On failure the error gets the invalid-email message; on success it is cleared to
     * null.
     */
    private fun validateEmail(value: ObservableString, error: ObservableString) {
        if (presenter.isValidEmail(value.get())) {
            error.set(null)
        } else {
            error.set(getString(R.string.dialog_invalid_profile_data_email))
        }
    }

    private fun showQuestionNumber(index: Int, questionCount: Int) {
        // index + 1 turns the zero-based index into a displayed position, so index 0 with
        // questionCount 4 passes 1 and 4 to the format string.
        trustedContactError.set(String.format(getString(R.string.invest_question_number), index + 1, questionCount))
    }

    private fun validateRequiredField(value: ObservableString, error: ObservableString) {
        // Null, empty and whitespace-only values all count as missing. A value of "  x " passes
        // because only the trimmed text is tested.
        if (value.get() == null || value.get()!!.trim().isEmpty()) {
            error.set(getString(R.string.error_field_required))
        } else {
            error.set(null)
        }
    }

    private fun validatePhoneNumber(value: ObservableString, error: ObservableString) {
        // The presenter decides whether the number is valid, and a null value is passed to it
        // unchanged.
        if (presenter.isValidNumber(value.get())) {
            error.set(null)
        } else {
            error.set(getString(R.string.dialog_phone_number_invalid_number))
        }
    }

    // Country of a ready SIM card, otherwise US
    private fun getDefaultCountryIso() = ((getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
            ?.run { if (simState == TelephonyManager.SIM_STATE_READY) simCountryIso.uppercase(Locale.ENGLISH) else null }
            ?.takeIf { it.length >= 2 }
            ?: "US")

    /**
     * These four checks report checkbox states to the presenter: identity reads the political box,
     * phone reads the control-company box, sanctions reads the affiliated box and form completion
     * reads the trusted-contact box.
     */
    override fun isIdentityValid(): Boolean {
        return politicalChecked.get()
    }

    override fun isPhoneVerified(): Boolean {
        return controlCompanyChecked.get()
    }

    override fun isSanctionsClear(): Boolean {
        return affiliatedChecked.get()
    }

    override fun isFormComplete(): Boolean {
        return trustedContactChecked.get()
    }

    override fun showQuestionLabels(
        affiliatedQuestion: String?,
        politicalQuestion: String?,
        controlCompanyQuestion: String?,
        trustedContactQuestion: String?
    ) {
        this.affiliatedQuestion.set(affiliatedQuestion)
        this.politicalQuestion.set(politicalQuestion)
        this.controlCompanyQuestion.set(controlCompanyQuestion)
        this.trustedContactQuestion.set(trustedContactQuestion)
    }

    /**
     * Sets the four question boxes directly and leaves otherSelected untouched, so the mutual
     * exclusion that onCheckboxChanged keeps is not applied here.
     */
    override fun setQuestionsChecked(
        affiliated: Boolean,
        political: Boolean,
        controlPerson: Boolean,
        trustedContact: Boolean
    ) {
        affiliatedChecked.set(affiliated)
        politicalChecked.set(political)
        controlCompanyChecked.set(controlPerson)
        trustedContactChecked.set(trustedContact)
    }

    /**
     * Fills the Answer fields, not the editable fields the read methods return, so these values
     * are never read back through the read methods.
     */
    override fun showFollowUpHints(
        affiliatedCompany: String?,
        politicalName: String?,
        politicalOrganisation: String?,
        controlCompany: String?,
        trustedContactFirstName: String?,
        trustedContactFamilyName: String?,
        trustedContactPhoneNumber: String?,
        trustedContactEmail: String?
    ) {
        affiliatedCompanyAnswer.set(affiliatedCompany)
        politicalNameAnswer.set(politicalName)
        politicalOrganisationAnswer.set(politicalOrganisation)
        controlCompanyAnswer.set(controlCompany)
        trustedFirstNameAnswer.set(trustedContactFirstName)
        trustedFamilyNameAnswer.set(trustedContactFamilyName)
        trustedPhoneAnswer.set(trustedContactPhoneNumber)
        trustedEmailAnswer.set(trustedContactEmail)
    }

    /**
     * Restores saved answers into the same fields that the read methods and focus validation use,
     * so these are the values the presenter gets back unless the user edits them.
     */
    override fun showSavedFollowUpAnswers(
        affiliatedCompany: String?,
        politicallyExposedName: String?,
        politicalOrganisation: String?,
        controlCompany: String?,
        trustedContactFirstName: String?,
        trustedContactFamilyName: String?,
        trustedContactPhoneNumber: String?,
        trustedContactEmail: String?
    ) {
        affiliatedName.set(affiliatedCompany)
        politicalName.set(politicallyExposedName)
        politicalOrganisationName.set(politicalOrganisation)
        controlCompanyName.set(controlCompany)
        trustedFirstName.set(trustedContactFirstName)
        trustedFamilyName.set(trustedContactFamilyName)
        trustedPhoneNumber.set(trustedContactPhoneNumber)
        trustedEmailName.set(trustedContactEmail)
    }

    override fun isNoneOfTheseSelected() = otherSelected.get()

    /**
     * Removes the previous formatting watcher before adding the new one, so calling this again
     * with another country leaves one formatter on the field. The first call has nothing to
     * remove.
     */
    override fun setPhoneRegion(countryIso: String) {
        phoneNumberWatcher?.let { trustedContactPhoneNumberEditText.removeTextChangedListener(it) }
        val phoneNumberWatcher = PhoneNumberFormattingTextWatcher(countryIso)
        this.phoneNumberWatcher = phoneNumberWatcher
        trustedContactPhoneNumberEditText.addTextChangedListener(phoneNumberWatcher)
    }

    /**
     * The "none" checkbox and the other four exclude each other. Selecting "none" clears all four,
     * and selecting any other box clears otherSelected, which isNoneOfTheseSelected reads. Unchecking a
     * box changes nothing else.
     */
    fun onCheckboxChanged(checkBox: CompoundButton, selectedObservable: ObservableBoolean, selected: Boolean) {
        // The tapped box's observable is updated before the exclusion rules run.
        // updateContinueEnabled runs last, so the presenter sees the final state of all five
        // boxes.
        selectedObservable.set(selected)
        when {
            // The none box is matched by view id, so it must keep the id checkbox_none in the
            // layout. Unchecking it matches this branch and touches no other box.
            checkBox.id == R.id.checkbox_none -> {
                if (selected) {
                    affiliatedChecked.set(false)
                    politicalChecked.set(false)
                    controlCompanyChecked.set(false)
                    trustedContactChecked.set(false)
                }
            }
            selected -> otherSelected.set(false)
        }
        presenter.updateContinueEnabled()
    }

    fun submit() {
        presenter.submit()
    }

    override fun setContinueEnabled(enabled: Boolean) {
        loadingState.set(enabled)
    }

    /**
     * One listener serves all eight inputs and dispatches on view id; any other id is ignored.
     * Validation runs only when a field loses focus it had, so the first focus event never flags
     * an untouched empty field.
     */
    fun getFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { v, hasFocus ->
            when (v.id) {
                R.id.affiliated_ET -> {
                    // Example: leaving an empty affiliated field sees affiliatedFocused true and
                    // hasFocus false, so the required-field error is set and then the flag drops
                    // to false.
                    if (affiliatedFocused && !hasFocus) {
                        validateRequiredField(affiliatedName, affiliatedError)
                    }
                    affiliatedFocused = hasFocus
                }
                R.id.control_company_ET -> {
                    if (controlCompanyFocused && !hasFocus) {
                        validateRequiredField(controlCompanyName, controlCompanyError)
                    }
                    controlCompanyFocused = hasFocus
                }
                R.id.politically_name_ET -> {
                    if (politicalNameFocused && !hasFocus) {
                        validateRequiredField(politicalName, politicalNameError)
                    }
                    politicalNameFocused = hasFocus
                }
                R.id.politically_organisation_ET -> {
                    if (politicalOrganisationFocused && !hasFocus) {
                        validateRequiredField(politicalOrganisationName, politicalOrganisationError)
                    }
                    politicalOrganisationFocused = hasFocus
                }

                // The email and phone inputs use presenter checks instead of the required-field
                // test, so their messages come from different string resources.
                R.id.trusted_contact_email_ET -> {
                    if (trustedEmailFocused && !hasFocus) {
                        validateEmail(trustedEmailName, trustedEmailError)
                    }
                    trustedEmailFocused = hasFocus
                }
                R.id.trusted_contact_family_name_ET -> {
                    if (trustedFamilyNameFocused && !hasFocus) {
                        validateRequiredField(trustedFamilyName, trustedFamilyNameError)
                    }
                    trustedFamilyNameFocused = hasFocus
                }
                R.id.trusted_contact_first_name_ET -> {
                    if (trustedFirstNameFocused && !hasFocus) {
                        validateRequiredField(trustedFirstName, trustedFirstNameError)
                    }
                    trustedFirstNameFocused = hasFocus
                }
                R.id.trusted_contact_phone_number_ET -> {
                    if (trustedPhoneFocused && !hasFocus) {
                        validatePhoneNumber(trustedPhoneNumber, trustedPhoneError)
                    }
                    trustedPhoneFocused = hasFocus
                }
            }
        }
    }

    /**
     * Passes the onboarding data on to the terms screen. This activity is not finished here, so
     * pressing back returns to it.
     */
    override fun openReview(dalreTorData: DalreTorData) {
        startActivity(InvestTermsActivity.createIntent(this, dalreTorData))
    }

    /**
     * Each read method returns the current text of one follow-up field, with a fixed mapping: for
     * example, readCity returns the affiliated text and readCountry returns the trusted phone
     * number.
     */
    override fun readFirstName() = trustedFirstName.get()
    override fun readLastName() = trustedFamilyName.get()
    override fun readCity() = affiliatedName.get()
    override fun readPostcode() = politicalName.get()
    override fun readDateOfBirth() = trustedEmailName.get()
    override fun readTaxId() = controlCompanyName.get()
    override fun readCountry() = trustedPhoneNumber.get()
    override fun readAddressLine() = politicalOrganisationName.get()

    /**
     * Each call builds a new watcher. On any edit it clears only the error of a field whose
     * focused flag is set, so typing in one field leaves other fields' messages in place. It then
     * asks the presenter to recompute the continue state.
     */
    fun getCreateTextWatcher(): EmailTextWatcher {
        return object : EmailTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Errors are cleared while typing but set again only when focus is lost, so a
                // field shows no message until the user leaves it.
                if (affiliatedFocused && !affiliatedError.isEmpty())
                    affiliatedError.set(null)
                if (politicalNameFocused && !politicalNameError.isEmpty())
                    politicalNameError.set(null)
                if (politicalOrganisationFocused && !politicalOrganisationError.isEmpty())
                    politicalOrganisationError.set(null)
                if (controlCompanyFocused && !controlCompanyError.isEmpty())
                    controlCompanyError.set(null)
                if (trustedEmailFocused && !trustedEmailError.isEmpty())
                    trustedEmailError.set(null)
                if (trustedPhoneFocused && !trustedPhoneError.isEmpty())
                    trustedPhoneError.set(null)
                if (trustedFirstNameFocused && !trustedFirstNameError.isEmpty())
                    trustedFirstNameError.set(null)
                if (trustedFamilyNameFocused && !trustedFamilyNameError.isEmpty())
                    trustedFamilyNameError.set(null)

                presenter.updateContinueEnabled()
            }
        }
    }
}
