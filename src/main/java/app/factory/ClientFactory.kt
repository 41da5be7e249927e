/*
 * Builds the tracking feature's parts from providers held in CoreState. create gives a persistence
 * strategy for TrackingEvent that also gets the configured event mapper and the SDK logger.
 * createStorage gives an uploader bound to the configured endpoint URL, client token and shared
 * HTTP client.
 */
package app.factory

import android.content.Context
import config.Configuration
import core.CoreState
import core.SdkFeature
import logging.Loggers
import net.EventDataUploader
import persistence.PersistenceStrategy
import storage.EventPersistenceStrategy
import tracking.TrackingEvent
import upload.DataUploader

object ClientFactory : SdkFeature<TrackingEvent, Configuration.Feature.Tracking>() {
	override fun create(context: Context, configuration: Configuration.Feature.Tracking): PersistenceStrategy<TrackingEvent> =
		EventPersistenceStrategy(CoreState.consentProvider(), context, CoreState.persistenceExecutor(), CoreState.contextProvider(),
			CoreState.networkInfoProvider(), CoreState.userInfoProvider(), CoreState.timeProvider(), Loggers.sdkLogger(), configuration.eventMapper())
	
	override fun createStorage(configuration: Configuration.Feature.Tracking): DataUploader =
		EventDataUploader(configuration.endpointUrl(), CoreState.clientToken(), CoreState.httpClient())
}
