/*
 * Supplies membership3.MembershipUseCaseFactory to dependency injection from five providers: the
 * V2 membership API repository, the storage MembershipRepository, the mapper, a
 * FeatureUseCaseFactory and the prefs. The providers are kept untouched until get(), which
 * resolves them in parameter order and passes them to newInstance.
 * ServiceComponent.newMembershipUseCaseFactory builds the same class with the same five argument
 * types by hand, so a change to that constructor affects both places.
 */
package membershipv2;

import api.repository.MembershipApiRepositoryV2;
import app.features2.FeatureUseCaseFactory;
import app.mapper.MembershipMapper;
import app.prefs.QPrefs;
import app.storage.MembershipRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import membership3.MembershipUseCaseFactory;

/**
 * Builds a new coroutine MembershipUseCaseFactory at every get().
 */
public final class MembershipUseCaseFactoryV3 implements Factory<MembershipUseCaseFactory> {
  private final Provider<MembershipApiRepositoryV2> membershipApiRepositoryProvider;

  private final Provider<MembershipRepository> membershipDiskRepositoryProvider;

  private final Provider<MembershipMapper> membershipMapperProvider;

  /**
   * Despite its name, this supplies a FeatureUseCaseFactory, which is passed in the fourth
   * constructor position.
   */
  private final Provider<FeatureUseCaseFactory> featuresRepositoryProvider;

  private final Provider<QPrefs> prefsProvider;

  public MembershipUseCaseFactoryV3(Provider<MembershipApiRepositoryV2> membershipApiRepositoryProvider, Provider<MembershipRepository> membershipDiskRepositoryProvider, Provider<MembershipMapper> membershipMapperProvider, Provider<FeatureUseCaseFactory> featuresRepositoryProvider, Provider<QPrefs> prefsProvider) {
    this.membershipApiRepositoryProvider = membershipApiRepositoryProvider;
    this.membershipDiskRepositoryProvider = membershipDiskRepositoryProvider;
    this.membershipMapperProvider = membershipMapperProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Every call asks each provider anew, left to right. If one provider throws, the providers after
   * it are not reached and no instance is built.
   */
  @Override
  public MembershipUseCaseFactory get() {
    return newInstance(membershipApiRepositoryProvider.get(), membershipDiskRepositoryProvider.get(), membershipMapperProvider.get(), featuresRepositoryProvider.get(), prefsProvider.get());
  }

  /**
   * Only stores the providers, so creating this factory resolves none of its dependencies.
   */
  public static MembershipUseCaseFactoryV3 create(Provider<MembershipApiRepositoryV2> membershipApiRepositoryProvider, Provider<MembershipRepository> membershipDiskRepositoryProvider, Provider<MembershipMapper> membershipMapperProvider, Provider<FeatureUseCaseFactory> featuresRepositoryProvider, Provider<QPrefs> prefsProvider) {
    return new MembershipUseCaseFactoryV3(membershipApiRepositoryProvider, membershipDiskRepositoryProvider, membershipMapperProvider, featuresRepositoryProvider, prefsProvider);
  }

  /**
   * Builds from objects the caller already holds, with no provider involved. Each call returns a
   * new MembershipUseCaseFactory.
   */
  public static MembershipUseCaseFactory newInstance(MembershipApiRepositoryV2 membershipApiRepository, MembershipRepository membershipDiskRepository, MembershipMapper membershipMapper, FeatureUseCaseFactory featuresRepository, QPrefs prefs) {
    return new MembershipUseCaseFactory(membershipApiRepository, membershipDiskRepository, membershipMapper, featuresRepository, prefs);
  }
}
