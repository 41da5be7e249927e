package datarepository;

import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new MissionRepository from the provider's current value; nothing is kept.
 */
public final class MissionRepositoryFactory implements b_2<MissionRepository> {
  private final a_2<RxDataRepository> provider;

  public MissionRepositoryFactory(a_2<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static MissionRepositoryFactory create(a_2<RxDataRepository> provider) {
    return new MissionRepositoryFactory(provider);
  }

  /**
   * Builds from a ready repository, without the provider.
   */
  public static MissionRepository newInstance(RxDataRepository dataRepository) {
    return new MissionRepository(dataRepository);
  }

  @Override
  public MissionRepository get() {
    return newInstance(provider.get());
  }
}
