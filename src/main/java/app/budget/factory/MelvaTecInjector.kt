/*
 * Wires an upsell activity's dependencies by hand from an ActivityComponent. Tracking comes
 * straight from the component, and two repositories are assembled from its gson, storage, sync
 * engine, dispatcher, preferences and services, each layer wrapping the one below. The activity's
 * tracking, userRepository and melvaTecRepository get their values from inject, so inject has to
 * run before the activity reads them.
 */
package app.budget.factory

import api.repository.UserApiRepository
import app.di.ActivityComponent
import app.mapper.UserMapper
import app.melvatec.repository.MelvaTecRepository
import app.repository3.MelvaTecApiRepositoryV2
import app.storage.ConnectedUserRepository
import app.user.usecases.UserUseCaseFactory
import com.torrevik.melvatec.data.api.services.MelvaTecServiceV2
import com.torrevik.melvatec.upsell.views.MelvaTecUpsellActivity

object MelvaTecInjector {

    /**
     * Builds new repositories on every call; only what the ActivityComponent holds is shared.
     */
    fun inject(applicationComponent: ActivityComponent, activity: MelvaTecUpsellActivity) {
        activity.tracking = applicationComponent.getTracking()
        // The factory combines a local repository over storage and preferences with an API one
        // over the user and OAuth services; getSyncEngine is asked once for the API repository and
        // again for the factory.
        activity.userRepository = UserUseCaseFactory(
            ConnectedUserRepository(applicationComponent.getStorageV2(), applicationComponent.preferences),
            UserApiRepository(applicationComponent.gson, applicationComponent.getSyncEngine(), applicationComponent.storage,
                applicationComponent.dispatcher, applicationComponent.getUserServiceV2(), applicationComponent.getOAuthServiceV2(),
                applicationComponent.backendConfig),
            applicationComponent.getSyncEngine(),
            UserMapper(applicationComponent.dateTimeFormatter),
            applicationComponent.getLocalRepository(),
            applicationComponent.preferences
        )
        // The service object is created from the MelvaTecServiceV2 interface by apiService and
        // passed, with the shared infrastructure, to the V2 API repository.
        activity.melvaTecRepository = MelvaTecRepository(
            MelvaTecApiRepositoryV2(applicationComponent.gson, applicationComponent.getSyncEngine(), applicationComponent.storage,
                applicationComponent.dispatcher, applicationComponent.apiService.createService(MelvaTecServiceV2::class.java))
        )
    }
}
