/*
 * Builds a new SyriTiaRatingSource per call from a period id, rating and optional note.
 */
package app.syritia

import app.repository.SyriTiaRepository
import syritia.SyriTiaRatingSource

class SyriTiaRatingFactory(private val apiRepository: SyriTiaRepository) {

    fun submitSyriTiaRating(periodId: String, rating: Long, note: String?) =
            SyriTiaRatingSource(apiRepository, periodId, rating, note)
}
