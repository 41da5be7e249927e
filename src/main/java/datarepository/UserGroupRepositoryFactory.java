package datarepository;

import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new UserGroupRepository from the provider's current value; nothing is kept.
 */
public final class UserGroupRepositoryFactory implements b_2<UserGroupRepository> {
  private final a_2<RxDataRepository> provider;

  public UserGroupRepositoryFactory(a_2<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static UserGroupRepositoryFactory create(a_2<RxDataRepository> provider) {
    return new UserGroupRepositoryFactory(provider);
  }

  /**
   * Builds from a ready repository, without the provider.
   */
  public static UserGroupRepository newInstance(RxDataRepository dataRepository) {
    return new UserGroupRepository(dataRepository);
  }

  @Override
  public UserGroupRepository get() {
    return newInstance(provider.get());
  }
}
