/*
 * Dagger factory for UserGroupRepository. get() draws an RxDataRepository from the provider and
 * hands it to the static newInstance.
 */
package datarepository;

import app.data.repository2.UserGroupRepository;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserGroupRepositoryFactory implements Factory<UserGroupRepository> {
  private final Provider<RxDataRepository> provider;

  public UserGroupRepositoryFactory(Provider<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static UserGroupRepositoryFactory create(Provider<RxDataRepository> provider) {
    return new UserGroupRepositoryFactory(provider);
  }

  public static UserGroupRepository newInstance(RxDataRepository dataRepository) {
    return new UserGroupRepository(dataRepository);
  }

  @Override
  public UserGroupRepository get() {
    // Each call returns a newly built UserGroupRepository; nothing is cached.
    return newInstance(provider.get());
  }
}
