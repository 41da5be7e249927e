/*
 * Runs an investment onboarding questionnaire screen. On construction it looks up twelve named
 * questions and pushes their labels, the saved follow-up answers, the yes/no states and the phone
 * region to the view. The view then calls back through ContactInfoView to check input, track the
 * trusted-contact phone number and refresh the continue button. On submit the shared answers list
 * is rewritten from the view state by name and sent through the use-case factory, and the review
 * screen opens with a copy of the data carrying documentsNeeded. Most methods assert the view with
 * !!, so they must not run after detachView.
 */
package investment.onboarding

import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData
import app.common.errors.ErrorHandlingTransformer
import app.di.factories.InvestmentUseCaseFactory
import dalretor.ContactInfoView
import dalretor.InvestProfileView
import io.reactivex.disposables.Disposable

/**
 * The answers list is changed in place and handed out by readAnswers, so callers holding it see
 * every upsert and removal. countryIso starts as the given region and follows the country code of
 * the last trusted phone number that parsed.
 */
class InvestmentOnboardingQuestionsPresenter(
  private var mView: InvestProfileView?,
  private val investmentRepository: InvestmentUseCaseFactory,
  private val dalreTorData: DalreTorData,
  private val categoryVersion: CategoryVersion,
  private val questions: ArrayList<InvestmentQuestion>,
  private val answers: ArrayList<InvestmentQuestionAnswer>,
  private var countryIso: String
) : ContactInfoView {

  private var mDisposable: Disposable? = null

  /**
   * Reset and set only by fillAnswers, where it becomes true only when isIdentityValid is ticked;
   * withAffiliatedFlag copies it into the data passed to openReview.
   */
  private var documentsNeeded = false
  private val affiliatedExchangeQuestion: InvestmentQuestion
  private val affiliatedExchangeCompanyQuestion: InvestmentQuestion
  private val politicallyExposedQuestion: InvestmentQuestion
  private val politicallyExposedNameQuestion: InvestmentQuestion
  private val politicallyExposedOrganisationQuestion: InvestmentQuestion
  private val controlPersonQuestion: InvestmentQuestion
  private val controlPersonCompanyQuestion: InvestmentQuestion
  private val trustedContactQuestion: InvestmentQuestion
  private val trustedContactFirstNameQuestion: InvestmentQuestion
  private val trustedContactFamilyNameQuestion: InvestmentQuestion
  private val trustedContactPhoneQuestion: InvestmentQuestion
  private val trustedContactEmailQuestion: InvestmentQuestion
  private val phoneNumberUtil = PhoneNumberUtil.getInstance()
  /**
   * One mutable number shared over time: onTrustedPhoneChanged clears and refills it, and
   * fillAnswers formats whatever it holds at submit time.
   */
  private val phoneNumber = Phonenumber.PhoneNumber()

  init {
    // Every lookup ends in !!, so construction throws NullPointerException if any of these names
    // is missing from questions.
    affiliatedExchangeQuestion = findQuestion("AFFILIATED_EXCHANGE")!!
    affiliatedExchangeCompanyQuestion = findQuestion("AFFILIATED_EXCHANGE_COMPANY")!!
    politicallyExposedQuestion = findQuestion("POLITICALLY_EXPOSED")!!
    politicallyExposedNameQuestion = findQuestion("POLITICALLY_EXPOSED_NAME")!!
    politicallyExposedOrganisationQuestion = findQuestion("POLITICALLY_EXPOSED_ORGANISATION")!!
    controlPersonQuestion = findQuestion("CONTROL_PERSON")!!
    controlPersonCompanyQuestion = findQuestion("CONTROL_PERSON_COMPANY")!!
    trustedContactQuestion = findQuestion("TRUSTED_CONTACT")!!
    trustedContactFirstNameQuestion = findQuestion("TRUSTED_CONTACT_FIRSTNAME")!!
    trustedContactFamilyNameQuestion = findQuestion("TRUSTED_CONTACT_FAMILYNAME")!!
    trustedContactPhoneQuestion = findQuestion("TRUSTED_CONTACT_PHONE")!!
    trustedContactEmailQuestion = findQuestion("TRUSTED_CONTACT_EMAIL")!!

    val view = mView!!
    view.showQuestionLabels(
      affiliatedExchangeQuestion.label,
      politicallyExposedQuestion.label,
      controlPersonQuestion.label,
      trustedContactQuestion.label
    )
    view.showFollowUpHints(
      affiliatedExchangeCompanyQuestion.label,
      politicallyExposedNameQuestion.label,
      politicallyExposedOrganisationQuestion.label,
      controlPersonCompanyQuestion.label,
      trustedContactFirstNameQuestion.label,
      trustedContactFamilyNameQuestion.label,
      trustedContactPhoneQuestion.label,
      trustedContactEmailQuestion.label
    )
    view.showSavedFollowUpAnswers(
      findAnswer("AFFILIATED_EXCHANGE_COMPANY")?.answer,
      findAnswer("POLITICALLY_EXPOSED_NAME")?.answer,
      findAnswer("POLITICALLY_EXPOSED_ORGANISATION")?.answer,
      findAnswer("CONTROL_PERSON_COMPANY")?.answer,
      findAnswer("TRUSTED_CONTACT_FIRSTNAME")?.answer,
      findAnswer("TRUSTED_CONTACT_FAMILYNAME")?.answer,
      findAnswer("TRUSTED_CONTACT_PHONE")?.answer,
      findAnswer("TRUSTED_CONTACT_EMAIL")?.answer
    )
    // A box shows ticked only when the stored answer is exactly "YES"; a missing answer or "NO"
    // leaves it unticked.
    view.setQuestionsChecked(
      findAnswer("AFFILIATED_EXCHANGE")?.answer == "YES",
      findAnswer("POLITICALLY_EXPOSED")?.answer == "YES",
      findAnswer("CONTROL_PERSON")?.answer == "YES",
      findAnswer("TRUSTED_CONTACT")?.answer == "YES"
    )
    view.setPhoneRegion(countryIso)
  }

  /**
   * Keeps one entry per name and keeps its position. For example, upserting
   * AFFILIATED_EXCHANGE=YES into [AFFILIATED_EXCHANGE=NO, X] gives [AFFILIATED_EXCHANGE=YES, X],
   * and a new name is appended at the end.
   */
  private fun upsertAnswer(answer: InvestmentQuestionAnswer) {
    val currentAnswer = findAnswer(answer.name)
    if (currentAnswer == null) {
      answers.add(answer)
    } else {
      val replaceIndex = answers.indexOf(currentAnswer)
      answers[replaceIndex] = answer
    }
  }

  private fun submitAnswers() {
    // Drops any earlier request so a repeated submit cannot deliver a second openReview.
    mDisposable?.dispose()

    val source = investmentRepository.createAccountOpeningAnswersSubmit(
      dalreTorData.registrationToken,
      categoryVersion,
      answers
    )
    // The API result is zipped with the wait dialog, so openReview fires only after both have
    // emitted. Continue stays disabled while the request runs and is re-evaluated when it ends.
    mDisposable = source.observeApi(ErrorHandlingTransformer.create(mView!!.qRxErrorInterface))
      .zipWith(mView!!.pleaseWaitDialog) { optional, _ -> optional }
      .onErrorResumeNext { e: Throwable ->
        mView!!.getErrorDialog(e)
      }
      .doOnSubscribe { mView!!.setContinueEnabled(false) }
      .doOnTerminate { updateContinueEnabled() }
      .subscribe { _ -> mView!!.openReview(withAffiliatedFlag(dalreTorData)) }
  }

  /**
   * Each follow-up check is an implication: a field is required only when its box is ticked. For
   * example, isSanctionsClear true with a blank readAddressLine makes copyValid false.
   */
  private fun areAnswersValid(): Boolean {
    val view = this.mView!!

    val identityValid = view.isIdentityValid()
    val sanctionsClear = view.isSanctionsClear()
    val phoneVerified = view.isPhoneVerified()
    val formComplete = view.isFormComplete()

    val postcodeValid = !identityValid || !view.readPostcode().isNullOrBlank()
    val copyValid =
      !sanctionsClear || (!view.readCountry().isNullOrBlank() && !view.readAddressLine().isNullOrBlank())
    val cityValid = !phoneVerified || !view.readCity().isNullOrBlank()
    val contactValid = !formComplete || isTrustedContactComplete()
    // At least one of the four questions has to be answered with "yes"
    val consentTicked = identityValid || sanctionsClear || phoneVerified || formComplete

    // A none-of-these selection passes on its own, whatever the other boxes and fields hold.
    return view.isNoneOfTheseSelected() ||
      (postcodeValid && copyValid && cityValid && contactValid && consentTicked)
  }

  /**
   * The values from readTaxId and readDateOfBirth are the ones checked as phone and email;
   * fillAnswers stores readDateOfBirth under TRUSTED_CONTACT_EMAIL to match.
   */
  private fun isTrustedContactComplete(): Boolean {
    val view = this.mView!!
    val phone = view.readTaxId()
    val email = view.readDateOfBirth()
    val firstName = view.readFirstName()

    return !firstName.isNullOrBlank() &&
      !view.readLastName().isNullOrBlank() &&
      isValidEmail(email) &&
      isValidNumber(phone)
  }

  /**
   * Builds a new instance in which only the third argument differs from the input.
   */
  private fun withAffiliatedFlag(dalreTorData: DalreTorData): DalreTorData {
    return DalreTorData(
      dalreTorData.investmentGoalId,
      dalreTorData.registrationToken,
      documentsNeeded,
      dalreTorData.type
    )
  }


  /**
   * Mirrors the branches of areAnswersValid, and its !! reads rely on submit having passed that
   * check first. documentsNeeded is reset up front so an earlier true does not survive an unticked
   * box. With no view it returns early with the flag false and the answers untouched.
   */
  private fun fillAnswers() {
      documentsNeeded = false
      val view = this.mView ?: return

    if (view.isIdentityValid()) {
        documentsNeeded = true
      upsertAnswer(InvestmentQuestionAnswer("AFFILIATED_EXCHANGE", "YES"))
      upsertAnswer(InvestmentQuestionAnswer("AFFILIATED_EXCHANGE_COMPANY", view.readPostcode()!!))
    } else {
      // Unticked questions still get an explicit "NO". Their follow-ups are removed so saved or
      // earlier values are not sent.
      upsertAnswer(InvestmentQuestionAnswer("AFFILIATED_EXCHANGE", "NO"))
      removeAnswer("AFFILIATED_EXCHANGE_COMPANY")
    }

    if (view.isSanctionsClear()) {
      upsertAnswer(InvestmentQuestionAnswer("POLITICALLY_EXPOSED", "YES"))
      upsertAnswer(InvestmentQuestionAnswer("POLITICALLY_EXPOSED_NAME", view.readCountry()!!))
      upsertAnswer(InvestmentQuestionAnswer("POLITICALLY_EXPOSED_ORGANISATION", view.readAddressLine()!!))
    } else {
      upsertAnswer(InvestmentQuestionAnswer("POLITICALLY_EXPOSED", "NO"))
      removeAnswer("POLITICALLY_EXPOSED_NAME")
      removeAnswer("POLITICALLY_EXPOSED_ORGANISATION")
    }

    if (view.isPhoneVerified()) {
      upsertAnswer(InvestmentQuestionAnswer("CONTROL_PERSON", "YES"))
      upsertAnswer(InvestmentQuestionAnswer("CONTROL_PERSON_COMPANY", view.readCity()!!))
    } else {
      upsertAnswer(InvestmentQuestionAnswer("CONTROL_PERSON", "NO"))
      removeAnswer("CONTROL_PERSON_COMPANY")
    }

    if (view.isFormComplete()) {
      upsertAnswer(InvestmentQuestionAnswer("TRUSTED_CONTACT", "YES"))
      upsertAnswer(InvestmentQuestionAnswer("TRUSTED_CONTACT_FIRSTNAME", view.readFirstName()!!))
      upsertAnswer(InvestmentQuestionAnswer("TRUSTED_CONTACT_FAMILYNAME", view.readLastName()!!))
      upsertAnswer(InvestmentQuestionAnswer("TRUSTED_CONTACT_EMAIL", view.readDateOfBirth()!!))
      // This formats the shared phoneNumber instance, which onTrustedPhoneChanged rewrites, rather than
      // a value read from the view here.
      upsertAnswer(InvestmentQuestionAnswer("TRUSTED_CONTACT_PHONE", formatPhoneE164()))
    } else {
      upsertAnswer(InvestmentQuestionAnswer("TRUSTED_CONTACT", "NO"))
      removeAnswer("TRUSTED_CONTACT_EMAIL")
      removeAnswer("TRUSTED_CONTACT_PHONE")
      removeAnswer("TRUSTED_CONTACT_FAMILYNAME")
      removeAnswer("TRUSTED_CONTACT_FIRSTNAME")
    }
  }

  private fun removeAnswer(name: String) {
    val answer = findAnswer(name)
    if (answer != null) {
      answers.remove(answer)
    }
  }

  /**
   * Returns the first entry with that name, or null.
   */
  private fun findAnswer(name: String) = answers.find { it.name == name }

  private fun findQuestion(name: String) = questions.find { it.name == name }

  private fun formatPhoneE164(): String {
    return phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
  }

  /**
   * Dialable characters are normalised first. countryIso supplies the region for numbers written
   * without a leading plus. A number must pass both the possible and the valid checks, and a parse
   * failure yields false.
   */
  override fun isValidNumber(number: String?): Boolean {
    if (number.isNullOrBlank()) {
      return false
    }

    return try {
      val parsedNumber = PhoneNumberUtil.normalizeDiallableCharsOnly(number)
      val validatedNumber = phoneNumberUtil.parse(parsedNumber, countryIso)
      phoneNumberUtil.isPossibleNumber(validatedNumber) && phoneNumberUtil.isValidNumber(validatedNumber)
    } catch (e: NumberParseException) {
      false
    }
  }

  /**
   * On a parse failure it returns early, leaving countryIso and the view region unchanged.
   */
  override fun onTrustedPhoneChanged(number: String?) {
    try {
      phoneNumber.clear()
      phoneNumberUtil.parse(
        PhoneNumberUtil.normalizeDiallableCharsOnly(number),
        countryIso, phoneNumber
      )
    } catch (e: NumberParseException) {
      return
    }
    // Follow the region of the entered number's country code
    val newCountryIso = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.countryCode)
    if (countryIso != newCountryIso) {
      countryIso = newCountryIso
      mView!!.setPhoneRegion(countryIso)
    }
  }

  override fun updateContinueEnabled() {
    mView!!.setContinueEnabled(areAnswersValid())
  }

  override fun submit() {
    // Throws IllegalStateException before any answer is written, which protects the !! reads in
    // fillAnswers.
    check(areAnswersValid()) { "Invalid state, answers are invalid." }

    fillAnswers()
    submitAnswers()
  }

  override fun isValidEmail(email: String?): Boolean {
    return if (email.isNullOrBlank()) {
      // Patterns.EMAIL_ADDRESS must match the whole string, not a part of it.
      false
    } else Patterns.EMAIL_ADDRESS.matcher(email).matches()
  }

  override fun detachView() {
    // Cancelling the request here keeps the subscriber from reaching the view after it is set to
    // null.
    mDisposable?.dispose()
    mDisposable = null
    mView = null
  }

  /**
   * Returns the same list object the presenter changes, not a snapshot.
   */
  override fun readAnswers(): List<InvestmentQuestionAnswer> = answers
}
