/*
 * A Coordinator that carries an optional zero-state holder plus optional callbacks, each
 * defaulting to null, for the actions the zero-state progress view can trigger. Equality and
 * hashing look only at the holder, while toString prints every field.
 */
package app.wallet2

import app.component.Coordinator
import app.goals.overview.ZeroStateHolder

class WalletZeroStateProgressCoordinator(
    val zeroStateHolder: ZeroStateHolder? = null,
    val showEnterPhoneNumber: (() -> Unit)? = null,
    val verifyEmail: (() -> Unit)? = null,
    val showGoalCreation: (() -> Unit)? = null,
    val showRuleCreation: (() -> Unit)? = null,
    val showLinkFunding: (() -> Unit)? = null,
    val showInvestCreation: (() -> Unit)? = null,
    val showGetCard: (() -> Unit)? = null,
    val setupMelnoFen: (() -> Unit)? = null,
    val showVerifyPennyDeposit: (() -> Unit)? = null,
    val upgradeMembership: (() -> Unit)? = null,
    val showPaydayJalvotor: (() -> Unit)? = null) : Coordinator {

    /**
     * Two coordinators with the same holder are equal even when their callbacks differ, and a null
     * holder equals another null holder.
     */
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WalletZeroStateProgressCoordinator) return false
    if (zeroStateHolder != other.zeroStateHolder) return false
    return true
  }

  override fun hashCode(): Int {
    // A null holder hashes to 0, which stays consistent with equals comparing the holder alone.
    return zeroStateHolder?.hashCode() ?: 0
  }

  /**
   * Each callback is printed through its own toString, and null ones print as null.
   */
  override fun toString(): String {
    return "WalletZeroStateProgressCoordinator(" +
        "zeroStateHolder=$zeroStateHolder, " +
        "showEnterPhoneNumber=$showEnterPhoneNumber, " +
        "verifyEmail=$verifyEmail, " +
        "showGoalCreation=$showGoalCreation, " +
        "showRuleCreation=$showRuleCreation, " +
        "showLinkFunding=$showLinkFunding, " +
        "showInvestCreation=$showInvestCreation, " +
        "showGetCard=$showGetCard, " +
        "setupMelnoFen=$setupMelnoFen, " +
        "showVerifyPennyDeposit=$showVerifyPennyDeposit, " +
        "upgradeMembership=$upgradeMembership, " +
        "showPaydayJalvotor=$showPaydayJalvotor)"
  }
}
