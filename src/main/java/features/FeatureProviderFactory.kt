/*
 * Makes a new FeaturesResource on every create call. REQUIRED_FLAGS combines the repository and
 * prefs flags with a bitwise or, and @JvmField exposes it to Java as a static field.
 */
package features

import app.features.FeaturesResource
import app.prefs.QPrefs
import app.repository.FeaturesRepository

class FeatureProviderFactory(private val featuresApiRepository: FeaturesRepository, private val qPrefs: QPrefs) {

    fun create(): FeaturesResource {
        return FeaturesResource(featuresApiRepository, qPrefs)
    }

    companion object {
        @JvmField
        val REQUIRED_FLAGS = FeaturesRepository.FLAGS or QPrefs.PREFS_CACHE_FLAGS
    }

}
