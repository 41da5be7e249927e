/*
 * Holds the account a button shows plus optional tap and long-press handlers, so two instances
 * with equal accounts compare equal even when built with different handler lambdas.
 */
package ui.coordinators

import app.component.Coordinator
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id

/**
 * Only [account] takes part in equality; the callbacks are ignored.
 */
class AccountButtonCoordinator(
  val account: Account? = null,
  val callback: ((Account) -> Unit)? = null,
  val longCallback: ((Id) -> Boolean)? = null
) : Coordinator {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Comparing exact runtime classes rejects null and any subclass instance, which keeps equals
    // symmetric.
    if (other?.javaClass != javaClass) {
      return false
    }
    val otherCoordinator: AccountButtonCoordinator = other as AccountButtonCoordinator
    if (account != otherCoordinator.account) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // A null account hashes to 0, matching equals, where two null accounts count as equal.
    return account?.hashCode() ?: 0
  }

  public override fun toString(): String =
      "AccountButtonCoordinator(account=$account, callback=$callback, longCallback=$longCallback)"
}
