/*
 * Holds the retirement registration repository together with the goal disk repositories and
 * mappers, and builds one resource object for each step of a retirement goal registration. Each
 * method passes the API repository and that step's inputs to a new resource; nothing is cached.
 * Only createGoal also gets the disk repositories and mappers. All other steps are keyed by a
 * RegistrationToken obtained outside this factory.
 */
package retirement.goals

import app.data.repository2.GoalImageRepository
import app.data.repository2.InvestmentGoalRepository
import app.mapper.GoalImageMapper
import app.mapper.InvestmentGoalMapper
import app.repository.RetirementRegistrationRepository
import app.retirement2.AccountRecommendationsResource
import app.retirement2.AccountTypeNextQuestionResource
import app.retirement2.InvestQuestionsResource
import app.retirement2.InvestmentGoalRegistrationResource
import app.retirement2.InvestmentRecommendationRegistrationResource
import app.retirement2.InvestmentRegistrationResource
import com.torrevik.data.api.bodies.requests.RetirementGoalRequest
import com.torrevik.data.api.bodies.responses.AccountRecommendation
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.RegistrationToken

class RetirementGoalFactory(private val retirementApiRepository: RetirementRegistrationRepository,
                            private val investmentDiskRepository: InvestmentGoalRepository,
                            private val goalImageDiskRepository: GoalImageRepository,
                            private val investmentGoalMapper: InvestmentGoalMapper,
                            private val goalImageMapper: GoalImageMapper){

    /**
     * Arguments are passed in the order the resource's constructor takes them: goal repository,
     * goal mapper, image repository, image mapper, which differs from the order of this class's
     * fields.
     */
    fun createGoal(retirementGoalRequest: RetirementGoalRequest): InvestmentGoalRegistrationResource {
        return InvestmentGoalRegistrationResource(retirementApiRepository,
                                                  investmentDiskRepository,investmentGoalMapper,goalImageDiskRepository,
            goalImageMapper,retirementGoalRequest)
    }

    fun createRenvoNor(registrationToken: RegistrationToken): InvestQuestionsResource {
        return InvestQuestionsResource(retirementApiRepository,registrationToken)
    }

    fun createGoalReview(registrationToken: RegistrationToken): AccountRecommendationsResource {
        return AccountRecommendationsResource(retirementApiRepository,registrationToken)
    }

    /**
     * Takes the same inputs as createGoalAnswerList, but accepts any List, while that method
     * requires an ArrayList.
     */
    fun createGoalAnswers(registrationToken: RegistrationToken,categoryVersion:CategoryVersion,answers: List<InvestmentQuestionAnswer>): InvestmentRegistrationResource {
        return InvestmentRegistrationResource(retirementApiRepository,registrationToken,categoryVersion,answers)
    }

    fun createGoalAnswerList(registrationToken: RegistrationToken,categoryVersion:CategoryVersion,answers : ArrayList<InvestmentQuestionAnswer>): AccountTypeNextQuestionResource {
        return AccountTypeNextQuestionResource(retirementApiRepository,registrationToken,categoryVersion,answers)
    }

    /**
     * Here the category version is a plain Int, not the CategoryVersion type that the two answer
     * methods take.
     */
    fun createGoalRecommendation(registrationToken: RegistrationToken,categoryVersion : Int,
                               accountRecommendation: AccountRecommendation): InvestmentRecommendationRegistrationResource {
        return InvestmentRecommendationRegistrationResource(retirementApiRepository,registrationToken,categoryVersion,accountRecommendation)
    }

}
