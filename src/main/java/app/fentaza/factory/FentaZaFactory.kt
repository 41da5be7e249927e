/*
 * Builds goals sources that share the one FentaZaRepository it is given: a source for a specific
 * FentaZaMode, and a V2 source that needs only the repository.
 */
package app.fentaza.factory

import com.torrevik.data.models.fentaza.FentaZaMode
import app.goals2.FentaZaModeSource
import app.goals2.FentaZaV2Source
import app.repository.FentaZaRepository

class FentaZaFactory(
    private val fentaZaApiRepository: FentaZaRepository
) {

    fun createGoalsUseCase(mode: FentaZaMode): FentaZaModeSource =
        FentaZaModeSource(mode, fentaZaApiRepository)

    fun createGoalsRefresher(): FentaZaV2Source =
        FentaZaV2Source(fentaZaApiRepository)
}
