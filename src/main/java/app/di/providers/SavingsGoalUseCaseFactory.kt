/*
 * Builds savings-goal use cases on demand, each new and fed from the shared remote repository, the
 * local savings-goal and goal-image repositories and their mappers. No state is kept besides these
 * five dependencies, and every caller argument, nullable ones included, is forwarded unchanged.
 */
package app.di.providers

import app.data.repository2.GoalImageRepository
import app.data.repository2.SavingsGoalRepository as LocalSavingsGoalRepository
import app.mapper.GoalImageMapper
import app.mapper.SavingsGoalMapper
import app.repository.SavingsGoalRepository
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import java.io.File
import org.joda.time.LocalDate
import transfer.JalvotorSetupEstimationFetch
import transfer.GoalImageUpload
import transfer.GoalInviteInfoFetch
import transfer.InvestEligibilityFetch
import transfer.SavingsGoalById
import transfer.SavingsGoalByInviteCode
import transfer.SavingsGoalFromDisk
import transfer.SavingsGoalSave
import transfer.SavingsGoalUpdateWithImage
import transfer.SavingsGoalsList

/**
 * Two types share the name SavingsGoalRepository, so the local one is imported under an alias; the
 * API parameter is the remote type.
 */
class SavingsGoalUseCaseFactory(private val savingsGoalsApiRepository: SavingsGoalRepository,
                                private val savingsGoalsDiskRepository: LocalSavingsGoalRepository,
                                private val goalImageDiskRepository: GoalImageRepository,
                                private val savingsGoalMapper: SavingsGoalMapper,
                                private val goalImageMapper: GoalImageMapper) {

    /**
     * The invite code goes through as a plain String with the disk repository and mapper.
     */
    fun createJoinSavingsGoal(inviteCode: String) = SavingsGoalByInviteCode(savingsGoalsApiRepository, savingsGoalsDiskRepository, savingsGoalMapper, inviteCode)

    /**
     * Both the goal id and the target date may be null; only the target amount is required.
     */
    fun createInvestEligibilityCheck(savingsGoalId: GoalId.SavingsGoalId?, targetAmount: Cents, targetDate: LocalDate?) = InvestEligibilityFetch(savingsGoalsApiRepository, savingsGoalId, targetAmount, targetDate)

    /**
     * Saves through both the API and disk repositories.
     */
    fun createSavingsGoalUpdate(savingsGoal: SavingsGoal) = SavingsGoalSave(savingsGoalsApiRepository, savingsGoalsDiskRepository, savingsGoalMapper, savingsGoal)

    /**
     * Combines remote and local repositories for one goal id.
     */
    fun createSavingsGoalDetails(id: GoalId.SavingsGoalId) = SavingsGoalById(savingsGoalsApiRepository, savingsGoalsDiskRepository, savingsGoalMapper, id)

    /**
     * The percentage bounds reach the fetch exactly as given.
     */
    fun createSavingsGoalAllocation(id: GoalId.SavingsGoalId,
                                    percentFrom: Int,
                                    percentTo: Int) = JalvotorSetupEstimationFetch(savingsGoalsApiRepository, id, percentFrom, percentTo)

    /**
     * Looks up by code using the API alone, unlike createJoinSavingsGoal.
     */
    fun createInviteLookup(inviteCode: String) = GoalInviteInfoFetch(savingsGoalsApiRepository, inviteCode)

    /**
     * The only builder given all five dependencies.
     */
    fun createSavingsGoalImageUpdate(savingsGoal: SavingsGoal) = SavingsGoalUpdateWithImage(savingsGoalsApiRepository, savingsGoalsDiskRepository, goalImageDiskRepository, savingsGoalMapper, goalImageMapper, savingsGoal)

    /**
     * The only builder without the API repository; it reads from disk.
     */
    fun createSavingsGoalFetch(savingsGoalId: GoalId.SavingsGoalId) = SavingsGoalFromDisk(savingsGoalsDiskRepository, savingsGoalMapper, savingsGoalId)

    /**
     * Lists goals using the API and disk repositories with the mapper.
     */
    fun createSavingsGoalList() = SavingsGoalsList(savingsGoalsApiRepository, savingsGoalsDiskRepository, savingsGoalMapper)

    /**
     * The colour may be null; the goal disk repository and its mapper are not passed.
     */
    fun createGoalImageUpload(file: File, backgroundColor: String?) = GoalImageUpload(savingsGoalsApiRepository, goalImageDiskRepository, goalImageMapper, file, backgroundColor)
}
