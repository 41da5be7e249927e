/*
 * Dagger factory for SavingsGoalRepository. get() asks the provider for an RxDataRepository and
 * passes it to the static newInstance.
 */
package datarepository;

import app.data.repository2.SavingsGoalRepository;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SavingsGoalRepositoryFactory implements Factory<SavingsGoalRepository> {
  private final Provider<RxDataRepository> provider;

  public SavingsGoalRepositoryFactory(Provider<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static SavingsGoalRepositoryFactory create(Provider<RxDataRepository> provider) {
    return new SavingsGoalRepositoryFactory(provider);
  }

  public static SavingsGoalRepository newInstance(RxDataRepository dataRepository) {
    return new SavingsGoalRepository(dataRepository);
  }

  @Override
  public SavingsGoalRepository get() {
    // A new SavingsGoalRepository is returned each time; no instance is kept.
    return newInstance(provider.get());
  }
}
