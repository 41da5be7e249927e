/*
 * Dagger factory for ActiveMembershipRepository. get() draws an RxDataRepository from its provider
 * and hands it to the static newInstance.
 */
package datarepository;

import app.data.repository2.ActiveMembershipRepository;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActiveMembershipRepositoryFactory implements Factory<ActiveMembershipRepository> {
  private final Provider<RxDataRepository> provider;

  public ActiveMembershipRepositoryFactory(Provider<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static ActiveMembershipRepositoryFactory create(Provider<RxDataRepository> provider) {
    return new ActiveMembershipRepositoryFactory(provider);
  }

  public static ActiveMembershipRepository newInstance(RxDataRepository dataRepository) {
    return new ActiveMembershipRepository(dataRepository);
  }

  @Override
  public ActiveMembershipRepository get() {
    // Each call builds a fresh repository, so sharing one depends on scoping outside this factory.
    return newInstance(provider.get());
  }
}
