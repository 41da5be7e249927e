/*
 * Dagger factory for VersionStatusRepository. get() takes an RxDataRepository from the provider
 * and wraps it using the static newInstance.
 */
package datarepository;

import app.data.repository2.VersionStatusRepository;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VersionStatusRepositoryFactory implements Factory<VersionStatusRepository> {
  private final Provider<RxDataRepository> provider;

  public VersionStatusRepositoryFactory(Provider<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static VersionStatusRepositoryFactory create(Provider<RxDataRepository> provider) {
    return new VersionStatusRepositoryFactory(provider);
  }

  public static VersionStatusRepository newInstance(RxDataRepository dataRepository) {
    return new VersionStatusRepository(dataRepository);
  }

  @Override
  public VersionStatusRepository get() {
    // A new VersionStatusRepository is created on every call; any sharing depends on scoping
    // outside this factory.
    return newInstance(provider.get());
  }
}
