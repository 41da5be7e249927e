/*
 * Builds a graph of repositories, mappers and use-case factories for ten activities, drawing
 * shared infrastructure from a parent ActivityComponent: Gson, sync engine, storages, dispatcher,
 * services, preferences, features and tracking. A caller gets an instance through builder(),
 * passes the parent to activityComponent, then calls build. Each public inject method forwards to
 * a private helper, which sets tracking first and then the screen's own fields, through static
 * injector setters or direct assignment. Nothing is cached: every provide method constructs new
 * objects on each call, so no two fields or screens share an object built here.
 */
package app.melnofen.injection;

import accounts.factory.AccountUseCaseFactory;
import activitybase.BaseActivityInjector;

import app.customer.provider.CustomerUseCaseFactory;
import app.data.repository2.AccountsRepository;
import app.data.repository2.UserGroupAccountsRepository;
import app.data.repository2.UserGroupRepository;
import app.di.ActivityComponent;
import app.di.invite.AcceptInviteActivityInjector;
import app.di.invite.HandleInvitationActivityInjector;
import app.melnofen.upsell.MelnoFenUpsellActivityInjector;
import app.injection.picker.ExternalAccountPickerActivityInjector;
import app.investments.InvestmentsFactory;
import app.mapper.AccountMapper;
import app.mapper.CustomerInfoMapper;
import app.mapper.GoalImageMapper;
import app.mapper.InvestPortfolioMapper;
import app.mapper.InvestmentGoalMapper;
import app.mapper.SavingsGoalMapper;
import app.mapper.UserGroupAccountMapper;
import app.mapper.UserGroupMapper;
import app.mapper.UserMapper;
import app.repository.AccountRepository2;
import app.repository.CommentsRepository;
import app.repository.UserGroupAccountRepository;
import app.repository.UserGroupInvitationRepository;
import app.storage.AccountRepository;
import app.storage.ConnectedUserRepository;
import app.storage.CustomerInfoRepository;
import app.storage.GoalImageRepository;
import app.storage.InvestmentGoalRepository;
import app.storage.PortfolioRepository;
import app.storage.SavingsGoalRepository;
import app.storage.UserGroupDiskRepository;
import app.transactionlock.UserGroupAccountTransactionsActivityInjector;
import app.transactionlock.UserGroupTransactionDetailActivityInjector;
import app.usergroup.UserGroupUseCaseFactory;
import app.usergroup3.UserGroupAccountFactory;
import app.usergroup3.UserGroupFactory;
import app.user.usecases.UserUseCaseFactory;
import api.repository.AccountApiRepositoryV2;
import api.repository.CustomerApiRepositoryV2;
import api.repository.InvestmentApiRepositoryV2;
import api.repository.SavingsGoalsApiRepositoryV2;
import api.repository.UserApiRepository;
import api.repository.UserGroupApiRepositoryV2;
import comments.CommentsUseCaseFactory;
import savingsgoals.factory.SavingsGoalUseCaseFactory;
import dagger.internal.Preconditions;

import com.torrevik.melnofen.details.views.DetailsActivity;
import com.torrevik.melnofen.invite.views.AcceptInviteActivity;
import com.torrevik.melnofen.invite.views.HandleInvitationActivity;
import com.torrevik.melnofen.picker.views.ExternalAccountPickerActivity;
import com.torrevik.melnofen.setup.views.MelnoFenSetupActivity;
import com.torrevik.melnofen.sharedgoalsupsell.invite.views.MelnoFenInviteForAlbeTorActivity;
import com.torrevik.melnofen.sharedgoalsupsell.upsell.views.MelnoFenUpsellForAlbeTorActivity;
import com.torrevik.melnofen.transactions.views.UserGroupAccountTransactionsActivity;
import com.torrevik.melnofen.transactions.views.UserGroupTransactionDetailActivity;
import com.torrevik.melnofen.upsell.views.MelnoFenUpsellActivity;

// Builds the dream team screens' dependencies from the parent component and injects them into the activities.
public final class DaggerMelnoFenComponent implements MelnoFenComponent {
  private final DaggerMelnoFenComponent self = this;

  /**
   * This parent is the only source of outside objects. Each getter result is wrapped in
   * checkNotNullFromComponent, which throws NullPointerException the moment the parent returns
   * null for a binding.
   */
  private final ActivityComponent component;

