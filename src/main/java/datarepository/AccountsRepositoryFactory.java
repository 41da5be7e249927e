/*
 * Dagger factory for AccountsRepository. get() takes an RxDataRepository from the provider and
 * passes it to newInstance, which wraps it in the repository.
 */
package datarepository;

import app.data.repository2.AccountsRepository;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsRepositoryFactory implements Factory<AccountsRepository> {
  private final Provider<RxDataRepository> provider;

  public AccountsRepositoryFactory(Provider<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static AccountsRepositoryFactory create(Provider<RxDataRepository> provider) {
    return new AccountsRepositoryFactory(provider);
  }

  public static AccountsRepository newInstance(RxDataRepository dataRepository) {
    return new AccountsRepository(dataRepository);
  }

  @Override
  public AccountsRepository get() {
    // A new AccountsRepository is built on every call; nothing is cached here.
    return newInstance(provider.get());
  }
}
