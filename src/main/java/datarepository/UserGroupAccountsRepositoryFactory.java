package datarepository;

import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new UserGroupAccountsRepository from the provider's current value; nothing
 * is kept.
 */
public final class UserGroupAccountsRepositoryFactory implements b_2<UserGroupAccountsRepository> {
  private final a_2<RxDataRepository> provider;

  public UserGroupAccountsRepositoryFactory(a_2<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static UserGroupAccountsRepositoryFactory create(a_2<RxDataRepository> provider) {
    return new UserGroupAccountsRepositoryFactory(provider);
  }

  /**
   * Builds from a ready repository, without the provider.
   */
  public static UserGroupAccountsRepository newInstance(RxDataRepository dataRepository) {
    return new UserGroupAccountsRepository(dataRepository);
  }

  @Override
  public UserGroupAccountsRepository get() {
    return newInstance(provider.get());
  }
}