  /**
   * Like the nine overrides below, this only delegates to a private helper. Since nothing is
   * memoized, injecting the same activity twice builds a second, independent set of factories.
   */
  @Override
  public void injectUserGroupTransactionDetail(UserGroupTransactionDetailActivity activity) {
    injectUserGroupTransactionDetailActivity(activity);
  }

  @Override
  public void injectExternalAccountPicker(ExternalAccountPickerActivity activity) {
    injectExternalAccountPickerActivity(activity);
  }

  @Override
  public void injectMelnoFenSetup(MelnoFenSetupActivity activity) {
    injectMelnoFenSetupActivity(activity);
  }

  @Override
  public void injectDetails(DetailsActivity activity) {
    injectDetailsActivity(activity);
  }

  @Override
  public void injectAcceptInvite(AcceptInviteActivity activity) {
    injectAcceptInviteActivity(activity);
  }

  @Override
  public void injectHandleInvitation(HandleInvitationActivity activity) {
    injectHandleInvitationActivity(activity);
  }

  @Override
  public void injectMelnoFenUpsell(MelnoFenUpsellActivity activity) {
    injectMelnoFenUpsellActivity(activity);
  }

  @Override
  public void injectUserGroupAccountTransactions(UserGroupAccountTransactionsActivity activity) {
    injectUserGroupAccountTransactionsActivity(activity);
  }

  @Override
  public void injectMelnoFenUpsellForAlbeTor(MelnoFenUpsellForAlbeTorActivity activity) {
    injectMelnoFenUpsellForAlbeTorActivity(activity);
  }

  @Override
  public void injectMelnoFenInviteForAlbeTor(MelnoFenInviteForAlbeTorActivity activity) {
    injectMelnoFenInviteForAlbeTorActivity(activity);
  }

  /**
   * Private, so the only route to an instance is Builder.build, which has already checked that the
   * parent is present.
   */
  private DaggerMelnoFenComponent(ActivityComponent componentParam) {
    this.component = componentParam;
  }

  public static MelnoFenComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and single-purpose. activityComponent must be called before build, and calling it
   * again just replaces the stored parent.
   */
  private static final class Builder implements MelnoFenComponent.Builder {
    private ActivityComponent component;

    @Override
    public Builder activityComponent(ActivityComponent component) {
      // Fails fast with NullPointerException at the setter, rather than later inside build.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public MelnoFenComponent build() {
      // Throws IllegalStateException naming ActivityComponent if activityComponent was never
      // called, so a component without a parent is never constructed.
      Preconditions.checkBuilderRequirement(component, ActivityComponent.class);
      return new DaggerMelnoFenComponent(component);
    }
  }

  /**
   * Every helper in this class begins with the tracking injection from the parent. The
   * screen-specific fields follow, each built fresh at this moment.
   */
  private UserGroupTransactionDetailActivity injectUserGroupTransactionDetailActivity(UserGroupTransactionDetailActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(component.getTracking()));

    // The detail and left presenter slots receive a new UserGroupAccountFactory and
    // CommentsUseCaseFactory, each built with its own repository and mapper.
    UserGroupTransactionDetailActivityInjector.injectDetailPresenter(instance, provideUserGroupAccountFactory());

    UserGroupTransactionDetailActivityInjector.injectLeftPresenter(instance, provideCommentsUseCaseFactory());

