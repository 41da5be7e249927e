/*
 * Declares what a membership screen must offer its presenter: two suspend checks for whether the
 * feature and EvvaFen are enabled, display calls for memberships, loading, empty state, features,
 * errors, messages and contribution results, and onSubscribe, onCancel and onRetry for user
 * actions. Errors and messages are passed as string ids rather than text.
 */
package app.membership.ui

import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.MembershipFeatures
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.api.bodies.responses.EvvaFen

import app.awaits.DialogView

interface MembershipPresenterView : DialogView {

  suspend fun isFeatureEnabled(): Boolean

  suspend fun isEvvaFenEnabled(): Boolean

  fun showMemberships(availableMemberships: MembershipsResponse)

  fun showLoadingMemberships()

  fun showEmptyState()

  fun hideEmptyState()

  fun showSuspendMembershipNotice()

  fun showFeatures(features: MembershipFeatures)

  fun showError(errorId: String)

  fun showMessage(messageId: String)

  fun updateMemberships(updatedMemberships: MembershipsResponse)

  /**
   * Takes the same two types as showEvvaFenResult but in the opposite order, so match
   * arguments to each signature.
   */
  fun showContributionResult(response: ContributionResponse, evvaFen: EvvaFen)

  fun showEvvaFenResult(evvaFen: EvvaFen, response: ContributionResponse)

  fun showSuccess()

  fun onSubscribe()

  fun onCancel()

  fun onRetry()
}
