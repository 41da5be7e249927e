package datarepository;

import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new InvestPortfolioRepository from the provider's current value; nothing is
 * kept.
 */
public final class InvestPortfolioRepositoryFactory implements b_2<InvestPortfolioRepository> {
  private final a_2<RxDataRepository> provider;

  public InvestPortfolioRepositoryFactory(a_2<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static InvestPortfolioRepositoryFactory create(a_2<RxDataRepository> provider) {
    return new InvestPortfolioRepositoryFactory(provider);
  }

  /**
   * Builds from a ready repository, without the provider.
   */
  public static InvestPortfolioRepository newInstance(RxDataRepository dataRepository) {
    return new InvestPortfolioRepository(dataRepository);
  }

  @Override
  public InvestPortfolioRepository get() {
    return newInstance(provider.get());
  }
}
