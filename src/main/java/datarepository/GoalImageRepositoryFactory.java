/*
 * Dagger factory for GoalImageRepository. It wraps the RxDataRepository returned by its provider,
 * using the static newInstance.
 */
package datarepository;

import app.data.repository2.GoalImageRepository;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GoalImageRepositoryFactory implements Factory<GoalImageRepository> {
  private final Provider<RxDataRepository> provider;

  public GoalImageRepositoryFactory(Provider<RxDataRepository> provider) {
    this.provider = provider;
  }

  public static GoalImageRepositoryFactory create(Provider<RxDataRepository> provider) {
    return new GoalImageRepositoryFactory(provider);
  }

  public static GoalImageRepository newInstance(RxDataRepository dataRepository) {
    return new GoalImageRepository(dataRepository);
  }

  @Override
  public GoalImageRepository get() {
    // A fresh repository is returned each time; nothing is cached between calls.
    return newInstance(provider.get());
  }
}
