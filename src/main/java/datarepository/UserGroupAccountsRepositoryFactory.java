/*
 * Dagger factory for UserGroupAccountsRepository. It takes an RxDataRepository from its provider
 * and builds the repository through the static newInstance.
 */
package datarepository;

import app.data.repository2.UserGroupAccountsRepository;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserGroupAccountsRepositoryFactory implements Factory<UserGroupAccountsRepository> {
  private final Provider<RxDataRepository> provider;

  public UserGroupAccountsRepositoryFactory(Provider<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static UserGroupAccountsRepositoryFactory create(Provider<RxDataRepository> provider) {
    return new UserGroupAccountsRepositoryFactory(provider);
  }

  public static UserGroupAccountsRepository newInstance(RxDataRepository dataRepository) {
    return new UserGroupAccountsRepository(dataRepository);
  }

  @Override
  public UserGroupAccountsRepository get() {
    // Every call constructs a fresh UserGroupAccountsRepository; this factory keeps none between
    // calls.
    return newInstance(provider.get());
  }
}
