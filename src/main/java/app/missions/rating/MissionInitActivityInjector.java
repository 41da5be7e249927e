package app.missions.rating;

import com.torrevik.missions.views.MissionInitActivity;

import e50.b_2;

import app.mission.usecases.MissionUseCaseFactory;

/**
 * Single setter that assigns missionRepository; a second call replaces the first value.
 */
public final class MissionInitActivityInjector implements b_2<MissionInitActivity> {
  public static void injectMissionInitPresenter(MissionInitActivity instance,
      MissionUseCaseFactory missionUseCases) {
    instance.missionRepository = missionUseCases;
  }
}
