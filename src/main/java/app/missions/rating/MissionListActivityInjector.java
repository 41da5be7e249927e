package app.missions.rating;

import com.torrevik.missions.views.MissionListActivity;

import e50.b_2;

import app.mission.usecases.MissionUseCaseFactory;

/**
 * Assigns missionRepository only; repeated calls overwrite the earlier value.
 */
public final class MissionListActivityInjector implements b_2<MissionListActivity> {
  public static void injectMissionListPresenter(MissionListActivity instance,
      MissionUseCaseFactory missionUseCases) {
    instance.missionRepository = missionUseCases;
  }
}
