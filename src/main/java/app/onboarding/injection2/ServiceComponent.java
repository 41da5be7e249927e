/*
 * Fills the members of the onboarding activities. Each dependency is either fetched from the
 * parent ActivityComponent through checkNotNullFromComponent, which throws at once if the parent
 * returns null, or built by one of the private new methods, which create a fresh instance on every
 * call and cache nothing. A component exists only through builder(), setAppComponent and build,
 * and build refuses to run without a parent. Every inject method also passes the parent's tracking
 * object to BaseActivityInjector, before or after the screen's own members.
 */
package app.onboarding.injection2;

import activitybase.BaseActivityInjector;
import app.data.repository2.GoalImageRepository;
import app.data.repository2.UserGroupRepository;
import app.di.ActivityComponent;
import app.di.providers.SavingsGoalUseCaseFactory;
import app.fentaza.factory.FentaZaFactory;
import app.injection3.EditStartingGoalActivityMembersInjector;
import app.injection3.MultiInvestGoalActivityMembersInjector;
import app.injection3.SaveMultiGoalActivityMembersInjector;
import app.mapper.GoalImageMapper;
import app.mapper.SavingsGoalMapper;
import app.mapper.UserGroupMapper;
import app.onboarding.injection2.OnboardingComponent;
import app.repository.FentaZaRepository;
import app.repository.UserGroupInvitationRepository;
import app.usergroup3.UserGroupFactory;
import com.torrevik.onboarding2.melnofen.views.GoodChoicesActivity;
import com.torrevik.onboarding2.melnofen.views.MelnoFenAcceptInviteActivity;
import com.torrevik.onboarding2.melnofen.views.MelnoFenForkActivity;
import com.torrevik.onboarding2.multiplegoals.views.EditStartingGoalActivity;
import com.torrevik.onboarding2.multiplegoals.views.MultiInvestGoalActivity;
import com.torrevik.onboarding2.multiplegoals.views.SaveMultiGoalActivity;
import com.torrevik.onboarding2.paywall.SelectMembershipIntroActivity;
import com.torrevik.onboarding2.welcome.views.DanWelcomeActivity;
import com.torrevik.onboarding2.welcome.views.GoalIntro4Activity;
import com.torrevik.onboarding2.welcome.views.GoalIntro5Activity;
import com.torrevik.onboarding2.welcome.views.PaydayJalvotorIntroActivity;
import com.torrevik.onboarding2.welcome.views.SavingsInvestSplitActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import onboarding.injection.DanWelcomeActivityInjector;
import onboarding.injection.GoalIntro4ActivityInjector;
import onboarding.injection.GoalIntro5ActivityInjector;
import onboarding.injection.PaydayJalvotorIntroActivityInjector;
import onboarding.injection.SavingsInvestSplitActivityInjector;

/**
 * The onboarding screens' component: built per injection from the activity component.
 */
public final class ServiceComponent implements OnboardingComponent {
  /**
   * Source of every dependency that is not constructed here; set once by the constructor and never
   * replaced.
   */
  private final ActivityComponent appComponent;

  /**
   * Private, so instances come only from the Builder, which has already checked that the parent is
   * set.
   */
  private ServiceComponent(ActivityComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize();
  }

  /**
   * Callers chain setAppComponent and build on the returned builder.
   */
  public static OnboardingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Left empty: the component holds no provider fields, so dependencies are fetched or built only
   * when an inject method runs.
   */
  private void initialize() {
  }

