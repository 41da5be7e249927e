/*
 * Wires the budget screens and services from the activity component's provisions: each inject
 * method assigns fields on the given instance or passes values to injector helpers. Builder takes
 * the activity component, and build creates the component, whose constructor runs initialize to
 * set up the one cached provider. Apart from that overview mapper, every object made here is built
 * anew on each injection. Values read from appComponent are whatever it returns, each passed
 * through checkNotNullFromComponent, which throws NullPointerException if the activity component
 * hands back null.
 */
package budget.injection;

import activitybase.BaseActivityInjector;
import api.repository.BudgetApiRepositoryV2;
import app.account.provider.AccountUseCaseFactory;
import app.budget.BudgetRatingSheet;
import app.budget.factory.BudgetSummaryFactory;
import app.budget.factory.BudgetUseCaseFactory;
import app.budget.ui2.EditBudgetInjector;
import app.budget3.BudgetServiceImpl;
import app.budget3.BudgetServiceV2Impl;
import app.data.repository2.AccountsRepository;
import app.data.repository2.ActiveMembershipRepository;
import app.di.ActivityComponent;
import app.funding.inject.BudgetFundingActivityInjector;
import app.lantelix.SpendingSweetSpotCarouselActivityInjector;
import app.mapper.AccountMapper;
import app.mapper.BudgetMapper;
import app.mapper.MembershipMapper;
import app.membership.provider.MembershipUseCaseFactory;
import app.repository.AccountRepository2;
import app.repository.FeaturesRepository;
import app.repository.MembershipRepository;
import app.repository.SyriTiaRepository;
import app.storage.ProfileRepository;
import app.syritia.SyriTiaRatingFactory;
import budget.details.BudgetDetailsFragment;
import budget.injection.BudgetComponent;
import budget.injection.BudgetModule;
import budget.overview.BudgetOverviewMapper;
import com.torrevik.budget.crunching.BudgetCrunchingActivity;
import com.torrevik.budget.details.views.BudgetDetailsActivity;
import com.torrevik.budget.edit.EditBudgetActivity;
import com.torrevik.budget.funding.BudgetFundingActivity;
import com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity;
import com.torrevik.budget.purchase.views.AddPurchaseActivity;
import com.torrevik.budget.selecttarget.BudgetSelectTargetActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import features.FeatureProviderFactory;
import javax.inject.Provider;

/**
 * The budget feature's component: built per injection from the activity component, with BudgetModule.
 */
public final class DaggerBudgetComponent implements BudgetComponent {
  /**
   * The source of every outside dependency; it is held for the component's life and read on each
   * injection.
   */
  private final ActivityComponent appComponent;

  /**
   * Read only inside the mapper provider's lambda, so provideBudgetResources runs on the first
   * get, not at build.
   */
  private final BudgetModule budgetModule;

  /**
   * DoubleCheck caches the first result, so all injections through one component get the same
   * BudgetOverviewMapper; a new component makes a new one.
   */
  private Provider<BudgetOverviewMapper> budgetOverviewMapperProvider;

  /**
   * Private, so components come only from builder().build(). Both fields are set before
   * initialize, whose lambda reads them later.
   */
  private DaggerBudgetComponent(ActivityComponent appComponentParam, BudgetModule budgetModuleParam) {
    this.appComponent = appComponentParam;
    this.budgetModule = budgetModuleParam;
    initialize();
  }

  public static BudgetComponent.Builder builder() {
    return new Builder();
  }

  private void initialize() {
    // Nothing is resolved here: the lambda runs on the first get, and DoubleCheck keeps its
    // result, so resourceProvider is read once per component.
    this.budgetOverviewMapperProvider = DoubleCheck.provider(() -> budgetModule.provideBudgetResources(Preconditions.checkNotNullFromComponent(appComponent.resourceProvider())));
  }

