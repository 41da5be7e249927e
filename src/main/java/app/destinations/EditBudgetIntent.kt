/*
 * Builds the intent that opens the edit-budget activity, named by its class string, and adds one
 * boolean extra.
 */
package app.destinations

import android.content.Intent

object EditBudgetIntent : ActivityDestination {
    private const val className = "com.torrevik.budget.edit.EditBudgetActivity"
    override fun getClassName(): String {
        return className
    }

    @JvmStatic
    fun createIntent(onlyFinish: Boolean): Intent {
        val intent = createBaseIntent()
        // The caller's flag is stored under the FinishOnly key.
        intent.putExtra("com.torrevik.Budget.FinishOnly", onlyFinish)
        return intent
    }
}
