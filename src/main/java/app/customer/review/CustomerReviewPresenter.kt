/*
 * Drives an onboarding review screen: loadReview fills the view with the customer's name and
 * addresses, then submitReview creates accounts or asks follow-up questions. Remote work runs in
 * coroutines on a main-thread scope through asyncHelper, which gets the view and dialog messages.
 * Three flags choose the submit path: ddaCustomerDormeLio first fetches a next question and
 * otherwise creates a spending account; isDda creates a spending account directly; the remaining
 * case creates a savings account from the customerData that loadReview stored. detachView cancels
 * running work and drops the view.
 */
package app.customer.review

import accounts.factory.AccountUseCaseFactory
import app.awaits.DialogMessage
import app.awaits.asyncHelper2
import app.awaits.asyncHelper
import app.customer.provider.CustomerUseCaseFactory
import app.dormelio.CustomerDormeLioRepository
import app.common.rxutils.exhaustive
import app.onboarding.view.PersonalInfoView
import app.onboarding.view.ReviewView
import app.prefs.QPrefs
import app.user.usecases.UserUseCaseFactory
import com.torrevik.data.api.bodies.requests.NewSavingsAccountRequest
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData
import com.torrevik.data.models.preferences.customer.CustomerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class CustomerReviewPresenter(
	view: PersonalInfoView,
	private val userRepository: UserUseCaseFactory,
	private val customerRepository: CustomerUseCaseFactory,
	private val accountRepository: AccountUseCaseFactory,
	private val customerDormeLioRepository: CustomerDormeLioRepository,
	private val prefs: QPrefs,
	private val isDda: Boolean,
	private val onboardingType: OnboardingType,
	private val ddaCustomerDormeLio: Boolean
) : ReviewView {

	/**
	 * Nullable so detachView can release the screen; callbacks use view?. so results that arrive
	 * after detaching update nothing.
	 */
	private var view: PersonalInfoView? = view
	private lateinit var customerData: CustomerData
	/**
	 * Only the latest launch is kept. A new launch overwrites the reference; detachView cancels
	 * every job launched in the scope.
	 */
	private var reviewJob: Job? = null
	/**
	 * MainScope runs launched blocks on the main dispatcher, so view calls in the callbacks happen
	 * on the main thread.
	 */
	private val scope: CoroutineScope = MainScope()

	private fun createAccount(customerData: CustomerData, onboardingType: OnboardingType) {
		reviewJob = scope.launch {
			asyncHelper({
				customerRepository.createSavingsAccount(
					NewSavingsAccountRequest(customerData)
					, onboardingType
				)
					.createSavingsAccount()
			}, { response ->
				when (response.customerInfo.status) {
					// A denied status sets the onboarding flag instead of showing questions; every
					// other status shows the returned customer questions.
					CustomerInfo.Status.denied -> view?.setOnboardingFlag(isDda, onboardingType)
					else -> {
						val customerQuestions = response.customerQuestions
						view?.showCustomerQuestions(customerQuestions, onboardingType)
					}
				}.exhaustive
			},
				view = view,
				loadingMessage = DialogMessage.PleaseWaitMessage(), errorMessage = DialogMessage.ErrorMessage()
			)
		}
	}

	private fun createSpendingAccount() {
		reviewJob = scope.launch {
			asyncHelper({
				val customerWithSpendingAccount =
					customerRepository.createNewSpendingAccount().api()
				// Both the checking account and its id are asserted non-null, so a response
				// lacking either throws inside the first asyncHelper block.
				val spendingAccountId = customerWithSpendingAccount.let { it.accounts.checkingAccount!!.id!! }
				// The new checking account's id feeds this request, so the two calls must run in
				// this order.
				accountRepository.createAccountDetail(spendingAccountId).api()
			}, { view?.showOnboardingType(onboardingType) },
				view = view,
				loadingMessage = DialogMessage.PleaseWaitMessage(), errorMessage = DialogMessage.ErrorMessage()
			)
		}
	}

	override fun submitReview() {
		if (ddaCustomerDormeLio) {
			reviewJob = scope.launch {
				asyncHelper({ customerDormeLioRepository.createFetcher().fetch() },
					{ response ->
						response.nextQuestion?.let {
							view?.showDormeLioQuestion(
								isDda,
								onboardingType,
								it
							)
						} ?: run {
							// With no next question the flow falls through to
							// createSpendingAccount, which launches its own job and overwrites
							// reviewJob.
							createSpendingAccount()
						}
					},
					view = view,
					loadingMessage = DialogMessage.PleaseWaitMessage(), errorMessage = DialogMessage.ErrorMessage()
				)
			}
		} else {
			if (isDda) {
				createSpendingAccount()
			} else {
				// customerData is only assigned in loadReview, so that must run first. Otherwise
				// the lateinit read throws UninitializedPropertyAccessException.
				createAccount(customerData, onboardingType)
			}
		}
	}

	override fun detachView() {
		// cancelChildren cancels launched jobs but keeps the scope active, so later launches on
		// this presenter still start.
		scope.coroutineContext.cancelChildren()
		reviewJob = null
		view = null
	}

	override fun loadReview() {
		if (isDda) {
			reviewJob = scope.launch {
				asyncHelper2({
					// The user read from disk is asserted non-null; it is loaded alongside the
					// addresses, and both reach the third block together.
					userRepository.getUserUseCase().getUserFromDisk()!!
				}, {
					customerRepository.createCustomerAddresses().getCustomerAddresses()
				}, { user, customerAddresses ->
					view?.updatePersonalInfo(user.firstName, user.lastName)
					view?.showAddresses(customerAddresses.residential, customerAddresses.mailing)
				},
					view = view,
					loadingMessage = DialogMessage.PleaseWaitMessage()
				)
			}
		} else {
			// Sets the lateinit customerData that the non-DDA branch of submitReview reads. A
			// missing "customer" entry, or JSON that parses to null, makes the !! throw.
			customerData = if (prefs.prefs.contains("customer")) {
				val customerJson = prefs.prefs.getString("customer", null)
				prefs.gson.fromJson(customerJson, CustomerData::class.java)
			} else {
				null
			}!!

			// The non-DDA path also passes date of birth and SSN, while the DDA path passes only
			// the names.
			view?.updatePersonalInfo(
				customerData.firstName,
				customerData.lastName,
				customerData.dateOfBirth, customerData.ssn
			)
			view?.showAddresses(
				customerData.residentialAddress, customerData.mailingAddress
			)
		}
	}
}
