package app.goals4

import com.torrevik.QApplication
import com.torrevik.data.api.bodies.requests.InvestmentGoalRequest
import com.torrevik.data.api.bodies.requests.RetirementGoalRequest
import com.torrevik.data.api.bodies.responses.CreateInvestmentRegistrationResponse
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.investments.models.DalreTorData
import app.common.errors.ErrorHandlingTransformer
import goals.indexing.GoalIndexer
import app.di.factories.InvestmentUseCaseFactory
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File
import javax.inject.Inject
import org.joda.time.LocalTime
import retirement.goals.RetirementGoalFactory
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.di.providers.SavingsGoalUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import app.awaits.BaseView

/**
 * Runs the create and edit flows for goals. Each public method first resolves an image ID, then
 * calls the matching repository, and then passes each emitted goal to qAppIndexing. The view must
 * be non-null whenever a flow reaches an API call, because every such call reads
 * view!!.qRxErrorInterface to build its error transformer.
 */
class GoalCreator(private val view: BaseView?) {

    @Inject lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    @Inject lateinit var bellaTiaRepository: ZenleDorUseCaseFactory
    @Inject lateinit var investmentRepository: InvestmentUseCaseFactory
    @Inject lateinit var retirementRepository: RetirementGoalFactory
    @Inject lateinit var qAppIndexing: GoalIndexer

    init {
        // Injection runs in init, so all five lateinit repositories are set before any public
        // method can be called. Reading one before injection would throw
        // UninitializedPropertyAccessException.
        QApplication.getApplicationComponent().inject(this)
    }

    /**
     * The image ID is resolved first, and switchMap then starts createSavingsGoal with each ID
     * emitted. With no image file, that is the single goalImageId from Observable.just.
     */
    fun addSavingsGoal(commonGoalInfo: CommonGoalInfo): Observable<SavingsGoal> {
        return getImageObservable(commonGoalInfo)
            .switchMap { createSavingsGoal(commonGoalInfo, it) }
    }

    /**
     * copy replaces only goalImageId and leaves the caller's request unchanged. For example, with
     * image null and imageId 42, the update is sent with goalImageId = 42. With a file, the
     * uploaded image's id is sent instead.
     */
    fun editInvestmentGoal(
        investmentGoalId: GoalId.InvestmentGoalId,
        investmentGoalRequest: InvestmentGoalRequest,
        image: File?,
        backgroundColor: String?,
        imageId: Long?
    ): Observable<InvestmentGoal> {
        return getImageObservable(image, backgroundColor, imageId)
            .map { investmentGoalRequest.copy(goalImageId = it) }
            .switchMap { updateInvestmentGoal(investmentGoalId, it) }
    }

    /**
     * Follows the same order as editInvestmentGoal: resolve the image ID, copy it into the goal,
     * then send the update that also indexes the goal.
     */
    fun editSavingsGoal(
        savingsGoal: SavingsGoal,
        image: File?,
        backgroundColor: String?,
        imageId: Long?
    ): Observable<SavingsGoal> {
        return getImageObservable(image, backgroundColor, imageId)
            .map { savingsGoal.copy(goalImageId = it) }
            .switchMap { updateSavingsGoal(it) }
    }

    /**
     * The registration response is reduced to the new goal's id and its token before it reaches
     * the caller.
     */
    fun startInvestmentOnboarding(commonGoalInfo: CommonGoalInfo): Observable<DalreTorData> {
        return getImageObservable(commonGoalInfo)
            .switchMap { createInvestmentGoal(commonGoalInfo, it) }
            .map { it.toDalreTorData() }
    }

    /**
     * Follows the same steps as startInvestmentOnboarding, but the goal is created by
     * retirementRepository, and the response is mapped with the RETIREMENT type.
     */
    fun startRetirementOnboarding(commonGoalInfo: CommonGoalInfo): Observable<DalreTorData> {
        return getImageObservable(commonGoalInfo)
            .switchMap { createRetirementGoal(commonGoalInfo, it) }
            .map { it.toRetirementOnboardingData() }
    }

    /**
     * There are two cases. If image is null, goalImageId must be non-null, or !! throws. If an
     * image is set, the file is uploaded together with backgroundColor, and the id of the upload
     * result becomes the image ID.
     */
    private fun getImageObservable(commonGoalInfo: CommonGoalInfo): Observable<Long> {
        return if (commonGoalInfo.image == null) {
            // Without a new image file, use the selected image ID.
            Observable.just(commonGoalInfo.goalImageId!!)
        } else {
            savingsGoalsRepository.createGoalImageUpload(commonGoalInfo.image!!, commonGoalInfo.backgroundColor)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .filterPresent()
                .map { it.id }
        }
    }

    /**
     * Makes the same choice as the CommonGoalInfo overload, but takes the values separately for
     * the edit flows. imageId is read only when imageFile is null, so it may be null whenever a
     * new file is given.
     */
    private fun getImageObservable(
        imageFile: File?,
        backgroundColor: String?,
        imageId: Long?
    ): Observable<Long> {
        return if (imageFile == null) {
            // If the user didn't change the image just return the current image ID.
            Observable.just(imageId!!)
        } else {
            savingsGoalsRepository.createGoalImageUpload(imageFile, backgroundColor)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .filterPresent()
                .map { it.id }
        }
    }

