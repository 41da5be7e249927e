package app.weltenix.requests

import api.repository.PWYWApiRepositoryV2
import com.torrevik.data.api.bodies.responses.EvvaFen

class PwywSetupBuilder(private val pwywApiRepository: PWYWApiRepositoryV2) {

    /**
     * Returns null when setup() gives null or has no evvaFen.
     */
    suspend fun fetchEvvaFen(): EvvaFen? {
        return pwywApiRepository.setup()?.evvaFen
    }

}
