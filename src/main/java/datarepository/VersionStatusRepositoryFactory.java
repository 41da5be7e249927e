package datarepository;

import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new VersionStatusRepository from the provider's current value; nothing is
 * kept.
 */
public final class VersionStatusRepositoryFactory implements b_2<VersionStatusRepository> {
  private final a_2<RxDataRepository> provider;

  public VersionStatusRepositoryFactory(a_2<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static VersionStatusRepositoryFactory create(a_2<RxDataRepository> provider) {
    return new VersionStatusRepositoryFactory(provider);
  }

  /**
   * Builds from a ready repository, without the provider.
   */
  public static VersionStatusRepository newInstance(RxDataRepository dataRepository) {
    return new VersionStatusRepository(dataRepository);
  }

  @Override
  public VersionStatusRepository get() {
    return newInstance(provider.get());
  }
}
