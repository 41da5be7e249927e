/*
 * Dagger module that provides a BudgetOverviewMapper built from the ResourceProvider. The provider
 * has no scope annotation, so each injection gets a new mapper.
 */
package budget.injection

import budget.overview.BudgetOverviewMapper
import dagger.Module
import dagger.Provides
import app.resources.ResourceProvider

@Module
class BudgetModule {
    @Provides
    fun provideBudgetResources(resourceProvider: ResourceProvider) = BudgetOverviewMapper(resourceProvider)
}
