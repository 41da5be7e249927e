package datarepository;

import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new CustomerInfoRepository from the provider's current value; nothing is
 * kept.
 */
public final class CustomerInfoRepositoryFactory implements b_2<CustomerInfoRepository> {
  private final a_2<RxDataRepository> provider;

  public CustomerInfoRepositoryFactory(a_2<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static CustomerInfoRepositoryFactory create(a_2<RxDataRepository> provider) {
    return new CustomerInfoRepositoryFactory(provider);
  }

  /**
   * Builds from a ready repository, without the provider.
   */
  public static CustomerInfoRepository newInstance(RxDataRepository dataRepository) {
    return new CustomerInfoRepository(dataRepository);
  }

  @Override
  public CustomerInfoRepository get() {
    return newInstance(provider.get());
  }
}