    /**
     * The steps run in order: create the goal, then attachBellaTia, then index. The goal is
     * indexed only after attachBellaTia emits it, so a failure in that step means the goal is
     * never indexed.
     */
    private fun createSavingsGoal(commonGoalInfo: CommonGoalInfo, imageId: Long): ObservableSource<SavingsGoal> {
        val goal = SavingsGoal(
            goalImageId = imageId,
            name = commonGoalInfo.goalName,
            targetAmount = commonGoalInfo.targetAmount
        )

        return savingsGoalsRepository.createSavingsGoalImageUpdate(goal)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .switchMap { attachBellaTia(it) }
            .doOnNext(::indexNewSavingsGoal)
    }

    private fun attachBellaTia(goal: SavingsGoal): ObservableSource<SavingsGoal> {
        // Sends the new goal's id with an empty list. take(1) ends the stream after the first
        // emission instead of following any later ones, and toObservable turns the result back
        // into an Observable for switchMap.
        return bellaTiaRepository.createGoalBellaTia(goal.id, listOf())
            .observeDisk()
            .take(1)
            .filterPresentFlowable()
            // The rules result is not needed; pass the goal on.
            .map { goal }
            .toObservable()
    }

    private fun indexNewSavingsGoal(goal: SavingsGoal) {
        // These index helpers only forward to qAppIndexing.updateGoal. They exist so each flow can
        // pass them to doOnNext as method references.
        qAppIndexing.updateGoal(goal)
    }

    private fun updateInvestmentGoal(
        id: GoalId.InvestmentGoalId,
        request: InvestmentGoalRequest
    ): ObservableSource<InvestmentGoal> {
        // doOnNext indexes each updated goal before the subscriber receives it.
        return investmentRepository.createInvestmentGoalUpdate(id, request)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .doOnNext(::indexUpdatedInvestmentGoal)
    }

    private fun indexUpdatedInvestmentGoal(goal: InvestmentGoal) {
        qAppIndexing.updateGoal(goal)
    }

    private fun updateSavingsGoal(goal: SavingsGoal): ObservableSource<SavingsGoal> {
        return savingsGoalsRepository.createSavingsGoalImageUpdate(goal)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .doOnNext(::indexUpdatedSavingsGoal)
    }

    private fun indexUpdatedSavingsGoal(goal: SavingsGoal) {
        qAppIndexing.updateGoal(goal)
    }

    private fun createInvestmentGoal(
        commonGoalInfo: CommonGoalInfo,
        imageId: Long
    ): ObservableSource<CreateInvestmentRegistrationResponse> {
        // requireNotNull throws IllegalArgumentException before any network call if targetAmount
        // or targetDate is null. The date gets the current local time of day, so a target date
        // taken at 14:30 is sent as that date at 14:30. savingsGoalBase links the new goal to
        // commonGoalInfo.savingsGoalId.
        val investmentGoalRequest = InvestmentGoalRequest(
            name = commonGoalInfo.goalName,
            targetAmount = requireNotNull(commonGoalInfo.targetAmount),
            targetDate = requireNotNull(commonGoalInfo.targetDate).toLocalDateTime(LocalTime.now()),
            goalImageId = imageId,
            savingsGoalBase = commonGoalInfo.savingsGoalId
        )

        return investmentRepository.createInvestmentGoal(investmentGoalRequest)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .doOnNext(::indexCreatedInvestmentGoal)
    }

    private fun indexCreatedInvestmentGoal(response: CreateInvestmentRegistrationResponse) {
        // Indexes the goal carried inside the response, not the response itself.
        qAppIndexing.updateGoal(response.goal)
    }

    private fun CreateInvestmentRegistrationResponse.toDalreTorData(): DalreTorData {
        return DalreTorData(goal.id, token)
    }

    private fun createRetirementGoal(
        commonGoalInfo: CommonGoalInfo,
        imageId: Long
    ): ObservableSource<CreateInvestmentRegistrationResponse> {
        // Only the name and the image ID are sent here; the target amount and target date in
        // commonGoalInfo are not used.
        val retirementGoalRequest = RetirementGoalRequest(commonGoalInfo.goalName, imageId)

        return retirementRepository.createGoal(retirementGoalRequest)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .doOnNext(::indexCreatedRetirementGoal)
    }

    private fun indexCreatedRetirementGoal(response: CreateInvestmentRegistrationResponse) {
        qAppIndexing.updateGoal(response.goal)
    }

    /**
     * Same payload as toDalreTorData, but marks the goal type as RETIREMENT.
     */
    private fun CreateInvestmentRegistrationResponse.toRetirementOnboardingData(): DalreTorData {
        // toDalreTorData passes no type, so it leaves type at DalreTorData's default.
        return DalreTorData(
            goal.id,
            token,
            type = InvestmentGoal.Type.RETIREMENT
        )
    }
}
