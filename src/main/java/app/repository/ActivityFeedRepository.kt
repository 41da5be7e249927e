/*
 * Loads the activity feed for one investment goal or one savings goal. Both methods run the same
 * connectivity-then-token chain and differ only in the service endpoint and the goal id type.
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.ActivityFeedResponse
import com.torrevik.data.api.services.ActivityFeedService
import com.torrevik.data.models.GoalId
import io.reactivex.Observable
import app.network.ConnectivityManager2
import data.session.TokenManager

class ActivityFeedRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val activityFeedService: ActivityFeedService
) : BaseApiRepository(gson) {

    /**
     * from is required and to may be null; both are passed to the service as given, along with the
     * goal's raw value.
     */
    fun getInvestmentGoalFeed(
        goalId: GoalId.InvestmentGoalId,
        from: String,
        to: String?
    ): Observable<ActivityFeedResponse> {
        // switchMap cancels an unfinished feed request whenever connectivity or the token emits
        // again, so only the latest authorization is used.
        return connectivityManager.observeConnectivity()
            .switchMap { tokenManager.observeToken() }
            .switchMap { activityFeedService.investmentGoal(it.authorization, goalId.value, from, to) }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())
    }

    fun getSavingsGoalFeed(
        goalId: GoalId.SavingsGoalId,
        from: String,
        to: String?
    ): Observable<ActivityFeedResponse> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenManager.observeToken() }
            .switchMap { activityFeedService.savingsGoal(it.authorization, goalId.value, from, to) }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())
    }

}
