/*
 * Dagger factory that builds MembershipCapabilities by passing a MembershipUseCaseFactory from its
 * provider to RepositoryModule.provideMembershipCapabilities.
 */
package component;

import app.di4.RepositoryModule;
import app.membership.MembershipCapabilities;
import app.membership.provider.MembershipUseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides MembershipCapabilities from RepositoryModule; nothing is cached here.
 */
public final class MembershipCapabilitiesFactory implements Factory<MembershipCapabilities> {
  private final RepositoryModule module;

  /**
   * Holds the provider rather than an instance, so the membership factory is looked up only inside
   * get.
   */
  private final Provider<MembershipUseCaseFactory> membershipRepositoryProvider;

  public MembershipCapabilitiesFactory(RepositoryModule module, Provider<MembershipUseCaseFactory> membershipRepositoryProvider) {
    this.module = module;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public MembershipCapabilities get() {
    // Each call resolves the provider afresh and calls the module again.
    return provideMembershipCapabilities(module, membershipRepositoryProvider.get());
  }

  public static MembershipCapabilitiesFactory create(RepositoryModule module, Provider<MembershipUseCaseFactory> membershipRepositoryProvider) {
    return new MembershipCapabilitiesFactory(module, membershipRepositoryProvider);
  }

  public static MembershipCapabilities provideMembershipCapabilities(RepositoryModule instance, MembershipUseCaseFactory membershipRepository) {
    // A null from the module method makes checkNotNullFromProvides throw, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipCapabilities(membershipRepository));
  }
}
