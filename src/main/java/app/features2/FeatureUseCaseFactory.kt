package app.features2

import api.repository.FeaturesApiRepositoryV2
import app.features3.FeaturesBuilderV2
import app.prefs.QPrefs

/**
 * This class is responsible for creating usecases backed by the features API repository.
 */
class FeatureUseCaseFactory(
    private val featuresApiRepository: FeaturesApiRepositoryV2,
    private val qPrefs: QPrefs
) {
    /**
     * Each call returns a new builder over the same repository and preferences.
     */
    fun createFeatureStatusUseCase() =
            FeaturesBuilderV2(featuresApiRepository, qPrefs)
}