  private app.repository.BudgetRepository newBudgetRepository() {
    return new app.repository.BudgetRepository(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getBudgetService()));
  }

  private app.data.repository2.BudgetRepository newBudgetRepository2() {
    return new app.data.repository2.BudgetRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorage2()));
  }

  /**
   * Built anew on each call, so newBudgetUseCaseFactory and newBudgetSummaryFactory each get their
   * own instance.
   */
  private BudgetMapper newBudgetMapper() {
    return new BudgetMapper(Preconditions.checkNotNullFromComponent(appComponent.getGson()));
  }

  /**
   * Each call builds a fresh use case factory with its own two repositories and mapper. Six inject
   * methods call it, so AddPurchaseActivity and EditBudgetActivity, for example, never share one.
   */
  private BudgetUseCaseFactory newBudgetUseCaseFactory() {
    return new BudgetUseCaseFactory(newBudgetRepository(), newBudgetRepository2(), newBudgetMapper());
  }

  private MembershipRepository newMembershipRepository() {
    return new MembershipRepository(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getMembershipService()));
  }

  private ActiveMembershipRepository newActiveMembershipRepository() {
    return new ActiveMembershipRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorage2()));
  }

  private MembershipMapper newMembershipMapper() {
    return new MembershipMapper(Preconditions.checkNotNullFromComponent(appComponent.getGson()));
  }

  private FeaturesRepository newFeaturesRepository() {
    return new FeaturesRepository(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getFeaturesService()));
  }

  /**
   * Builds its own FeaturesRepository on each call, so no FeaturesRepository instance is shared
   * between injections.
   */
  private FeatureProviderFactory newFeatureProviderFactory() {
    return new FeatureProviderFactory(newFeaturesRepository(), Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
  }

  /**
   * The preferences from appComponent reach MembershipUseCaseFactory twice: once through
   * FeatureProviderFactory and once directly.
   */
  private MembershipUseCaseFactory newMembershipUseCaseFactory() {
    return new MembershipUseCaseFactory(newMembershipRepository(), newActiveMembershipRepository(), newMembershipMapper(), newFeatureProviderFactory(), Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
  }

  private AccountRepository2 newAccountRepository2() {
    return new AccountRepository2(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getAccountService()));
  }

  private AccountsRepository newAccountsRepository() {
    return new AccountsRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorage2()));
  }

  private AccountMapper newAccountMapper() {
    return new AccountMapper(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getDateTimeFormatter()));
  }

  /**
   * Combines the repository built on Gson, sync engine, storage and account service with the one
   * built on storage2 alone. The AccountMapper it adds also needs the date-time formatter.
   */
  private AccountUseCaseFactory newAccountUseCaseFactory() {
    return new AccountUseCaseFactory(newAccountRepository2(), newAccountsRepository(), newAccountMapper());
  }

  private SyriTiaRepository newSyriTiaRepository() {
    return new SyriTiaRepository(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getSyriTiaService()));
  }

  private SyriTiaRatingFactory newSyriTiaRatingFactory() {
    return new SyriTiaRatingFactory(newSyriTiaRepository());
  }

  /**
   * The only repository built here that also takes the dispatcher from appComponent.
   */
  private BudgetApiRepositoryV2 newBudgetApiRepositoryV2() {
    return new BudgetApiRepositoryV2(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getDispatcher()), Preconditions.checkNotNullFromComponent(appComponent.getBudgetServiceV2()));
  }

  /**
   * Reads getStorageV2, a separate provision from the getStorage2 that the other storage-only
   * repositories use.
   */
  private ProfileRepository newProfileRepository() {
    return new ProfileRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorageV2()));
  }

  /**
   * Used only by injectBudgetFeatureB, which therefore gets the V2 API repository and profile data
   * instead of the budget use case factory.
   */
  private BudgetSummaryFactory newBudgetSummaryFactory() {
    return new BudgetSummaryFactory(newBudgetApiRepositoryV2(), newProfileRepository(), newBudgetMapper());
  }

  @Override
  public void injectBudgetView(BudgetDetailsFragment instance) {
    // budgetManager takes the component's cached mapper, the same one both budget services
    // injected through this component receive.
    instance.budgetManager = budgetOverviewMapperProvider.get();
    instance.budgetRepository = newBudgetUseCaseFactory();
  }

  @Override
  public void injectSpendingSweetSpot(SpendingSweetSpotCarouselActivity instance) {
    SpendingSweetSpotCarouselActivityInjector.injectPresenter(instance, newMembershipUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectAddPurchase(AddPurchaseActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    instance.budgetRepository = newBudgetUseCaseFactory();
  }

  @Override
  public void injectBudgetFunding(BudgetFundingActivity instance) {
    BudgetFundingActivityInjector.injectAccountRepository(instance, newAccountUseCaseFactory());
    // Customer use cases are taken from appComponent as they are, not built here like the account
    // factory above.
    BudgetFundingActivityInjector.injectCustomerRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.customerUseCases()));
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectBudgetSheet(BudgetRatingSheet instance) {
    // The sheet gets only a rating factory over a fresh SyriTiaRepository; no tracking is
    // injected.
    instance.syriTiaRepository = newSyriTiaRatingFactory();
  }

  @Override
  public void injectBudgetFeatureA(BudgetServiceImpl instance) {
    instance.budgetRepository = newBudgetUseCaseFactory();
    instance.budgetManager = budgetOverviewMapperProvider.get();
  }

  @Override
  public void injectBudgetSelectTarget(BudgetSelectTargetActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    // The navigator and the popup manager both come from appComponent unchanged.
    instance.zendesk = Preconditions.checkNotNullFromComponent(appComponent.appNavigator());
    instance.budgetRepository = newBudgetUseCaseFactory();
    instance.popupManager = Preconditions.checkNotNullFromComponent(appComponent.popupManager());
  }

  @Override
  public void injectBudgetFeatureB(BudgetServiceV2Impl instance) {
    instance.budgetRepositoryV2 = newBudgetSummaryFactory();
    instance.budgetManager = budgetOverviewMapperProvider.get();
  }

  @Override
  public void injectBudgetCrunching(BudgetCrunchingActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    instance.budgetRepository = newBudgetUseCaseFactory();
  }

  @Override
  public void injectBudgetDetails(BudgetDetailsActivity instance) {
    // Only tracking: nothing budget-specific is injected into this activity here.
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectEditBudget(EditBudgetActivity instance) {
    EditBudgetInjector.injectBudgetRepository(instance, newBudgetUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  /**
   * Each build returns a new component with its own cached mapper, so one Builder can make several
   * independent components. budgetModule is stored on the first build, so later builds from the
   * same Builder reuse that module.
   */
  private static final class Builder implements BudgetComponent.Builder {
    private ActivityComponent appComponent;

    private BudgetModule budgetModule;

    private Builder() {
    }

    @Override
    public Builder withAppComponent(ActivityComponent appComponent) {
      // Rejects null at once with NullPointerException, so the requirement check in build fails
      // only when this method was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BudgetComponent build() {
      // Throws IllegalStateException when withAppComponent was not called.
      Preconditions.checkBuilderRequirement(appComponent, ActivityComponent.class);
      // Nothing in this builder sets budgetModule, so the first build always makes a default one.
      if (budgetModule == null) {
        this.budgetModule = new BudgetModule();
      }
      return new DaggerBudgetComponent(appComponent, budgetModule);
    }
  }
}
