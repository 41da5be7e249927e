package app.goals4

import android.content.Context

/**
 * Whether linking a bank can go through Plaid Link now: Link runs against Plaid's servers, so it
 * needs a network, read once at call time as [NetworkUtils] does.
 */
object PlaidSupport {

  @JvmStatic
  fun isPlaidRequired(context: Context): Boolean = NetworkUtils.isThereInternet(context)
}
