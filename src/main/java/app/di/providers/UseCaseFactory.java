/*
 * Dagger factory for SavingsGoalUseCaseFactory. It stores five providers and, on each get,
 * resolves all of them and passes the results through newInstance to the SavingsGoalUseCaseFactory
 * constructor. The constructor, create, newInstance and get all keep the same argument order.
 */
package app.di.providers;

import app.data.repository2.GoalImageRepository;
import app.mapper.GoalImageMapper;
import app.mapper.SavingsGoalMapper;
import app.repository.SavingsGoalRepository;

public final class UseCaseFactory
implements dagger.internal.Factory<SavingsGoalUseCaseFactory> {
    private final javax.inject.Provider<SavingsGoalRepository> savingsGoalsApiRepositoryProvider;
    /**
     * This is a different SavingsGoalRepository type from savingsGoalsApiRepositoryProvider's. Both are passed,
     * first the app.repository one and then the app.data.repository2 one.
     */
    private final javax.inject.Provider<app.data.repository2.SavingsGoalRepository> savingsGoalsDiskRepositoryProvider;
    /**
     * The goal image repository and the two mappers follow the two repositories in every argument
     * list.
     */
    private final javax.inject.Provider<GoalImageRepository> goalImageDiskRepositoryProvider;
    private final javax.inject.Provider<SavingsGoalMapper> savingsGoalMapperProvider;
    private final javax.inject.Provider<GoalImageMapper> goalImageMapperProvider;

    public UseCaseFactory(javax.inject.Provider<SavingsGoalRepository> savingsGoalsApiRepositoryProvider, javax.inject.Provider<app.data.repository2.SavingsGoalRepository> savingsGoalsDiskRepositoryProvider, javax.inject.Provider<GoalImageRepository> goalImageDiskRepositoryProvider, javax.inject.Provider<SavingsGoalMapper> savingsGoalMapperProvider, javax.inject.Provider<GoalImageMapper> goalImageMapperProvider) {
        this.savingsGoalsApiRepositoryProvider = savingsGoalsApiRepositoryProvider;
        this.savingsGoalsDiskRepositoryProvider = savingsGoalsDiskRepositoryProvider;
        this.goalImageDiskRepositoryProvider = goalImageDiskRepositoryProvider;
        this.savingsGoalMapperProvider = savingsGoalMapperProvider;
        this.goalImageMapperProvider = goalImageMapperProvider;
    }

    /**
     * Only stores the providers; nothing is resolved until get.
     */
    public static UseCaseFactory create(javax.inject.Provider<SavingsGoalRepository> savingsGoalsApiRepositoryProvider, javax.inject.Provider<app.data.repository2.SavingsGoalRepository> savingsGoalsDiskRepositoryProvider, javax.inject.Provider<GoalImageRepository> goalImageDiskRepositoryProvider, javax.inject.Provider<SavingsGoalMapper> savingsGoalMapperProvider, javax.inject.Provider<GoalImageMapper> goalImageMapperProvider) {
        return new UseCaseFactory(savingsGoalsApiRepositoryProvider, savingsGoalsDiskRepositoryProvider, goalImageDiskRepositoryProvider, savingsGoalMapperProvider, goalImageMapperProvider);
    }

    /**
     * The two SavingsGoalRepository parameters are different types, so passing them in the wrong
     * order is a compile error rather than a silent mix-up.
     */
    public static SavingsGoalUseCaseFactory newInstance(SavingsGoalRepository savingsGoalRepository, app.data.repository2.SavingsGoalRepository savingsGoalRepository2, GoalImageRepository goalImageRepository, SavingsGoalMapper savingsGoalMapper, GoalImageMapper goalImageMapper) {
        return new SavingsGoalUseCaseFactory(savingsGoalRepository, savingsGoalRepository2, goalImageRepository, savingsGoalMapper, goalImageMapper);
    }

    @Override
    public SavingsGoalUseCaseFactory get() {
        // Each call builds a new SavingsGoalUseCaseFactory from whatever the five providers return
        // at that moment.
        return UseCaseFactory.newInstance(this.savingsGoalsApiRepositoryProvider.get(), this.savingsGoalsDiskRepositoryProvider.get(), this.goalImageDiskRepositoryProvider.get(), this.savingsGoalMapperProvider.get(), this.goalImageMapperProvider.get());
    }
}
