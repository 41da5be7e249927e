package app.di.providers;

import app.data.repository2.GoalImageRepository;
import app.mapper.GoalImageMapper;
import app.mapper.SavingsGoalMapper;
import app.repository.SavingsGoalRepository;

/**
 * Builds a new SavingsGoalUseCaseFactory on every get(), with no instance kept.
 */
public final class UseCaseFactory
implements f50.b_2<SavingsGoalUseCaseFactory> {
    private final o50.a_2<SavingsGoalRepository> accountProvider;
    /**
     * This is a different SavingsGoalRepository type from accountProvider's. Both are passed,
     * first the app.repository one and then the app.data.repository2 one.
     */
    private final o50.a_2<app.data.repository2.SavingsGoalRepository> transactionProvider;
    private final o50.a_2<GoalImageRepository> categoryProvider;
    private final o50.a_2<SavingsGoalMapper> goalProvider;
    private final o50.a_2<GoalImageMapper> ruleProvider;

    public UseCaseFactory(o50.a_2<SavingsGoalRepository> accountProvider, o50.a_2<app.data.repository2.SavingsGoalRepository> transactionProvider, o50.a_2<GoalImageRepository> categoryProvider, o50.a_2<SavingsGoalMapper> goalProvider, o50.a_2<GoalImageMapper> ruleProvider) {
        this.accountProvider = accountProvider;
        this.transactionProvider = transactionProvider;
        this.categoryProvider = categoryProvider;
        this.goalProvider = goalProvider;
        this.ruleProvider = ruleProvider;
    }

    public static UseCaseFactory create(o50.a_2<SavingsGoalRepository> accountProvider, o50.a_2<app.data.repository2.SavingsGoalRepository> transactionProvider, o50.a_2<GoalImageRepository> categoryProvider, o50.a_2<SavingsGoalMapper> goalProvider, o50.a_2<GoalImageMapper> ruleProvider) {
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
