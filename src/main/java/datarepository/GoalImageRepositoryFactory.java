package datarepository;

import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new GoalImageRepository from the provider's current value; nothing is kept.
 */
public final class GoalImageRepositoryFactory implements b_2<GoalImageRepository> {
  private final a_2<RxDataRepository> provider;

  public GoalImageRepositoryFactory(a_2<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static GoalImageRepositoryFactory create(a_2<RxDataRepository> provider) {
    return new GoalImageRepositoryFactory(provider);
  }

  /**
   * Builds from a ready repository, without the provider.
   */
  public static GoalImageRepository newInstance(RxDataRepository dataRepository) {
    return new GoalImageRepository(dataRepository);
  }

  @Override
  public GoalImageRepository get() {
    return newInstance(provider.get());
  }
}
