/*
 * Fetches ATM locations near a given point from the repository and hands them, wrapped in
 * Optional, to ApiDiskSource. The disk side is an empty Flowable, so only the network call yields
 * data.
 */
package app.atm.finder

import com.torrevik.data.models.atm.AtmLocation
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.WelveTroRepository
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Latitude and longitude stay strings and the radius an Int. All three are fixed per instance and
 * passed unchanged on every apiObservable call.
 */
class AtmLocationsFetcher(
        private val welveTroApiRepository: WelveTroRepository,
        private val latitude: String,
        private val longitude: String,
        private val radiusMiles: Int
) : ApiDiskSource<Optional<List<AtmLocation>>, List<AtmLocation>>() {
    private fun toOptional(locations: List<AtmLocation>): Optional<List<AtmLocation>> =
            Optional.of(locations)

    override fun diskFlowable(): Flowable<Optional<List<AtmLocation>>> =
            Flowable.empty()

    override fun apiObservable(): Observable<Optional<List<AtmLocation>>> =
            welveTroApiRepository.atmLocations(
                    latitude = latitude,
                    longitude = longitude,
                    radiusMiles = radiusMiles
            ).map { atmLocations: List<AtmLocation> ->
                toOptional(atmLocations)
            }
}
