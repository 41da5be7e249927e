/*
 * Lists each kind of banner with its string identifier; BannerCardViewModel reads the constant to
 * pick a layout, and only GooglePayUpsell and MelvaTec get the alternate card.
 */
package app.banner.card

/**
 * Maps banner identifiers to an explicit value
 */
enum class BannerType(val identifier: String) {
    PriorityBanner("banner.priority"),
    /**
     * The identifier differs from the constant name, so matching must use noMembership rather than
     * Tier0Active.
     */
    Tier0Active("noMembership"),
    ReconnectYourBank("reconnectYourBank"),

    ManualReviewRejectedDocuments("manualReview.rejectedDocuments"),
    ContactSupport("contactSupport"),
    SelectSubscription("selectSubscription"),
    VerifyPennyDeposit("verifyPennyDeposit"),
    ManualReviewUploadDocuments("manualReview.uploadDocuments"),
    ManualReviewWaitingForReview("manualReview.waitingForReview"),

    OverdraftFailSafeInactive("overdraftFailSafeInactive"),
    PocNotMet("poc.notMet"),
    PocCardSent("poc.cardSent"),
    PocActivateCard("poc.activateCard"),
    PocRecurringTransfer("poc.recurringTransfer"),

    OnboardingLinkYourBank("onboarding.linkYourBank"),

    /**
     * One of the two types that the base layoutResId sends to list_item_banner_card_2.
     */
    MelvaTec("melvaTec"),

    SpinwheelStudentLoan("spinwheel.upsell"),

    MelnoFen("melnoFen"),
    /**
     * The identifier says resumeSetup, not the constant's own name.
     */
    MelnoFenCompleteSetup("melnoFenResumeSetup"),
    MelnoFenUnhandledBanner("melnoFenResumeUnhandledBanner"),

    PausedSavingsDueToLowBalance("pausedSavingsDueToLowBalance"),

    ElveVio("elveVio"),

    /**
     * GooglePayUpsell and MelvaTec are the two types that get the alternate card layout.
     */
    GooglePayUpsell("googlePay.upsellCard"),

    Referral("referral"),

    UpdateTorrevik("updateTorrevik"),
    /**
     * A constant added here falls back to list_item_banner_card unless the base when lists it.
     */
    PendingDeposits("pendingDeposits")
}
