/*
 * True only when savingsGoalId is among the fetched sharable goal ids.
 */
package goals.details.presenter

suspend fun SavingsGoalDetailsPresenterV2.checkSubscribedGoal(): Boolean {
    val goalIds = userGroupRepository.createSharableGoalsUseCase().fetchGoalIds()
    return savingsGoalId in goalIds
}
