/*
 * Builds the dependencies of the two mission screens from an ActivityComponent and writes them
 * into each activity. The nested Builder must receive the ActivityComponent before build(), and
 * the component then uses it as its only source. Each inject call sets the tracking object first
 * and then a newly built MissionUseCaseFactory. That factory's collaborators are also created anew
 * on each call, so no two activities share the factory, repositories or mappers built here.
 */
package app.missions.di;

import com.torrevik.missions.views.MissionInitActivity;
import com.torrevik.missions.views.MissionListActivity;

import activitybase.BaseActivityInjector;
import app.data.repository2.MissionRepository;
import app.di.ActivityComponent;
import app.mapper.MissionContentMapper;
import app.mapper.MissionStateMapper;
import app.missions.rating.MissionInitActivityInjector;
import app.missions.rating.MissionListActivityInjector;
import app.mission.usecases.MissionUseCaseFactory;

import dagger.internal.Preconditions;

public final class MissionComponent implements MissionsComponent {
  private final MissionComponent self = this;

  private final ActivityComponent appComponent;

  private MissionComponent(ActivityComponent appComponent) {

    this.appComponent = appComponent;
  }

  public static MissionsComponent.MissionsComponentBuilder builder() {
    return new Builder();
  }

  private MissionInitActivity injectMissionInit(MissionInitActivity instance) {
    // checkNotNullFromComponent throws if the ActivityComponent returns null, so a missing value
    // fails here at injection rather than later inside the activity.
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    MissionInitActivityInjector.injectMissionInitPresenter(instance, newMissionPresenter());
    return instance;
  }

  private MissionListActivity injectMissionList(MissionListActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    MissionListActivityInjector.injectMissionListPresenter(instance, newMissionPresenter());
    return instance;
  }

  /**
   * Two different MissionRepository classes are in use. This one, from app.repository, is built
   * from gson, the sync engine, storage and the mission service. The imported app.data.repository2
   * one is built in newMissionCache from storage2.
   */
  private app.repository.MissionRepository newMissionService() {
    return new app.repository.MissionRepository(
        Preconditions.checkNotNullFromComponent(appComponent.getGson()), 
        Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), 
        Preconditions.checkNotNullFromComponent(appComponent.getStorage()), 
        Preconditions.checkNotNullFromComponent(appComponent.getMissionService()));
  }

  private MissionContentMapper newMissionApi() {
    return new MissionContentMapper(Preconditions.checkNotNullFromComponent(appComponent.getGson()));
  }

  private MissionRepository newMissionCache() {
    return new MissionRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorage2()));
  }

  private MissionUseCaseFactory newMissionPresenter() {
    // newMissionApi runs here and again inside newMissionTracker, so each factory ends up holding
    // two separate MissionContentMapper instances.
    return new MissionUseCaseFactory(newMissionService(), newMissionCache(), newMissionApi(), newMissionTracker());
  }

  private MissionStateMapper newMissionTracker() {
    return new MissionStateMapper(newMissionApi(), Preconditions.checkNotNullFromComponent(appComponent.getGson()));
  }

  @Override
  public void injectInit(MissionInitActivity missionInitActivity) {
    injectMissionInit(missionInitActivity);
  }

  @Override
  public void injectList(MissionListActivity missionListActivity) {
    injectMissionList(missionListActivity);
  }

  private static final class Builder implements MissionsComponent.MissionsComponentBuilder {
    private ActivityComponent appComponent;

    @Override
    public Builder setAppComponent(ActivityComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MissionsComponent build() {
      // Throws IllegalStateException when setAppComponent was never called; setAppComponent itself
      // already rejects null.
      Preconditions.checkBuilderRequirement(appComponent, ActivityComponent.class);
      return new MissionComponent(appComponent);
    }
  }
}