    // The right presenter slot receives the parent's features object as is, not something built
    // here.
    UserGroupTransactionDetailActivityInjector.injectRightPresenter(instance, Preconditions.checkNotNullFromComponent(component.getFeatures()));
    return instance;
  }

  private AcceptInviteActivity injectAcceptInviteActivity(AcceptInviteActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(component.getTracking()));

    // HandleInvitationActivity is wired with the same kind of UserGroupFactory, but each screen
    // gets its own instance.
    AcceptInviteActivityInjector.injectInvitationRepository(instance, provideUserGroupFactory());
    return instance;
  }

  private ExternalAccountPickerActivity injectExternalAccountPickerActivity(ExternalAccountPickerActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(component.getTracking()));

    // Uses the app.account.provider AccountUseCaseFactory, which is backed by AccountRepository2
    // and getStorage2, not the accounts.factory variant.
    ExternalAccountPickerActivityInjector.injectPresenter(instance, provideExternalAccountUseCaseFactory());

    ExternalAccountPickerActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.customerUseCases()));
    return instance;
  }

  private MelnoFenSetupActivity injectMelnoFenSetupActivity(MelnoFenSetupActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(component.getTracking()));

    // Direct field writes from another package mean these activity fields must be public. Nothing
    // here checks that a field is unset before overwriting it.
    instance.savingsGoalsRepository = provideSavingsGoalUseCaseFactory();

    // The savings and investment factories each build their own GoalImageRepository over the same
    // getStorageV2 store. The setup screen therefore holds two separate repository objects on one
    // backing storage.
    instance.investmentRepository = provideInvestmentsFactory();

    instance.userGroupRepository = provideUserGroupUseCaseFactory();

    instance.customerRepository = provideCustomerUseCaseFactory();

    instance.accountRepository = provideAccountUseCaseFactory();

    // appSessionState and prefs come straight from the parent, so they are the same objects other
    // components see, unlike the factories above.
    instance.appSessionState = Preconditions.checkNotNullFromComponent(component.toggleState());

    instance.prefs = Preconditions.checkNotNullFromComponent(component.getPreferences());
    return instance;
  }

  private DetailsActivity injectDetailsActivity(DetailsActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(component.getTracking()));

    // In this screen userGroupRepository holds a UserGroupUseCaseFactory, backed by the v2 API and
    // getStorageV2. The AlbeTor screens store a UserGroupFactory, backed by the invitation
    // repository and getStorage2, in a field with the same name.
    instance.userGroupRepository = provideUserGroupUseCaseFactory();

    instance.savingsGoalsRepository = provideSavingsGoalUseCaseFactory();

    instance.investmentRepository = provideInvestmentsFactory();

    instance.accountRepository = provideAccountUseCaseFactory();

    // The UserUseCaseFactory graph also reads the parent's preferences and sync engine, both
    // directly and through the repositories it builds.
    instance.userRepository = provideUserUseCaseFactory();
    return instance;
  }

  private HandleInvitationActivity injectHandleInvitationActivity(HandleInvitationActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(component.getTracking()));

    HandleInvitationActivityInjector.injectInvitationRepository(instance, provideUserGroupFactory());
    return instance;
  }

  private MelnoFenUpsellActivity injectMelnoFenUpsellActivity(MelnoFenUpsellActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(component.getTracking()));

    // The upsell screen needs only tracking and the parent's features object; no factory is built
    // for it.
    MelnoFenUpsellActivityInjector.injectFeatures(instance, Preconditions.checkNotNullFromComponent(component.getFeatures()));
    return instance;
  }

  private MelnoFenUpsellForAlbeTorActivity injectMelnoFenUpsellForAlbeTorActivity(
      MelnoFenUpsellForAlbeTorActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(component.getTracking()));

    // This screen and MelnoFenInviteForAlbeTorActivity are wired identically: a new
    // UserGroupFactory plus the parent's preferences.
    instance.userGroupRepository = provideUserGroupFactory();

    instance.prefs = Preconditions.checkNotNullFromComponent(component.getPreferences());
    return instance;
  }

  private UserGroupAccountTransactionsActivity injectUserGroupAccountTransactionsActivity(
      UserGroupAccountTransactionsActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(component.getTracking()));

    // Two different user-group factories are built for this screen, one over
    // UserGroupAccountRepository and one over UserGroupInvitationRepository. The five presenter
    // slots are filled in the order fourth, fifth, second, first, third. Each value is built
    // independently, so no slot depends on another.
    UserGroupAccountTransactionsActivityInjector.injectFourthPresenter(instance, provideUserGroupAccountFactory());

    UserGroupAccountTransactionsActivityInjector.injectFifthPresenter(instance, provideUserGroupFactory());

    // The second presenter slot gets the parent's customerUseCases object, not the
    // CustomerUseCaseFactory built in this class.
    UserGroupAccountTransactionsActivityInjector.injectSecondPresenter(instance, Preconditions.checkNotNullFromComponent(component.customerUseCases()));

    UserGroupAccountTransactionsActivityInjector.injectFirstPresenter(instance, provideCommentsUseCaseFactory());

    UserGroupAccountTransactionsActivityInjector.injectThirdPresenter(instance, Preconditions.checkNotNullFromComponent(component.getFeatures()));
    return instance;
  }

  private MelnoFenInviteForAlbeTorActivity injectMelnoFenInviteForAlbeTorActivity(
      MelnoFenInviteForAlbeTorActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(component.getTracking()));

    instance.userGroupRepository = provideUserGroupFactory();

    instance.prefs = Preconditions.checkNotNullFromComponent(component.getPreferences());
    return instance;
  }

  /**
   * The API v2 repositories share the parent's Gson, sync engine, getStorage store and dispatcher,
   * and each adds its own service. This one also takes the card service.
   */
  private CustomerApiRepositoryV2 provideCustomerApiRepositoryV2() {
    return new CustomerApiRepositoryV2(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getSyncEngine()), 
        Preconditions.checkNotNullFromComponent(component.getStorage()), 
        Preconditions.checkNotNullFromComponent(component.getDispatcher()), 
        Preconditions.checkNotNullFromComponent(component.getCustomerServiceV2()), 
        Preconditions.checkNotNullFromComponent(component.getCardServiceV2()));
  }

  /**
   * Disk-side repositories such as this one are built only from getStorageV2, which is separate
   * from the getStorage and getStorage2 sources used elsewhere.
   */
  private CustomerInfoRepository provideCustomerInfoRepository() {
    return new CustomerInfoRepository(Preconditions.checkNotNullFromComponent(component.getStorageV2()));
  }

  /**
   * Unlike the v2 API repositories, this one takes no dispatcher.
   */
  private CommentsRepository provideCommentsRepository() {
    return new CommentsRepository(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getSyncEngine()), 
        Preconditions.checkNotNullFromComponent(component.getStorage()), 
        Preconditions.checkNotNullFromComponent(component.getCommentsService()));
  }

  private CommentsUseCaseFactory provideCommentsUseCaseFactory() {
    return new CommentsUseCaseFactory(
        provideCommentsRepository(), 
        Preconditions.checkNotNullFromComponent(component.getDateTimeFormatter()));
  }

  /**
   * A single call builds four new collaborators (API repository, disk repository, mapper and the
   * factory itself) and reuses only the parent's preferences.
   */
  private CustomerUseCaseFactory provideCustomerUseCaseFactory() {
    return new CustomerUseCaseFactory(
        provideCustomerApiRepositoryV2(), 
        provideCustomerInfoRepository(), 
        provideCustomerInfoMapper(), 
        Preconditions.checkNotNullFromComponent(component.getPreferences()));
  }

  /**
   * Backed by getStorage2. Only the app.account.provider account factory uses it.
   */
  private AccountsRepository provideAccountsRepository() {
    return new AccountsRepository(Preconditions.checkNotNullFromComponent(component.getStorage2()));
  }

  /**
   * Pairs the v2 account API with the getStorageV2 AccountRepository. The external-account variant
   * below pairs AccountRepository2 with getStorage2 instead.
   */
  private AccountUseCaseFactory provideAccountUseCaseFactory() {
    return new AccountUseCaseFactory(
        provideAccountApiRepositoryV2(), 
        provideAccountRepository(), 
        provideAccountMapper());
  }

  private CustomerInfoMapper provideCustomerInfoMapper() {
    return new CustomerInfoMapper(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getDateTimeFormatter()));
  }

  /**
   * The mapper gets its own GoalImageMapper. SavingsGoalUseCaseFactory receives yet another one,
   * so one savings factory carries two GoalImageMapper instances.
   */
  private SavingsGoalMapper provideSavingsGoalMapper() {
    return new SavingsGoalMapper(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getDateTimeFormatter()), 
        new GoalImageMapper());
  }

  private SavingsGoalsApiRepositoryV2 provideSavingsGoalsApiRepositoryV2() {
    return new SavingsGoalsApiRepositoryV2(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getSyncEngine()), 
        Preconditions.checkNotNullFromComponent(component.getStorage()), 
        Preconditions.checkNotNullFromComponent(component.getDispatcher()), 
        Preconditions.checkNotNullFromComponent(component.getSavingsGoalsServiceV2()));
  }

  private SavingsGoalRepository provideSavingsGoalRepository() {
    return new SavingsGoalRepository(Preconditions.checkNotNullFromComponent(component.getStorageV2()));
  }

  private GoalImageRepository provideGoalImageRepository() {
    return new GoalImageRepository(Preconditions.checkNotNullFromComponent(component.getStorageV2()));
  }

  private SavingsGoalUseCaseFactory provideSavingsGoalUseCaseFactory() {
    return new SavingsGoalUseCaseFactory(
        provideSavingsGoalsApiRepositoryV2(), 
        provideSavingsGoalRepository(), 
        provideGoalImageRepository(), 
        provideSavingsGoalMapper(), 
        new GoalImageMapper());
  }

  private UserGroupApiRepositoryV2 provideUserGroupApiRepositoryV2() {
    return new UserGroupApiRepositoryV2(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getSyncEngine()), 
        Preconditions.checkNotNullFromComponent(component.getStorage()), 
        Preconditions.checkNotNullFromComponent(component.getDispatcher()), 
        Preconditions.checkNotNullFromComponent(component.getUserGroupServiceV2()));
  }

  private UserGroupDiskRepository provideUserGroupDiskRepository() {
    return new UserGroupDiskRepository(Preconditions.checkNotNullFromComponent(component.getStorageV2()));
  }

  private UserGroupMapper provideUserGroupMapper() {
    return new UserGroupMapper(Preconditions.checkNotNullFromComponent(component.getGson()));
  }

  /**
   * Each call chains three fresh builders: the v2 API repository, the getStorageV2 disk repository
   * and a new UserGroupMapper.
   */
  private UserGroupUseCaseFactory provideUserGroupUseCaseFactory() {
    return new UserGroupUseCaseFactory(
        provideUserGroupApiRepositoryV2(), 
        provideUserGroupDiskRepository(), 
        provideUserGroupMapper());
  }

  /**
   * Uses getUserGroupService, not the V2 service, like UserGroupAccountRepository further down.
   */
  private UserGroupInvitationRepository provideUserGroupInvitationRepository() {
    return new UserGroupInvitationRepository(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getSyncEngine()), 
        Preconditions.checkNotNullFromComponent(component.getStorage()), 
        Preconditions.checkNotNullFromComponent(component.getUserGroupService()));
  }

  private UserGroupRepository provideUserGroupRepository() {
    return new UserGroupRepository(Preconditions.checkNotNullFromComponent(component.getStorage2()));
  }

  /**
   * Unlike UserGroupUseCaseFactory, this combines the invitation repository with the getStorage2
   * UserGroupRepository. Only the mapper type is common to both.
   */
  private UserGroupFactory provideUserGroupFactory() {
    return new UserGroupFactory(
        provideUserGroupInvitationRepository(), 
        provideUserGroupRepository(), 
        provideUserGroupMapper());
  }

  /**
   * Reads both the getStorageV2 store and the parent's preferences.
   */
  private ConnectedUserRepository provideConnectedUserRepository() {
    return new ConnectedUserRepository(
        Preconditions.checkNotNullFromComponent(component.getStorageV2()), 
        Preconditions.checkNotNullFromComponent(component.getPreferences()));
  }

  /**
   * The only API repository here that also needs the OAuth service and backend config in addition
   * to its user service.
   */
  private UserApiRepository provideUserApiRepository() {
    return new UserApiRepository(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getSyncEngine()), 
        Preconditions.checkNotNullFromComponent(component.getStorage()), 
        Preconditions.checkNotNullFromComponent(component.getDispatcher()), 
        Preconditions.checkNotNullFromComponent(component.getUserServiceV2()), 
        Preconditions.checkNotNullFromComponent(component.getOAuthServiceV2()), 
        Preconditions.checkNotNullFromComponent(component.getBackendConfig()));
  }

  private UserMapper provideUserMapper() {
    return new UserMapper(Preconditions.checkNotNullFromComponent(component.getDateTimeFormatter()));
  }

  /**
   * The sync engine reaches this factory twice: directly, and inside the UserApiRepository built
   * just above it.
   */
  private UserUseCaseFactory provideUserUseCaseFactory() {
    return new UserUseCaseFactory(
        provideConnectedUserRepository(), 
        provideUserApiRepository(), 
        Preconditions.checkNotNullFromComponent(component.getSyncEngine()), 
        provideUserMapper(), 
        Preconditions.checkNotNullFromComponent(component.getLocalRepository()), 
        Preconditions.checkNotNullFromComponent(component.getPreferences()));
  }

  /**
   * Built on getAccountService rather than the V2 service, and with no dispatcher.
   */
  private AccountRepository2 provideAccountRepository2() {
    return new AccountRepository2(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getSyncEngine()), 
        Preconditions.checkNotNullFromComponent(component.getStorage()), 
        Preconditions.checkNotNullFromComponent(component.getAccountService()));
  }

  /**
   * Written fully qualified because accounts.factory.AccountUseCaseFactory is already imported.
   * Both account factories receive an AccountMapper, each its own instance.
   */
  private app.account.provider.AccountUseCaseFactory provideExternalAccountUseCaseFactory() {
    return new app.account.provider.AccountUseCaseFactory(
        provideAccountRepository2(), 
        provideAccountsRepository(), 
        provideAccountMapper());
  }

  private InvestmentGoalRepository provideInvestmentGoalRepository() {
    return new InvestmentGoalRepository(Preconditions.checkNotNullFromComponent(component.getStorageV2()));
  }

  private InvestmentApiRepositoryV2 provideInvestmentApiRepositoryV2() {
    return new InvestmentApiRepositoryV2(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getSyncEngine()), 
        Preconditions.checkNotNullFromComponent(component.getStorage()), 
        Preconditions.checkNotNullFromComponent(component.getDispatcher()), 
        Preconditions.checkNotNullFromComponent(component.getInvestmentServiceV2()));
  }

  private PortfolioRepository providePortfolioRepository() {
    return new PortfolioRepository(Preconditions.checkNotNullFromComponent(component.getStorageV2()));
  }

  /**
   * Builds its own GoalImageMapper and InvestPortfolioMapper; the factory below gets further
   * separate instances of both.
   */
  private InvestmentGoalMapper provideInvestmentGoalMapper() {
    return new InvestmentGoalMapper(
        new GoalImageMapper(), 
        new InvestPortfolioMapper(), 
        Preconditions.checkNotNullFromComponent(component.getGson()));
  }

  /**
   * One call allocates ten objects: the API repository, three disk repositories, the goal mapper
   * with its two inner mappers, one more portfolio mapper, one more image mapper, and this
   * factory.
   */
  private InvestmentsFactory provideInvestmentsFactory() {
    return new InvestmentsFactory(
        provideInvestmentApiRepositoryV2(), 
        provideInvestmentGoalRepository(), 
        providePortfolioRepository(), 
        provideGoalImageRepository(), 
        provideInvestmentGoalMapper(), 
        new InvestPortfolioMapper(), 
        new GoalImageMapper());
  }

  private AccountMapper provideAccountMapper() {
    return new AccountMapper(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getDateTimeFormatter()));
  }

  private AccountRepository provideAccountRepository() {
    return new AccountRepository(Preconditions.checkNotNullFromComponent(component.getStorageV2()));
  }

  /**
   * Shares the non-V2 user-group service with the invitation repository, and adds no dispatcher.
   */
  private UserGroupAccountRepository provideUserGroupAccountRepository() {
    return new UserGroupAccountRepository(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getSyncEngine()), 
        Preconditions.checkNotNullFromComponent(component.getStorage()), 
        Preconditions.checkNotNullFromComponent(component.getUserGroupService()));
  }

  /**
   * Paired with the Gson-based UserGroupAccountMapper inside UserGroupAccountFactory. It is read
   * from getStorage2, not getStorageV2.
   */
  private UserGroupAccountsRepository provideUserGroupAccountsRepository() {
    return new UserGroupAccountsRepository(Preconditions.checkNotNullFromComponent(component.getStorage2()));
  }

  private UserGroupAccountMapper provideUserGroupAccountMapper() {
    return new UserGroupAccountMapper(Preconditions.checkNotNullFromComponent(component.getGson()));
  }

  /**
   * Called for both the transaction list and the transaction detail screens, and each call returns
   * an unshared factory.
   */
  private UserGroupAccountFactory provideUserGroupAccountFactory() {
    return new UserGroupAccountFactory(
        provideUserGroupAccountRepository(), 
        provideUserGroupAccountsRepository(), 
        provideUserGroupAccountMapper());
  }

  /**
   * Used only by the accounts.factory AccountUseCaseFactory; the external-account path never
   * touches the V2 account service.
   */
  private AccountApiRepositoryV2 provideAccountApiRepositoryV2() {
    return new AccountApiRepositoryV2(
        Preconditions.checkNotNullFromComponent(component.getGson()), 
        Preconditions.checkNotNullFromComponent(component.getSyncEngine()), 
        Preconditions.checkNotNullFromComponent(component.getStorage()), 
        Preconditions.checkNotNullFromComponent(component.getDispatcher()), 
        Preconditions.checkNotNullFromComponent(component.getAccountServiceV2()));
  }
}
