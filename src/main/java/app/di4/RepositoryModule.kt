/*
 * A Dagger module binding three app interfaces to concrete classes. The membership capabilities
 * and the capability manager each wrap a membership use-case factory. The data clearer is built
 * from both storage repositories, the HTTP cache, preferences and an analytics sink. None of the
 * methods is scoped, so every injection creates a new instance.
 */
package app.di4

import app.capability.CapabilityManager
import app.capability.CapabilityManagerImplV2
import app.data.DataClearer
import app.membership.MembershipCapabilities
import app.membership.MembershipCapabilitiesImpl
import membership3.MembershipUseCaseFactory as MembershipRepository
import app.repository2.CoroutineDataRepository
import app.repository2.RxDataRepository
import app.httpcache.CacheManager
import app.prefs.QPrefs
import analytics.AnalyticsSink
import dagger.Module
import dagger.Provides
import app.membership.provider.MembershipUseCaseFactory

@Module
@Suppress("UtilityClassWithPublicConstructor", "TooManyFunctions")
class RepositoryModule {

    @Provides
    fun provideMembershipCapabilities(
        membershipRepository: MembershipUseCaseFactory
    ): MembershipCapabilities = MembershipCapabilitiesImpl(membershipRepository)

    /**
     * MembershipRepository is an alias for membership3.MembershipUseCaseFactory. That is a
     * different type from the app.membership.provider factory used above, so the two providers
     * need separate bindings.
     */
    @Provides
    fun provideCapabilityManager(
        membershipRepository: MembershipRepository
    ): CapabilityManager = CapabilityManagerImplV2(membershipRepository)

    @Provides
    fun provideDataClearer(
        storage: RxDataRepository,
        storageV2: CoroutineDataRepository,
        cache: CacheManager,
        prefs: QPrefs,
        qLogging: AnalyticsSink
    ): DataClearer = DataClearer(storage, storageV2, cache, prefs, qLogging)
}
