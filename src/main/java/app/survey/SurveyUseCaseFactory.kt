/*
 * Creates the membership confirm-copy, notice and survey sources, each a new object wrapping the
 * one SuspendMembershipRepository given at construction. The three sources share only that
 * repository and can be created in any order.
 */
package app.survey

import app.membership3.MembershipConfirmCopySource
import app.membership3.MembershipNoticeSource
import app.membership3.MembershipSurveySource
import app.repository.SuspendMembershipRepository

class SurveyUseCaseFactory(private val surveyApiRepository: SuspendMembershipRepository) {

    fun createConfirmCopyUseCase(): MembershipConfirmCopySource {
        return MembershipConfirmCopySource(surveyApiRepository)
    }

    fun createNoticeUseCase(): MembershipNoticeSource {
        return MembershipNoticeSource(surveyApiRepository)
    }

    fun createSurveyUseCase(): MembershipSurveySource {
        return MembershipSurveySource(surveyApiRepository)
    }

}
