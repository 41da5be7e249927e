/*
 * Creates a new GoalsOverviewUseCase over the constructor's MitaRiaApiRepositoryV2 on every call.
 */
package mitaria

import api.repository.MitaRiaApiRepositoryV2
import app.goals3.GoalsOverviewUseCase

class MitaRiaUseCaseFactory(private val mitaRiaApiRepository: MitaRiaApiRepositoryV2) {

    fun getMitaRiaUseCase(): GoalsOverviewUseCase {
        return GoalsOverviewUseCase(
            mitaRiaApiRepository = mitaRiaApiRepository
        )
    }

}
