/*
 * Dagger factory that builds a CapabilityManager by passing a MembershipUseCaseFactory from its
 * provider to RepositoryModule.provideCapabilityManager.
 */
package component;

import app.capability.CapabilityManager;
import app.di4.RepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import membership3.MembershipUseCaseFactory;

/**
 * Provides the CapabilityManager from RepositoryModule; nothing is cached here.
 */
public final class CapabilityManagerFactory implements Factory<CapabilityManager> {
  private final RepositoryModule module;

  private final Provider<MembershipUseCaseFactory> membershipRepositoryProvider;

  public CapabilityManagerFactory(RepositoryModule module, Provider<MembershipUseCaseFactory> membershipRepositoryProvider) {
    this.module = module;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public CapabilityManager get() {
    // Each call fetches from the provider again and asks the module again, and the result is not
    // kept.
    return provideCapabilityManager(module, membershipRepositoryProvider.get());
  }

  public static CapabilityManagerFactory create(RepositoryModule module, Provider<MembershipUseCaseFactory> membershipRepositoryProvider) {
    return new CapabilityManagerFactory(module, membershipRepositoryProvider);
  }

  public static CapabilityManager provideCapabilityManager(RepositoryModule instance, MembershipUseCaseFactory membershipRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so the provided value is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCapabilityManager(membershipRepository));
  }
}
