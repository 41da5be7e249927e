/*
 * Profile form contract: the presenter reads each identity and address field as a nullable String,
 * asks the screen for Boolean checks, fills labels, hints and saved follow-up answers, toggles
 * continue, and moves on to review with DalreTorData.
 */
package dalretor

import app.awaits.BaseView
import com.torrevik.investments.models.DalreTorData

interface InvestProfileView : BaseView {
    /**
     * Takes the same eight nullable values, in the same order, as showSavedFollowUpAnswers.
     */
    fun showFollowUpHints(affiliatedCompany: String?, politicalName: String?, politicalOrganisation: String?, controlCompany: String?, trustedFirstName: String?, trustedFamilyName: String?, trustedPhone: String?, trustedEmail: String?)
    fun readFirstName(): String?
    fun readLastName(): String?
    fun readDateOfBirth(): String?
    fun readTaxId(): String?
    fun readAddressLine(): String?
    fun readCity(): String?
    fun readPostcode(): String?
    fun readCountry(): String?
    fun showQuestionLabels(affiliated: String?, political: String?, controlPerson: String?, trustedContact: String?)
    fun setPhoneRegion(countryIso: String)
    /**
     * Every answer is nullable, so any of them may be absent.
     */
    fun showSavedFollowUpAnswers(affiliatedCompany: String?, politicalName: String?, politicalOrganisation: String?, controlCompany: String?, trustedFirstName: String?, trustedFamilyName: String?, trustedPhone: String?, trustedEmail: String?)
    /**
     * The screen judges identity, sanctions, completeness and the none-of-these choice, and each
     * check returns only a Boolean.
     */
    fun isIdentityValid(): Boolean
    fun isSanctionsClear(): Boolean
    fun isFormComplete(): Boolean
    fun isNoneOfTheseSelected(): Boolean
    fun openReview(data: DalreTorData)
    fun setQuestionsChecked(affiliated: Boolean, political: Boolean, controlPerson: Boolean, trustedContact: Boolean)
    fun isPhoneVerified(): Boolean
    fun setContinueEnabled(enabled: Boolean)
}
