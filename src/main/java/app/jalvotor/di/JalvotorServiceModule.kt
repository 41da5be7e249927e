/*
 * Creates the two Jalvotor service interfaces through RetrofitServiceFactory.createService. Each
 * is cached once per ServiceScoped component that installs this module.
 */
package app.jalvotor.di

import app.network.RetrofitServiceFactory
import com.torrevik.jalvotor.data.api.services.JalvotorService
import com.torrevik.jalvotor.data.api.services.JalvotorServiceV2
import dagger.Module
import dagger.Provides

@Module
class JalvotorServiceModule {

    @Provides
    @ServiceScoped
    fun provideJalvotorService(qRestClient: RetrofitServiceFactory): JalvotorService =
        qRestClient.createService(JalvotorService::class.java)

    @Provides
    @ServiceScoped
    fun provideJalvotorServiceV2(qRestClient: RetrofitServiceFactory): JalvotorServiceV2  =
        qRestClient.createService(JalvotorServiceV2::class.java)

}
