/*
 * Performs savings goal operations against the savings goals service: creating, closing, listing,
 * dismissing funding, uploading images, handling invites, checking invest eligibility and fetching
 * setup estimations. Most public methods follow one path: the connectivity stream, then the token
 * stream, then a service call, then an optional mapping that unwraps one response field, and
 * finally the inherited handleErrors and applySchedulers transformers. These chains use switchMap,
 * so a new connectivity or token emission unsubscribes from the request still running and issues a
 * fresh one. The image upload differs by pairing connectivity and token emissions with zip.
 */
package app.repository

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import android.util.Pair

import com.torrevik.data.api.bodies.requests.GoalInviteAuthRequest
import com.torrevik.data.api.bodies.requests.InvestEligibilityRequest
import com.torrevik.data.api.bodies.requests.MemberCodeRequest
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.api.bodies.requests.SavingsGoalRequest
import com.torrevik.data.api.bodies.responses.JalvotorSetupEstimationsResponse
import com.torrevik.data.api.bodies.responses.GoalImageResponse
import com.torrevik.data.api.bodies.responses.InvestEligibilityResponse
import com.torrevik.data.api.bodies.responses.SavingsGoalResponse
import com.torrevik.data.api.bodies.responses.SavingsGoalsResponse
import com.torrevik.data.api.services.SavingsGoalsService
import com.torrevik.data.models.Cents
import com.torrevik.data.models.JalvotorSetupEstimationPoint
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalImage
import com.torrevik.data.models.GoalInviteInfo
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.preferences.Token
import com.torrevik.essentials.exception.QCanceledException

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import app.network.ConnectivityManager2
import app.httpcache.CacheManager.CacheKey
import data.session.TokenManager
import com.google.gson.Gson

import java.io.File

import org.joda.time.LocalDate

class SavingsGoalRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val savingsGoalsService: SavingsGoalsService
) : BaseApiRepository(gson) {

    /**
     * Sends the goal converted by NewSavingsGoalRequest.fromSavingsGoal and emits the savingsGoal
     * from the response, not the goal passed in.
     */
    fun createSavingsGoal(savingsGoal: SavingsGoal): Observable<SavingsGoal> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenForSaveGoal(it) }
            .switchMap { saveGoalRequest(savingsGoal, it) }
            .map { extractSavingsGoal(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Like every tokenFor helper in this class, this ignores the connectivity flag and
     * resubscribes to the token stream.
     */
    private fun tokenForSaveGoal(connected: Boolean) = tokenManager.observeToken()

    private fun saveGoalRequest(savingsGoal: SavingsGoal, it: Token) =
        savingsGoalsService.saveSavingsGoal(it.authorization, NewSavingsGoalRequest.fromSavingsGoal(savingsGoal))

    private fun extractSavingsGoal(it: SavingsGoalResponse) = it.savingsGoal

    fun closeSavingsGoal(savingsGoal: SavingsGoal): Observable<SavingsGoal> =
        if (savingsGoal.status == SavingsGoal.Status.DELETED) {
            // A goal already in DELETED status is rejected at once with QCanceledException, so no
            // connectivity, token or network work happens.
            Observable.error(QCanceledException("Can't close an already closed savings goal"))
        } else {
            connectivityManager.observeConnectivity()
                .switchMap { tokenForCloseGoal(it) }
                .switchMap { deleteGoalRequest(savingsGoal, it) }
                .map { markGoalDeleted(savingsGoal, it) }
                .compose(handleErrors())
                .compose(applySchedulers())
        }

    private fun tokenForCloseGoal(connected: Boolean) = tokenManager.observeToken()

    /**
     * Once the delete call completes, andThen emits one placeholder item; without it
     * markGoalDeleted would never run and the caller would get no goal.
     */
    private fun deleteGoalRequest(savingsGoal: SavingsGoal, it: Token) =
        savingsGoalsService.savingsGoalDelete(it.authorization, SavingsGoalRequest(savingsGoal.id))
            .andThen(Observable.just(Any()))

    /**
     * Builds the result locally as the original goal with status DELETED, ignoring the placeholder
     * item.
     */
    private fun markGoalDeleted(savingsGoal: SavingsGoal, it: Any) =
        savingsGoal.copy(status = SavingsGoal.Status.DELETED)

    /**
     * Sends only the goal id value and emits whatever the dismiss-funding call emits, with no
     * unwrapping step.
     */
    fun dismissFunding(goalId: GoalId.SavingsGoalId): Observable<SavingsGoal> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenForDismissFunding(it) }
            .switchMap { dismissFundingRequest(goalId, it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForDismissFunding(connected: Boolean) = tokenManager.observeToken()

    private fun dismissFundingRequest(goalId: GoalId.SavingsGoalId, it: Token) =
        savingsGoalsService.setDismissFundingOnSavingsGoal(it.authorization, goalId.value)

    /**
     * Builds the upload body from connectivity emissions and zips it with token emissions, so the
     * nth body is paired with the nth token. For example, the first connectivity event waits for
     * the first token, and a second connectivity event is not sent until a second token arrives.
     * Each pair then drives the upload, and the response's goalImage is emitted.
     */
    fun uploadGoalImage(file: File, backgroundColor: String?): Observable<GoalImage> =
        connectivityManager.observeConnectivity()
            .map { file.buildBody(it) }
            .zipWith(
                tokenManager.observeToken(),
                BiFunction<RequestBody, Token, Pair<RequestBody, Token>> { body, token -> Pair(body, token) }
            )
            .switchMap { uploadImageRequest(backgroundColor, it) }
            .map { extractGoalImage(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Wraps the file as an image/jpg request body; the connectivity flag only serves as the
     * trigger.
     */
    private fun File.buildBody(connected: Boolean) = this.asRequestBody("image/jpg".toMediaTypeOrNull())

    /**
     * Sends the token's authorization and the file body; the background color becomes a text/plain
     * part when given and null otherwise.
     */
    private fun uploadImageRequest(backgroundColor: String?, it: Pair<RequestBody, Token>) =
        savingsGoalsService
            .uploadGoalImage(
                it.second.authorization,
                it.first,
                if (backgroundColor != null) backgroundColor.toRequestBody("text/plain".toMediaTypeOrNull()) else null,
                "",
                "",
                "",
                ""
            )

    private fun extractGoalImage(it: GoalImageResponse) = it.goalImage

    /**
     * The member code may be null and is passed into MemberCodeRequest as is; the joined goal is
     * taken from the response.
     */
    fun acceptInvite(inviteCode: String, memberCode: String?) =
        connectivityManager.observeConnectivity()
            .switchMap { tokenForInviteAccept(it) }
            .switchMap { acceptInviteRequest(inviteCode, memberCode, it) }
            .map { extractJoinedGoal(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForInviteAccept(connected: Boolean) = tokenManager.observeToken()

    private fun acceptInviteRequest(inviteCode: String, memberCode: String?, it: Token) =
        savingsGoalsService.acceptInvite(it.authorization, inviteCode, MemberCodeRequest(memberCode))

    private fun extractJoinedGoal(it: SavingsGoalResponse) = it.savingsGoal

    /**
     * A null goal id or target date is forwarded unchanged into InvestEligibilityRequest, and the
     * whole eligibility response is emitted.
     */
    fun checkInvestEligibility(
        savingsGoalId: GoalId.SavingsGoalId?,
        targetAmount: Cents,
        targetDate: LocalDate?
    ): Observable<InvestEligibilityResponse> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenForEligibility(it) }
            .switchMap { checkInvestEligibilityRequest(savingsGoalId, targetAmount, targetDate, it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForEligibility(connected: Boolean) = tokenManager.observeToken()

    private fun checkInvestEligibilityRequest(
        savingsGoalId: GoalId.SavingsGoalId?,
        targetAmount: Cents,
        targetDate: LocalDate?,
        it: Token
    ) =
        savingsGoalsService.checkInvestEligibility(
            it.authorization,
            InvestEligibilityRequest(savingsGoalId, targetAmount, targetDate)
        )

    /**
     * Requests estimation points for the goal between startPoint and endPoint, which are passed
     * through unchecked, and emits the estimations list.
     */
    fun getJalvotorSetupEstimations(
        goalId: GoalId.SavingsGoalId,
        startPoint: Int,
        endPoint: Int
    ): Observable<List<JalvotorSetupEstimationPoint>> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenForEstimations(it) }
            .switchMap { jalvotorEstimationsRequest(goalId, startPoint, endPoint, it) }
            .map { extractEstimations(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForEstimations(connected: Boolean) = tokenManager.observeToken()

    private fun jalvotorEstimationsRequest(
        goalId: GoalId.SavingsGoalId,
        startPoint: Int,
        endPoint: Int,
        it: Token
    ) =
        savingsGoalsService.getJalvotorSetupEstimations(it.authorization, goalId.value, startPoint, endPoint)

    private fun extractEstimations(it: JalvotorSetupEstimationsResponse) = it.estimations

    /**
     * Emits the response's savingsGoals list; the request carries the SAVINGS_GOALS cache key
     * string.
     */
    fun getSavingsGoals(): Observable<List<SavingsGoal>> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenForGoalList(it) }
            .switchMap { savingsGoalsRequest(it) }
            .map { extractSavingsGoals(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForGoalList(connected: Boolean) = tokenManager.observeToken()

    private fun savingsGoalsRequest(it: Token) =
        savingsGoalsService.getSavingsGoals(it.authorization, CacheKey.SAVINGS_GOALS.key)

    private fun extractSavingsGoals(it: SavingsGoalsResponse) = it.savingsGoals

    /**
     * Exchanges the invite code for invite details through an auth request and emits the service
     * result without unwrapping.
     */
    fun getGoalInviteInfo(inviteCode: String): Observable<GoalInviteInfo> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenForInviteInfo(it) }
            .switchMap { requestGoalInvite(inviteCode, it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForInviteInfo(connected: Boolean) = tokenManager.observeToken()

    private fun requestGoalInvite(inviteCode: String, it: Token) =
        savingsGoalsService.goalInviteAuth(it.authorization, GoalInviteAuthRequest(inviteCode))
}
