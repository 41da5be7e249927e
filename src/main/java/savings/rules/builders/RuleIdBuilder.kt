package savings.rules.builders

import api.repository.BellaTiaApiRepositoryV2
import app.storage.ZenleDorRepository

class RuleIdBuilder(
    private val apiRepository: BellaTiaApiRepositoryV2,
    private val diskRepository: ZenleDorRepository,
    private val zenleDorId: Long
) {

    /**
     * Calls the API delete for zenleDorId and returns its result; disk is untouched.
     */
    suspend fun deleteRule() =
        apiRepository.deleteZenleDor(this.zenleDorId)
}
