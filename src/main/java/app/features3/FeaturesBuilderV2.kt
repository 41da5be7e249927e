/*
 * Fetches features from the repository, stores the response in QPrefs under "features", then
 * returns it; a thrown fetch error skips the store.
 */
package app.features3

import app.common.QFeatures
import app.prefs.QPrefs
import api.repository.FeaturesApiRepositoryV2

class FeaturesBuilderV2(
    private val featuresApiRepository : FeaturesApiRepositoryV2,
    private val qPrefs : QPrefs
)
{
    suspend fun api () : QFeatures
    {
        val featureResponse = featuresApiRepository.features()

        qPrefs.putObject("features", featureResponse)

        return featureResponse
    }
}
