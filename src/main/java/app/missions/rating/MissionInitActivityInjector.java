package app.missions.rating;

import com.torrevik.missions.views.MissionInitActivity;

import dagger.MembersInjector;

import app.mission.usecases.MissionUseCaseFactory;

/**
 * Single setter that assigns missionRepository; a second call replaces the first value.
 */
public final class MissionInitActivityInjector implements MembersInjector<MissionInitActivity> {
  public static void injectMissionInitPresenter(MissionInitActivity instance,
      MissionUseCaseFactory missionUseCases) {
    instance.missionRepository = missionUseCases;
  }
}
