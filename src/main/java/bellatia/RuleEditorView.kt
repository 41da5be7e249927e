/*
 * Declares the editor-side rule operations: choosing bank type and goals, setting filter values
 * and requesting suggestions by filter position, then saving, deleting or leaving.
 */
package bellatia

import app.awaits.BasePresenter
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.ifttt.IftttToken
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor

interface RuleEditorView : BasePresenter {

    fun setAvailableBankType(bankType: ZenleDor.AvailableBankType)

    fun selectGoals(goalList: List<Goal>)

    fun loadSuggestions(position: Int, filter: Filter)

    fun saveRule()

    fun deleteRuleWithConfirmation()

    fun onBackPressed()

    /**
     * Both token getters declare InterruptedException, so Java callers must handle it, and either
     * may return null.
     */
    @Throws(InterruptedException::class)
    fun getAccessToken(): String?

    @Throws(InterruptedException::class)
    fun fetchIftttToken(): IftttToken?

    fun setFilterValue(position: Int, value: String, description: String?)
}
