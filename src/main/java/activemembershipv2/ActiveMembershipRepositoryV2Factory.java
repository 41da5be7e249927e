/*
 * Dagger factory for the disk MembershipRepository on the coroutine data store: get() takes a
 * store from the provider and hands it to newInstance, which only calls the constructor. create()
 * wraps a provider, and newInstance also serves callers that already hold a store.
 */
package activemembershipv2;

import app.repository2.CoroutineDataRepository;
import app.storage.MembershipRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new disk MembershipRepository on the coroutine data store at every get().
 */
public final class ActiveMembershipRepositoryV2Factory implements Factory<MembershipRepository> {
  private final Provider<CoroutineDataRepository> qStorageProvider;

  public ActiveMembershipRepositoryV2Factory(Provider<CoroutineDataRepository> qStorageProvider) {
    this.qStorageProvider = qStorageProvider;
  }

  @Override
  public MembershipRepository get() {
    // Nothing is cached here, so each call builds a repository on whatever store the provider
    // returns now.
    return newInstance(qStorageProvider.get());
  }

  public static ActiveMembershipRepositoryV2Factory create(Provider<CoroutineDataRepository> qStorageProvider) {
    return new ActiveMembershipRepositoryV2Factory(qStorageProvider);
  }

  public static MembershipRepository newInstance(CoroutineDataRepository qStorage) {
    return new MembershipRepository(qStorage);
  }
}
