package datarepository;

import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new InvestmentGoalRepository from the provider's current value; nothing is
 * kept.
 */
public final class InvestmentGoalRepositoryFactory implements b_2<InvestmentGoalRepository> {
  private final a_2<RxDataRepository> provider;

  public InvestmentGoalRepositoryFactory(a_2<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static InvestmentGoalRepositoryFactory create(a_2<RxDataRepository> provider) {
    return new InvestmentGoalRepositoryFactory(provider);
  }

  /**
   * Builds from a ready repository, without the provider.
   */
  public static InvestmentGoalRepository newInstance(RxDataRepository dataRepository) {
    return new InvestmentGoalRepository(dataRepository);
  }

  @Override
  public InvestmentGoalRepository get() {
    return newInstance(provider.get());
  }
}
