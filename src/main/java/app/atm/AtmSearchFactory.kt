/*
 * Builds an AtmLocationsFetcher from the shared repository plus a coordinate pair and a radius in
 * miles, one per call.
 */
package app.atm

import app.atm.finder.AtmLocationsFetcher
import app.repository.WelveTroRepository

class AtmSearchFactory(private val welveTroApiRepository: WelveTroRepository) {
    fun createAtmSearch(latitude: String, longitude: String, radiusMiles: Int) =
        AtmLocationsFetcher(welveTroApiRepository, latitude, longitude, radiusMiles)
}