  /**
   * Four parent dependencies go in: Gson, the sync engine, storage and the user-group service.
   */
  private UserGroupInvitationRepository newUserGroupInvitationRepository() {
    return new UserGroupInvitationRepository(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getUserGroupService()));
  }

  private UserGroupRepository newUserGroupRepository() {
    return new UserGroupRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorage2()));
  }

  private UserGroupMapper newUserGroupMapper() {
    return new UserGroupMapper(Preconditions.checkNotNullFromComponent(appComponent.getGson()));
  }

  /**
   * Builds all three parts anew, so no two calls share an invitation repository, user-group
   * repository or mapper.
   */
  private UserGroupFactory newUserGroupFactory() {
    return new UserGroupFactory(newUserGroupInvitationRepository(), newUserGroupRepository(), newUserGroupMapper());
  }

  /**
   * Fully qualified because app.data.repository2 has a class of the same name; that one, built by
   * the next method, needs only storage2.
   */
  private app.repository.SavingsGoalRepository newSavingsGoalRepository() {
    return new app.repository.SavingsGoalRepository(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getSavingsGoalsService()));
  }

  private app.data.repository2.SavingsGoalRepository newSavingsGoalRepository2() {
    return new app.data.repository2.SavingsGoalRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorage2()));
  }

  private GoalImageRepository newGoalImageRepository() {
    return new GoalImageRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorage2()));
  }

  private GoalImageMapper newGoalImageMapper() {
    return new GoalImageMapper();
  }

  /**
   * The GoalImageMapper made here is a separate instance from the one newSavingsGoalUseCaseFactory
   * passes directly.
   */
  private SavingsGoalMapper newSavingsGoalMapper() {
    return new SavingsGoalMapper(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getDateTimeFormatter()), newGoalImageMapper());
  }

  /**
   * One call builds two repositories named SavingsGoalRepository, a goal image repository and two
   * GoalImageMapper instances (one nested in SavingsGoalMapper), and fetches Gson and storage2
   * from the parent twice each.
   */
  private SavingsGoalUseCaseFactory newSavingsGoalUseCaseFactory() {
    return new SavingsGoalUseCaseFactory(newSavingsGoalRepository(), newSavingsGoalRepository2(), newGoalImageRepository(), newSavingsGoalMapper(), newGoalImageMapper());
  }

  private FentaZaRepository newFentaZaRepository() {
    return new FentaZaRepository(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getGoalsService()));
  }

  /**
   * Wraps a new FentaZaRepository built from the parent's Gson, sync engine, storage and goals
   * service.
   */
  private FentaZaFactory newFentaZaFactory() {
    return new FentaZaFactory(newFentaZaRepository());
  }

  @Override
  public void injectMelnoFenAcceptInvite(MelnoFenAcceptInviteActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    instance.userGroupRepository = newUserGroupFactory();
    instance.prefs = Preconditions.checkNotNullFromComponent(appComponent.getPreferences());
  }

  @Override
  public void injectMelnoFenFork(MelnoFenForkActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    instance.appSessionState = Preconditions.checkNotNullFromComponent(appComponent.toggleState());
    instance.prefs = Preconditions.checkNotNullFromComponent(appComponent.getPreferences());
  }

  @Override
  public void injectGoodChoices(GoodChoicesActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    instance.prefs = Preconditions.checkNotNullFromComponent(appComponent.getPreferences());
  }

  @Override
  public void injectEditStartingGoal(EditStartingGoalActivity instance) {
    EditStartingGoalActivityMembersInjector.injectSavingsGoalsRepository(instance, newSavingsGoalUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectMultiInvestGoal(MultiInvestGoalActivity instance) {
    MultiInvestGoalActivityMembersInjector.injectCapabilityManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getMembershipRepository()));
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectSaveMultiGoal(SaveMultiGoalActivity instance) {
    SaveMultiGoalActivityMembersInjector.injectSavingsGoalsRepository(instance, newSavingsGoalUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectSelectMembershipIntro(SelectMembershipIntroActivity instance) {
    instance.userRepository = Preconditions.checkNotNullFromComponent(appComponent.userUseCases());
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectDanWelcome(DanWelcomeActivity instance) {
    DanWelcomeActivityInjector.injectDanWelcomeTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.userUseCases()));
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectGoalIntro4(GoalIntro4Activity instance) {
    GoalIntro4ActivityInjector.injectGoalIntro4Tracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getMembershipRepository()));
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectGoalIntro5(GoalIntro5Activity instance) {
    GoalIntro5ActivityInjector.injectGoalIntro5Tracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getMembershipRepository()));
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectPaydayJalvotorIntro(PaydayJalvotorIntroActivity instance) {
    PaydayJalvotorIntroActivityInjector.injectPaydayJalvotorTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectSavingsInvestSplit(SavingsInvestSplitActivity instance) {
    SavingsInvestSplitActivityInjector.injectSavingsTracker(instance, newSavingsGoalUseCaseFactory());
    SavingsInvestSplitActivityInjector.injectInvestRouter(instance, newFentaZaFactory());
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  /**
   * Keeps the parent until build; build does not clear it, so repeated build calls give new
   * components over the same parent.
   */
  private static final class Builder implements OnboardingComponent.Builder {
    private ActivityComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder setAppComponent(ActivityComponent appComponent) {
      // A null parent fails here, at the call that passed it, rather than later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OnboardingComponent build() {
      // Throws IllegalStateException if setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, ActivityComponent.class);
      return new ServiceComponent(appComponent);
    }
  }
}
