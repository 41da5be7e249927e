/*
 * Dagger factory for the app.data.repository2 MissionRepository. It wraps the RxDataRepository
 * supplied by its provider, through newInstance.
 */
package datarepository;

import app.data.repository2.MissionRepository;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MissionRepositoryFactory implements Factory<MissionRepository> {
  private final Provider<RxDataRepository> provider;

  public MissionRepositoryFactory(Provider<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static MissionRepositoryFactory create(Provider<RxDataRepository> provider) {
    return new MissionRepositoryFactory(provider);
  }

  public static MissionRepository newInstance(RxDataRepository dataRepository) {
    return new MissionRepository(dataRepository);
  }

  @Override
  public MissionRepository get() {
    // Builds a new MissionRepository on each call; nothing is reused.
    return newInstance(provider.get());
  }
}
