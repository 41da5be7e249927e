/*
 * Fetches the feature settings from the API, writes each result to preferences under the
 * "features" key, and wraps it in Optional for ApiDiskSource; the disk side emits nothing.
 */
package app.features

import app.common.Optional
import app.common.QFeatures
import app.common.rx.ApiDiskSource
import app.prefs.QPrefs
import app.repository.FeaturesRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class FeaturesResource(
    private val featuresApiRepository: FeaturesRepository,
    private val qPrefs: QPrefs
) : ApiDiskSource<Any, QFeatures>() {

    private fun saveFeatures(features: QFeatures) {
        qPrefs.putObject("features", features)
    }

    private fun toOptional(features: QFeatures) = Optional.of(features)

    override fun apiObservable(): Observable<Optional<QFeatures>> {
        // Saving happens in doOnNext before the map, so preferences store the plain QFeatures and
        // not the Optional.
        return featuresApiRepository.getFeatures()
            .doOnNext(this::saveFeatures)
            .map(this::toOptional)
    }

    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty<Any>()
    }

}
