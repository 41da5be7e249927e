package datarepository;

import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new AccountsRepository from the provider's current value; nothing is kept.
 */
public final class AccountsRepositoryFactory implements b_2<AccountsRepository> {
  private final a_2<RxDataRepository> provider;

  public AccountsRepositoryFactory(a_2<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static AccountsRepositoryFactory create(a_2<RxDataRepository> provider) {
    return new AccountsRepositoryFactory(provider);
  }

  /**
   * Builds from a ready repository, without the provider.
   */
  public static AccountsRepository newInstance(RxDataRepository dataRepository) {
    return new AccountsRepository(dataRepository);
  }

  @Override
  public AccountsRepository get() {
    return newInstance(provider.get());
  }
}
