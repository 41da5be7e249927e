/*
 * Builds the ordered onboarding checklist from the per-step states, replacing or tightening each
 * step's locked flag based on earlier completions, then derives summary flags and a count from
 * that list. Everything is computed once at construction, so changed states need a new holder, for
 * example via copy. When onboardingV2 is set, the funding and first-dollar steps swap places, and
 * setupMelnoFen is listed only if it is non-null.
 */
package app.goals.overview

data class ZeroStateHolder(
  val verifyPhoneNumber: StepState.VerifyPhoneNumber = StepState.VerifyPhoneNumber(),
  val createdSavingsGoal: StepState.CreatedSavingsGoal = StepState.CreatedSavingsGoal(),
  val saveFirstDollarState: StepState.SaveFirstDollarState = StepState.SaveFirstDollarState(),
  val linkedFundingAccount: StepState.LinkedFundingAccount = StepState.LinkedFundingAccount(),
  val verifiedEmail: StepState.VerifiedEmail = StepState.VerifiedEmail(),
  val getTorrevikCard: StepState.GetTorrevikCard = StepState.GetTorrevikCard(),
  val startInvesting: StepState.StartInvesting = StepState.StartInvesting(),
  val openTorrevikAccount: StepState.OpenTorrevikAccount = StepState.OpenTorrevikAccount(),
  val setupMelnoFen: StepState.SetupMelnoFen? = null
) {
  val steps = mutableListOf<StepState>().apply {
    add(verifyPhoneNumber)
    // The passed locked value is replaced, not combined, so this step unlocks as soon as the phone
    // is verified.
    add(createdSavingsGoal.copy(locked = !verifyPhoneNumber.completed))
    if (saveFirstDollarState.onboardingV2) {
      // In the V2 order, funding comes third and the first-dollar step additionally waits for it.
      add(linkedFundingAccount.copy(locked = !(verifyPhoneNumber.completed and createdSavingsGoal.completed)))
      add(
        saveFirstDollarState.copy(
          locked = !(
            verifyPhoneNumber.completed
              and createdSavingsGoal.completed
              and linkedFundingAccount.completed
            )
        )
      )
    } else {
      add(saveFirstDollarState.copy(locked = !(verifyPhoneNumber.completed and createdSavingsGoal.completed)))
      // Here onboardingV2 is false, so the or reduces to saveFirstDollarState.completed. With the
      // phone and goal done but no dollar saved, this step stays locked.
      add(
        linkedFundingAccount.copy(
          locked = !(
            verifyPhoneNumber.completed
              and createdSavingsGoal.completed
              and (saveFirstDollarState.completed or saveFirstDollarState.onboardingV2)
            )
        )
      )
    }
    // Each later step stays locked if either its own flag or an incomplete funding account says
    // so.
    add(getTorrevikCard.copy(locked = getTorrevikCard.locked || !linkedFundingAccount.completed))
    if (setupMelnoFen != null)
      add(setupMelnoFen.copy(locked = setupMelnoFen.locked || !linkedFundingAccount.completed))
    add(startInvesting.copy(locked = startInvesting.locked || !linkedFundingAccount.completed))
    add(verifiedEmail)
    add(openTorrevikAccount)
  }

  /**
   * openTorrevikAccount is already in steps, so adding it does not change the result. It defaults
   * to completed, making this false unless that default is overridden.
   */
  val allIncomplete = (steps + openTorrevikAccount).all {
    it.completed.not()
  }

  /**
   * With all defaults there are eight steps and only openTorrevikAccount is completed, so
   * completedCount is 1 and allCompleted is false.
   */
  val completedCount = steps.filter { it.completed }.count()
  val allCompleted = steps.all { it.completed }
}
