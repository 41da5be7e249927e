package app.goals4

import com.torrevik.data.models.preferences.customer.CardDetails
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.preferences.customer.CustomerDocument
import com.torrevik.data.models.preferences.customer.CustomerDocuments
import com.torrevik.data.models.preferences.customer.CustomerInfo

/**
 * Where the customer stands in setting up the checking account and its card (the setup guide),
 * read from the customer info and, when known, the documents sent for manual review. The card's
 * setup status tracks the prerequisite-of-card (PoC) steps: card sent, ready to activate, recurring
 * transfer, fully set up.
 */
class SetupGuideLogic(
    private val customerInfo: CustomerInfo,
    private val customerDocuments: CustomerDocuments?
) {
    private val checkingAccount: CheckingAccount?
        get() = customerInfo.accounts?.checkingAccount

    private val card: CardDetails?
        get() = checkingAccount?.firstCard

    private val documents: List<CustomerDocument>
        get() = listOfNotNull(customerDocuments?.idDocument, customerDocuments?.addressDocument)

    private fun isInManualReview() = customerInfo.status == CustomerInfo.Status.manual_review

    private fun hasRejectedDocument() = documents.any { it.state == CustomerDocument.State.rejected }

    /** The guide applies while the checking account exists and is not yet fully set up. */
    fun isEligible(): Boolean = checkingAccount != null && !isCheckingAccountReady()

    fun isCheckingSetupStarted(): Boolean =
        checkingAccount != null && card == null && !isInManualReview()

    fun isCheckingSetupPending(): Boolean =
        card != null && card?.setupStatus != CardDetails.SetupStatus.CARD_FULLY_SETUP

    fun isCheckingSetupInReview(): Boolean = checkingAccount != null && isInManualReview()

    fun isCheckingAccountReady(): Boolean =
        customerInfo.hasActiveCheckingAccount() && card?.setupStatus == CardDetails.SetupStatus.CARD_FULLY_SETUP

    fun isCardActivated(): Boolean = card?.status == CardDetails.Status.ACTIVE

    fun isAccountFunded(): Boolean = checkingAccount?.isFunded == true

    fun verificationStep(): Boolean = customerInfo.status == CustomerInfo.Status.verified

    /** Both documents are sent and none is rejected. */
    fun documentsStep(): Boolean = documents.size == 2 && !hasRejectedDocument()

    fun cardStep(): Boolean = isCardActivated()

    fun fundingStep(): Boolean = isAccountFunded()

    fun isWaitingForManualReview(): Boolean = isInManualReview() && documentsStep()

    fun isManualReviewRejected(): Boolean = isInManualReview() && hasRejectedDocument()

    fun isManualReviewRequired(): Boolean = isInManualReview() && documents.size < 2 && !hasRejectedDocument()

    fun isPocFlow(): Boolean = isEligible() && !isInManualReview()

    /** The prerequisite is met once a card has been issued. */
    fun isPocMet(): Boolean = card != null

    fun isPocCardSent(): Boolean = card?.setupStatus == CardDetails.SetupStatus.CARD_SENT

    fun isPocCardReadyToActivate(): Boolean = card?.setupStatus == CardDetails.SetupStatus.CARD_READY_TO_ACTIVATE

    fun isPocRecurringTransferNeeded(): Boolean = card?.setupStatus == CardDetails.SetupStatus.SETUP_RECURRING_TRANSFER

    // The home screen's guide sections, in the order the customer meets them.
    fun showOnboarding(): Boolean = isEligible() && !verificationStep()

    fun showGetTorrevikCard(): Boolean = verificationStep() && isEligible() && !isPocMet()

    fun showMelnoFen(): Boolean = verificationStep() && isPocMet() && isEligible()

    fun showAllOnboarded(): Boolean = isCheckingAccountReady()
}
