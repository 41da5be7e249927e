/*
 * Writes the missionRepository field of a MissionInitActivity from a stored provider. The provider
 * is queried on every injectMembers call rather than once at construction.
 */
package app.missions.rating;

import javax.inject.Provider;
import com.torrevik.missions.views.MissionInitActivity;

import dagger.MembersInjector;

import app.mission.usecases.MissionUseCaseFactory;

public final class MissionInitActivityInjector implements MembersInjector<MissionInitActivity> {
  private final Provider<MissionUseCaseFactory> missionUseCasesProvider;

  public MissionInitActivityInjector(Provider<MissionUseCaseFactory> missionUseCasesProvider) {
    this.missionUseCasesProvider = missionUseCasesProvider;
  }

  public static MembersInjector<MissionInitActivity> create(Provider<MissionUseCaseFactory> missionUseCasesProvider) {
    return new MissionInitActivityInjector(missionUseCasesProvider);
  }

  /**
   * Each call fetches a value with get() and assigns it through the public static setter,
   * overwriting any earlier value.
   */
  @Override
  public void injectMembers(MissionInitActivity instance) {
    injectMissionInitPresenter(instance, missionUseCasesProvider.get());
  }

  public static void injectMissionInitPresenter(MissionInitActivity instance,
      MissionUseCaseFactory missionUseCases) {
    instance.missionRepository = missionUseCases;
  }
}
