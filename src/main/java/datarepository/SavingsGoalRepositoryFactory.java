package datarepository;

import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new SavingsGoalRepository from the provider's current value; nothing is
 * kept.
 */
public final class SavingsGoalRepositoryFactory implements b_2<SavingsGoalRepository> {
  private final a_2<RxDataRepository> provider;

  public SavingsGoalRepositoryFactory(a_2<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static SavingsGoalRepositoryFactory create(a_2<RxDataRepository> provider) {
    return new SavingsGoalRepositoryFactory(provider);
  }

  /**
   * Builds from a ready repository, without the provider.
   */
  public static SavingsGoalRepository newInstance(RxDataRepository dataRepository) {
    return new SavingsGoalRepository(dataRepository);
  }

  @Override
  public SavingsGoalRepository get() {
    return newInstance(provider.get());
  }
}
