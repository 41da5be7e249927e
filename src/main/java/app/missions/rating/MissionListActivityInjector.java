/*
 * Writes the missionRepository field of a MissionListActivity from a stored provider. The provider
 * is queried afresh on each injectMembers call rather than at construction.
 */
package app.missions.rating;

import javax.inject.Provider;
import com.torrevik.missions.views.MissionListActivity;

import dagger.MembersInjector;

import app.mission.usecases.MissionUseCaseFactory;

public final class MissionListActivityInjector implements MembersInjector<MissionListActivity> {
  private final Provider<MissionUseCaseFactory> missionUseCasesProvider;

  public MissionListActivityInjector(Provider<MissionUseCaseFactory> missionUseCasesProvider) {
    this.missionUseCasesProvider = missionUseCasesProvider;
  }

  public static MembersInjector<MissionListActivity> create(Provider<MissionUseCaseFactory> missionUseCasesProvider) {
    return new MissionListActivityInjector(missionUseCasesProvider);
  }

  /**
   * Each call fetches a value with get() and assigns it through the public static setter,
   * replacing any value already in the field.
   */
  @Override
  public void injectMembers(MissionListActivity instance) {
    injectMissionListPresenter(instance, missionUseCasesProvider.get());
  }

  public static void injectMissionListPresenter(MissionListActivity instance,
      MissionUseCaseFactory missionUseCases) {
    instance.missionRepository = missionUseCases;
  }
}
