/*
 * Dagger factory that builds an InvestmentUseCaseFactory from seven providers: four repositories
 * and three mappers. The constructor only keeps the providers. Each get call asks every provider
 * for an instance and passes the results to newInstance in constructor order, so every call builds
 * a new InvestmentUseCaseFactory.
 */
package app.di.factories;

import app.data.repository2.GoalImageRepository;
import app.data.repository2.InvestPortfolioRepository;
import app.data.repository2.InvestmentGoalRepository;
import app.mapper.GoalImageMapper;
import app.mapper.InvestPortfolioMapper;
import app.mapper.InvestmentGoalMapper;
import app.repository.InvestmentRepository;

public final class ViewModelFactory
implements dagger.internal.Factory<InvestmentUseCaseFactory> {
    /**
     * By type, budgetProvider supplies the InvestmentRepository, pageProvider the goal repository,
     * listProvider the portfolio repository, itemProvider the goal image repository, and
     * summaryProvider, detailProvider and statProvider the three mappers.
     */
    private final javax.inject.Provider<InvestmentRepository> budgetProvider;
    private final javax.inject.Provider<InvestmentGoalRepository> pageProvider;
    private final javax.inject.Provider<InvestPortfolioRepository> listProvider;
    private final javax.inject.Provider<GoalImageRepository> itemProvider;
    private final javax.inject.Provider<InvestmentGoalMapper> summaryProvider;
    private final javax.inject.Provider<InvestPortfolioMapper> detailProvider;
    private final javax.inject.Provider<GoalImageMapper> statProvider;

    public ViewModelFactory(javax.inject.Provider<InvestmentRepository> budgetProvider, javax.inject.Provider<InvestmentGoalRepository> pageProvider, javax.inject.Provider<InvestPortfolioRepository> listProvider, javax.inject.Provider<GoalImageRepository> itemProvider, javax.inject.Provider<InvestmentGoalMapper> summaryProvider, javax.inject.Provider<InvestPortfolioMapper> detailProvider, javax.inject.Provider<GoalImageMapper> statProvider) {
        this.budgetProvider = budgetProvider;
        this.pageProvider = pageProvider;
        this.listProvider = listProvider;
        this.itemProvider = itemProvider;
        this.summaryProvider = summaryProvider;
        this.detailProvider = detailProvider;
        this.statProvider = statProvider;
    }

    /**
     * Equivalent to the constructor: the providers are stored, not called.
     */
    public static ViewModelFactory create(javax.inject.Provider<InvestmentRepository> budgetProvider, javax.inject.Provider<InvestmentGoalRepository> pageProvider, javax.inject.Provider<InvestPortfolioRepository> listProvider, javax.inject.Provider<GoalImageRepository> itemProvider, javax.inject.Provider<InvestmentGoalMapper> summaryProvider, javax.inject.Provider<InvestPortfolioMapper> detailProvider, javax.inject.Provider<GoalImageMapper> statProvider) {
        return new ViewModelFactory(budgetProvider, pageProvider, listProvider, itemProvider, summaryProvider, detailProvider, statProvider);
    }

    /**
     * Builds the use case factory directly from ready instances, with the same argument order that
     * get uses.
     */
    public static InvestmentUseCaseFactory newInstance(InvestmentRepository investmentRepository, InvestmentGoalRepository investmentGoalRepository, InvestPortfolioRepository investPortfolioRepository, GoalImageRepository goalImageRepository, InvestmentGoalMapper investmentGoalMapper, InvestPortfolioMapper investPortfolioMapper, GoalImageMapper goalImageMapper) {
        return new InvestmentUseCaseFactory(investmentRepository, investmentGoalRepository, investPortfolioRepository, goalImageRepository, investmentGoalMapper, investPortfolioMapper, goalImageMapper);
    }

    @Override
    public InvestmentUseCaseFactory get() {
        // Providers are resolved in field order on every call, so a provider that creates
        // instances yields new dependencies each time.
        return ViewModelFactory.newInstance(this.budgetProvider.get(), this.pageProvider.get(), this.listProvider.get(), this.itemProvider.get(), this.summaryProvider.get(), this.detailProvider.get(), this.statProvider.get());
    }
}
