package datarepository;

import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new ActiveMembershipRepository from the provider's current value; nothing
 * is kept.
 */
public final class ActiveMembershipRepositoryFactory implements b_2<ActiveMembershipRepository> {
  private final a_2<RxDataRepository> provider;

  public ActiveMembershipRepositoryFactory(a_2<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static ActiveMembershipRepositoryFactory create(a_2<RxDataRepository> provider) {
    return new ActiveMembershipRepositoryFactory(provider);
  }

  /**
   * Builds from a ready repository, without the provider.
   */
  public static ActiveMembershipRepository newInstance(RxDataRepository dataRepository) {
    return new ActiveMembershipRepository(dataRepository);
  }

  @Override
  public ActiveMembershipRepository get() {
    return newInstance(provider.get());
  }
}
