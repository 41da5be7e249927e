/*
 * Implements IndexCleaner by asking the shared FirebaseAppIndex instance to remove all of this
 * app's indexed entries whenever clearIndex is called.
 */
package app.indexing

import android.content.Context
import androidmodules.BackendConfig
import app.investments.InvestmentsFactory
import savingsgoals.factory.SavingsGoalUseCaseFactory
import com.google.firebase.appindexing.FirebaseAppIndex

class AppIndexCleaner(
    private val context: Context,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val investmentRepository: InvestmentsFactory,
    private val backendConfig: BackendConfig
) : IndexCleaner {

    override fun clearIndex() {
        FirebaseAppIndex.getInstance().removeAll()
    }
}
