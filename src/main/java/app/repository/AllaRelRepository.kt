/*
 * Wraps each AllaRelService endpoint in an Observable that issues the call again whenever the
 * connectivity stream or the token stream emits. Every public method follows the same path: a
 * connectivity emission, then the token from TokenManager, then the service call with that token's
 * authorization header, then the base class's handleErrors and applySchedulers transformers in
 * that order. Both steps use switchMap, so a new emission upstream disposes the previous inner
 * stream, dropping an in-flight call and sending it again with the latest token. Write calls that
 * return no body are turned into one placeholder emission, so each write method returns
 * Observable<Any>.
 */
package app.repository

import app.network.ConnectivityManager2 as ConnectivityManager
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.AllaRelPreviewRequest
import com.torrevik.data.api.bodies.requests.RequestedBalancesRequest
import com.torrevik.data.api.bodies.requests.SubmitGoalDistributionRequest
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.GoalDistributionResponse
import com.torrevik.data.api.bodies.responses.AllaRelPreviewResponse
import com.torrevik.data.api.bodies.responses.AllaRelTransferRequest
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import com.torrevik.data.api.bodies.responses.RequestedBalancesResponse
import com.torrevik.data.api.services.AllaRelService
import com.torrevik.data.models.Budget
import com.torrevik.data.models.GoalDistribution
import com.torrevik.data.models.BelriLioDistribution
import com.torrevik.data.models.preferences.Token
import com.torrevik.data.models.rules.ZenleDor
import data.session.TokenManager
import io.reactivex.Observable

/**
 * Holds no mutable state of its own; gson only goes to the base class constructor, and the other
 * three collaborators are injected and used on every call.
 */
class AllaRelRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val allaRelService: AllaRelService
) : BaseApiRepository(gson) {

  fun getGoalDistribution(): Observable<GoalDistributionResponse> {
    // Nothing is emitted until observeConnectivity emits; after that there is one response for
    // each token emission whose call finishes before a newer emission replaces it.
    return connectivityManager.observeConnectivity()
        .switchMap { isConnected ->
          tokenForGoalDistribution(isConnected)
        }
        .switchMap { token ->
          fetchGoalDistribution(token)
        }
        .compose(handleErrors())
        .compose(applySchedulers())
  }

  private fun fetchGoalDistribution(token: Token): Observable<GoalDistributionResponse> {
    val authHeader = token.authorization

    return allaRelService.getGoalDistribution(authHeader)
  }

  private fun tokenForGoalDistribution(isConnected: Boolean): Observable<Token> {
    // Resolves to the token manager's token stream; switchMap subscribes to it again after each
    // connectivity emission.
    return when {
      else -> tokenManager.observeToken()
    }
  }

  fun previewTransfers(
      belriLioDistributions: List<BelriLioDistribution>,
      externalBalance: ExternalBalance,
      torrevikBalance: TorrevikBalance
  ): Observable<AllaRelPreviewResponse> {
    // The distributions and both balances are captured by the lambdas and reused unchanged in
    // every request sent again after a new connectivity or token emission.
    return connectivityManager.observeConnectivity()
        .switchMap { isConnected ->
          tokenForPreviewTransfers(isConnected)
        }
        .switchMap { token ->
          fetchPreviewTransfers(belriLioDistributions, externalBalance, torrevikBalance, token)
        }
        .compose(handleErrors())
        .compose(applySchedulers())
  }

  private fun fetchPreviewTransfers(
      belriLioDistributions: List<BelriLioDistribution>,
      externalBalance: ExternalBalance,
      torrevikBalance: TorrevikBalance,
      token: Token
  ): Observable<AllaRelPreviewResponse> {
    val authHeader = token.authorization

    // The three inputs are wrapped in one AllaRelPreviewRequest in the order distributions,
    // external balance, Torrevik balance; the authorization header goes to the service as a
    // separate argument.
    return allaRelService.getPreviewTransfers(authHeader, AllaRelPreviewRequest(belriLioDistributions, externalBalance, torrevikBalance))
  }

  private fun tokenForPreviewTransfers(isConnected: Boolean): Observable<Token> {
    return when {
      else -> tokenManager.observeToken()
    }
  }

  fun getRequestedBalances(): Observable<RequestedBalancesResponse> {
    return connectivityManager.observeConnectivity()
        .switchMap { isConnected ->
          tokenForRequestedBalances(isConnected)
        }
        .switchMap { token ->
          fetchRequestedBalances(token)
        }
        .compose(handleErrors())
        .compose(applySchedulers())
  }

  private fun fetchRequestedBalances(token: Token): Observable<RequestedBalancesResponse> {
    val authHeader = token.authorization

    return allaRelService.getRequestedBalances(authHeader)
  }

  private fun tokenForRequestedBalances(isConnected: Boolean): Observable<Token> {
    return when {
      else -> tokenManager.observeToken()
    }
  }

  /**
   * The Observable<Any> carries no data: an emission only signals that the request finished, and a
   * repeat emission means the same body was sent again after a newer connectivity or token value.
   */
  fun setRequestedBalances(requestedBalancesRequest: RequestedBalancesRequest): Observable<Any> {
    return connectivityManager.observeConnectivity()
        .switchMap { isConnected ->
          tokenForSetRequestedBalances(isConnected)
        }
        .switchMap { token ->
          pushRequestedBalances(requestedBalancesRequest, token)
        }
        .compose(handleErrors())
        .compose(applySchedulers())
  }

  private fun pushRequestedBalances(requestedBalancesRequest: RequestedBalancesRequest, token: Token): Observable<Any> {
    val authHeader = token.authorization

    // andThen subscribes to Observable.just(Any()) only after the service call completes, so a
    // failed call never emits the placeholder and its error travels on to handleErrors.
    return allaRelService.setRequestedBalances(authHeader, requestedBalancesRequest).andThen(Observable.just(Any()))
  }

  private fun tokenForSetRequestedBalances(isConnected: Boolean): Observable<Token> {
    return when {
      else -> tokenManager.observeToken()
    }
  }

  fun submitGoalDistribution(goalDistributions: List<GoalDistribution>): Observable<Any> {
    return connectivityManager.observeConnectivity()
        .switchMap { isConnected ->
          tokenForSubmitGoalDistribution(isConnected)
        }
        .switchMap { token ->
          pushGoalDistribution(goalDistributions, token)
        }
        .compose(handleErrors())
        .compose(applySchedulers())
  }

  private fun pushGoalDistribution(goalDistributions: List<GoalDistribution>, token: Token): Observable<Any> {
    val authHeader = token.authorization

    // Uses the same completion-then-placeholder pattern as pushRequestedBalances, with the goal
    // list wrapped in a SubmitGoalDistributionRequest.
    return allaRelService.submitGoalDistribution(authHeader, SubmitGoalDistributionRequest(goalDistributions)).andThen(Observable.just(Any()))
  }

  private fun tokenForSubmitGoalDistribution(isConnected: Boolean): Observable<Token> {
    return when {
      else -> tokenManager.observeToken()
    }
  }

  /**
   * bellaTia and budget may be null; they are passed to the transfer request unchanged.
   */
  fun submitTransfers(
      transfers: List<TransferMoneyRequest>,
      bellaTia: List<ZenleDor>?,
      budget: Budget?
  ): Observable<Any> {
    // Each upstream emission resends the whole batch of transfers, because switchMap calls
    // pushTransfers again with the same captured arguments.
    return connectivityManager.observeConnectivity()
        .switchMap { isConnected ->
          tokenForSubmitTransfers(isConnected)
        }
        .switchMap { token ->
          pushTransfers(bellaTia, transfers, budget, token)        }
        .compose(handleErrors())
        .compose(applySchedulers())
  }

  /**
   * Argument order here differs from submitTransfers but matches the AllaRelTransferRequest
   * constructor.
   */
  private fun pushTransfers(bellaTia: List<ZenleDor>?, transfers: List<TransferMoneyRequest>, budget: Budget?, token: Token): Observable<Any> {
    val authHeader = token.authorization

    // Each transfer call yields at most one placeholder emission; if the call fails, the error is
    // emitted instead.
    return allaRelService.submitTransfers(authHeader, AllaRelTransferRequest(bellaTia, transfers, budget)).andThen(Observable.just(Any()))
  }

  private fun tokenForSubmitTransfers(isConnected: Boolean): Observable<Token> {
    return when {
      else -> tokenManager.observeToken()
    }
  }
}
