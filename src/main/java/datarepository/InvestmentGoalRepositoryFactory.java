/*
 * Dagger factory for InvestmentGoalRepository. get() takes an RxDataRepository from the provider
 * and builds the repository through newInstance.
 */
package datarepository;

import app.data.repository2.InvestmentGoalRepository;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvestmentGoalRepositoryFactory implements Factory<InvestmentGoalRepository> {
  private final Provider<RxDataRepository> provider;

  public InvestmentGoalRepositoryFactory(Provider<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static InvestmentGoalRepositoryFactory create(Provider<RxDataRepository> provider) {
    return new InvestmentGoalRepositoryFactory(provider);
  }

  public static InvestmentGoalRepository newInstance(RxDataRepository dataRepository) {
    return new InvestmentGoalRepository(dataRepository);
  }

  @Override
  public InvestmentGoalRepository get() {
    // A new InvestmentGoalRepository is constructed on each call; this factory holds no instance.
    return newInstance(provider.get());
  }
}
