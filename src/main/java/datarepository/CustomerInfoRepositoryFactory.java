/*
 * Dagger factory for CustomerInfoRepository. get() pulls an RxDataRepository from the provider and
 * passes it through the static newInstance.
 */
package datarepository;

import app.data.repository2.CustomerInfoRepository;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerInfoRepositoryFactory implements Factory<CustomerInfoRepository> {
  private final Provider<RxDataRepository> provider;

  public CustomerInfoRepositoryFactory(Provider<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static CustomerInfoRepositoryFactory create(Provider<RxDataRepository> provider) {
    return new CustomerInfoRepositoryFactory(provider);
  }

  public static CustomerInfoRepository newInstance(RxDataRepository dataRepository) {
    return new CustomerInfoRepository(dataRepository);
  }

  @Override
  public CustomerInfoRepository get() {
    // Builds a new CustomerInfoRepository on every call; this factory keeps no instance.
    return newInstance(provider.get());
  }
}
