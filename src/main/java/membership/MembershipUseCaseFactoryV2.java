/*
 * Supplies app.membership.provider.MembershipUseCaseFactory to dependency injection from five
 * providers: the membership repository, the active membership repository, the mapper, the feature
 * provider factory and the prefs. The constructor and create() only keep the providers. None is
 * called until get(), which resolves all five and hands them to newInstance. Callers that already
 * hold the five objects can use newInstance directly and skip the providers.
 */
package membership;

import app.data.repository2.ActiveMembershipRepository;
import app.mapper.MembershipMapper;
import app.membership.provider.MembershipUseCaseFactory;
import app.prefs.QPrefs;
import app.repository.MembershipRepository;
import dagger.internal.Factory;
import features.FeatureProviderFactory;
import javax.inject.Provider;

/**
 * Builds a new Rx MembershipUseCaseFactory at every get().
 */
public final class MembershipUseCaseFactoryV2 implements Factory<MembershipUseCaseFactory> {
  /**
   * Holds a MembershipRepository despite the Api in its name; it is paired with the disk-side
   * ActiveMembershipRepository below.
   */
  private final Provider<MembershipRepository> membershipApiRepositoryProvider;

  private final Provider<ActiveMembershipRepository> membershipDiskRepositoryProvider;

  private final Provider<MembershipMapper> membershipMapperProvider;

  private final Provider<FeatureProviderFactory> featuresRepositoryProvider;

  private final Provider<QPrefs> prefsProvider;

  public MembershipUseCaseFactoryV2(Provider<MembershipRepository> membershipApiRepositoryProvider, Provider<ActiveMembershipRepository> membershipDiskRepositoryProvider, Provider<MembershipMapper> membershipMapperProvider, Provider<FeatureProviderFactory> featuresRepositoryProvider, Provider<QPrefs> prefsProvider) {
    this.membershipApiRepositoryProvider = membershipApiRepositoryProvider;
    this.membershipDiskRepositoryProvider = membershipDiskRepositoryProvider;
    this.membershipMapperProvider = membershipMapperProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Java evaluates the arguments left to right, so a provider that throws stops get() before the
   * later providers are asked. Each call asks every provider again and builds a new use case
   * factory.
   */
  @Override
  public MembershipUseCaseFactory get() {
    return newInstance(membershipApiRepositoryProvider.get(), membershipDiskRepositoryProvider.get(), membershipMapperProvider.get(), featuresRepositoryProvider.get(), prefsProvider.get());
  }

  /**
   * Does the same as the constructor and calls no provider, so building the factory has no side
   * effects on the dependency graph.
   */
  public static MembershipUseCaseFactoryV2 create(Provider<MembershipRepository> membershipApiRepositoryProvider, Provider<ActiveMembershipRepository> membershipDiskRepositoryProvider, Provider<MembershipMapper> membershipMapperProvider, Provider<FeatureProviderFactory> featuresRepositoryProvider, Provider<QPrefs> prefsProvider) {
    return new MembershipUseCaseFactoryV2(membershipApiRepositoryProvider, membershipDiskRepositoryProvider, membershipMapperProvider, featuresRepositoryProvider, prefsProvider);
  }

  /**
   * The arguments go straight into MembershipUseCaseFactory's constructor in the same order. Each
   * call returns a new instance with no caching.
   */
  public static MembershipUseCaseFactory newInstance(MembershipRepository membershipApiRepository, ActiveMembershipRepository membershipDiskRepository, MembershipMapper membershipMapper, FeatureProviderFactory featuresRepository, QPrefs prefs) {
    return new MembershipUseCaseFactory(membershipApiRepository, membershipDiskRepository, membershipMapper, featuresRepository, prefs);
  }
}
