/*
 * Dagger factory for InvestPortfolioRepository. get() asks the provider for an RxDataRepository
 * and passes it to the static newInstance.
 */
package datarepository;

import app.data.repository2.InvestPortfolioRepository;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvestPortfolioRepositoryFactory implements Factory<InvestPortfolioRepository> {
  private final Provider<RxDataRepository> provider;

  public InvestPortfolioRepositoryFactory(Provider<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static InvestPortfolioRepositoryFactory create(Provider<RxDataRepository> provider) {
    return new InvestPortfolioRepositoryFactory(provider);
  }

  public static InvestPortfolioRepository newInstance(RxDataRepository dataRepository) {
    return new InvestPortfolioRepository(dataRepository);
  }

  @Override
  public InvestPortfolioRepository get() {
    // Every call creates a new InvestPortfolioRepository; any sharing must come from outside this
    // factory.
    return newInstance(provider.get());
  }
}
