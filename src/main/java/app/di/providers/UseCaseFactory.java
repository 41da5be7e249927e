package app.di.providers;

import app.data.repository2.GoalImageRepository;
import app.mapper.GoalImageMapper;
import app.mapper.SavingsGoalMapper;
import app.repository.SavingsGoalRepository;

/**
 * Builds a new SavingsGoalUseCaseFactory on every get(), with no instance kept.
 */
public final class UseCaseFactory
implements dagger.internal.Factory<SavingsGoalUseCaseFactory> {
    private final javax.inject.Provider<SavingsGoalRepository> accountProvider;
    /**
     * This is a different SavingsGoalRepository type from accountProvider's. Both are passed,
     * first the app.repository one and then the app.data.repository2 one.
     */
    private final javax.inject.Provider<app.data.repository2.SavingsGoalRepository> transactionProvider;
    private final javax.inject.Provider<GoalImageRepository> categoryProvider;
    private final javax.inject.Provider<SavingsGoalMapper> goalProvider;
    private final javax.inject.Provider<GoalImageMapper> ruleProvider;

    public UseCaseFactory(javax.inject.Provider<SavingsGoalRepository> accountProvider, javax.inject.Provider<app.data.repository2.SavingsGoalRepository> transactionProvider, javax.inject.Provider<GoalImageRepository> categoryProvider, javax.inject.Provider<SavingsGoalMapper> goalProvider, javax.inject.Provider<GoalImageMapper> ruleProvider) {
        this.accountProvider = accountProvider;
        this.transactionProvider = transactionProvider;
        this.categoryProvider = categoryProvider;
        this.goalProvider = goalProvider;
        this.ruleProvider = ruleProvider;
    }

    public static UseCaseFactory create(javax.inject.Provider<SavingsGoalRepository> accountProvider, javax.inject.Provider<app.data.repository2.SavingsGoalRepository> transactionProvider, javax.inject.Provider<GoalImageRepository> categoryProvider, javax.inject.Provider<SavingsGoalMapper> goalProvider, javax.inject.Provider<GoalImageMapper> ruleProvider) {
        return new UseCaseFactory(accountProvider, transactionProvider, categoryProvider, goalProvider, ruleProvider);
    }

    /**
     * The two repository parameters share a simple name but come from different packages, so
     * swapping them fails to compile.
     */
    public static SavingsGoalUseCaseFactory newInstance(SavingsGoalRepository savingsGoalRepository, app.data.repository2.SavingsGoalRepository savingsGoalRepository2, GoalImageRepository goalImageRepository, SavingsGoalMapper savingsGoalMapper, GoalImageMapper goalImageMapper) {
        return new SavingsGoalUseCaseFactory(savingsGoalRepository, savingsGoalRepository2, goalImageRepository, savingsGoalMapper, goalImageMapper);
    }

    @Override
    public SavingsGoalUseCaseFactory get() {
        // Resolves each provider anew on every call.
        return UseCaseFactory.newInstance(this.accountProvider.get(), this.transactionProvider.get(), this.categoryProvider.get(), this.goalProvider.get(), this.ruleProvider.get());
    }
}
