/*
 * Dagger factory for ActiveMembershipRepository: get() takes a store from the provider and passes
 * it to newInstance, which only calls the constructor. create() just wraps a provider, and
 * newInstance also serves callers that already hold a store.
 */
package activemembership;

import app.data.repository2.ActiveMembershipRepository;
import app.repository2.RxDataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ActiveMembershipRepository on the Rx data store at every get().
 */
public final class ActiveMembershipRepositoryFactory implements Factory<ActiveMembershipRepository> {
  private final Provider<RxDataRepository> qStorageProvider;

  public ActiveMembershipRepositoryFactory(Provider<RxDataRepository> qStorageProvider) {
    this.qStorageProvider = qStorageProvider;
  }

  @Override
  public ActiveMembershipRepository get() {
    // No repository is kept here; each call builds one on whatever store the provider returns at
    // that moment.
    return newInstance(qStorageProvider.get());
  }

  public static ActiveMembershipRepositoryFactory create(Provider<RxDataRepository> qStorageProvider) {
    return new ActiveMembershipRepositoryFactory(qStorageProvider);
  }

  public static ActiveMembershipRepository newInstance(RxDataRepository qStorage) {
    return new ActiveMembershipRepository(qStorage);
  }
}
