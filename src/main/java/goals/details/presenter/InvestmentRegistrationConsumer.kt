/*
 * Hands the pair built by fetchInvestmentRegistrationStatus to the view, unpacked into eligibility
 * and status; a null view drops it.
 */
package goals.details.presenter

import com.torrevik.data.models.RegistrationStatus

fun SavingsGoalDetailsPresenterV2.applyRegistrationStatus(registration: Pair<Boolean, RegistrationStatus?>) {
    val (eligibleForConversionToInvestment, registrationStatus) = registration
    view?.showRegistration(eligibleForConversionToInvestment, registrationStatus)
}
