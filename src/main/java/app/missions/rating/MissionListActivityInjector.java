package app.missions.rating;

import com.torrevik.missions.views.MissionListActivity;

import dagger.MembersInjector;

import app.mission.usecases.MissionUseCaseFactory;

/**
 * Assigns missionRepository only; repeated calls overwrite the earlier value.
 */
public final class MissionListActivityInjector implements MembersInjector<MissionListActivity> {
  public static void injectMissionListPresenter(MissionListActivity instance,
      MissionUseCaseFactory missionUseCases) {
    instance.missionRepository = missionUseCases;
  }
}
