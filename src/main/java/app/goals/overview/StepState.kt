/*
 * Models each onboarding step as a sealed subtype holding a completed flag and a locked flag.
 * Subtypes that take both as constructor parameters pass them to the base, which defaults to
 * incomplete and locked. VerifyPhoneNumber and VerifiedEmail pass locked as false instead.
 */
package app.goals.overview

sealed class StepState(open val completed: Boolean = false, open val locked: Boolean = true) {
  /** STEP 1 **/
  data class VerifyPhoneNumber(override val completed: Boolean = false) : StepState(completed, locked = false)

  /** STEP 2 **/
  data class CreatedSavingsGoal(
    override val completed: Boolean = false,
    override val locked: Boolean = true
  ) : StepState(completed, locked)

  /** STEP 3 - V1 **/
  data class SaveFirstDollarState(
    override val completed: Boolean = false,
    override val locked: Boolean = true,
    val onboardingV2: Boolean = false,
    val jalvotorEnabled: Boolean = false
  ) : StepState(completed, locked)

  /** STEP 3 - V2 **/
  data class LinkedFundingAccount(
    override val completed: Boolean = false,
    override val locked: Boolean = true,
    val isPennyDeposit: Boolean = false
  ) : StepState(completed, locked)

  /**
   * Takes locked as a parameter, so copy can relock or unlock it, unlike the steps that pass a
   * fixed lock to the base.
   */
  data class SetupMelnoFen(
    override val completed: Boolean = false,
    override val locked: Boolean = true
  ) : StepState(completed, locked)

  data class StartInvesting(override val completed: Boolean = false, override val locked: Boolean = true) : StepState(completed, locked)

  /**
   * With no locked parameter it is always unlocked, and copy cannot change that.
   */
  data class VerifiedEmail(override val completed: Boolean = false) : StepState(completed, locked = false)

  data class GetTorrevikCard(
    override val completed: Boolean = false,
    override val locked: Boolean = true
  ) : StepState(completed, locked)

  /**
   * It is the only step that defaults to completed, and with no locked parameter it keeps the base
   * default of locked.
   */
  data class OpenTorrevikAccount(override val completed: Boolean = true) : StepState(completed)
}
