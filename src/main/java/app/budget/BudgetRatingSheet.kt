/*
 * Shows a bottom sheet for rating one budget period. The init block injects syriTiaRepository,
 * inflates the layout and then builds a SyriTiaPresenter over this view. The three rating methods
 * each send a fixed value for periodId through that presenter. When the view receives
 * onSpendingUpdated, it runs the caller's callback and then closes the sheet.
 */
package app.budget

import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.budget.databinding.BudgetBinding
import app.component.DelegatingBottomSheetDialog
import app.spending.SyriTiaPresenter
import app.spending.SyriTiaView
import app.syritia.SyriTiaRatingFactory
import activitybase.BaseActivity
import budget.injection.injectBudgetSheet
import com.torrevik.QApplication
import com.torrevik.R
import javax.inject.Inject

/**
 * periodId is attached to every rating sent, and callback runs once for each onSpendingUpdated the
 * sheet receives.
 */
class BudgetRatingSheet(
    qActivity: BaseActivity,
    private val periodId: String,
    text: String,
    private val callback: () -> Unit
) : DelegatingBottomSheetDialog(qActivity, qActivity), SyriTiaView {

    @Inject
    lateinit var syriTiaRepository: SyriTiaRatingFactory

    private var presenter: SyriTiaPresenter

    // Binds views to xml property values
    init {
        // Injection has to run before the presenter is built below, because
        // syriTiaRepository is lateinit and reading it earlier throws.
        injectBudgetSheet(QApplication.applicationComponent)
        DataBindingUtil.inflate<BudgetBinding>(
            qActivity.layoutInflater,
            R.layout.fragment_budget_rating_bottom_sheet,
            null,
            false
        ).run {
            // Setting this sheet as the binding's view model lets the layout's bindings reach the
            // sheet's public methods.
            setViewModel(this@BudgetRatingSheet)
            captionText.text = text
            fabEdit.scaleType = ImageView.ScaleType.CENTER
            fabAdd.scaleType = ImageView.ScaleType.CENTER
            fabCancel.scaleType = ImageView.ScaleType.CENTER
            setContentView(root)
        }

        // The presenter is built last, once injection has filled syriTiaRepository.
        presenter = SyriTiaPresenter(this, syriTiaRepository)
    }

    fun submit() {
        // Only detaches the presenter: it sends no rating and does not close the sheet.
        presenter.detachView()
    }

    fun decreaseRating() {
        // Decrease, increase and reset send -100, 100 and 0 for the same periodId.
        presenter.submitSyriTiaRating(periodId, -100)
    }

    fun increaseRating() {
        presenter.submitSyriTiaRating(periodId, 100)
    }

    fun resetRating() {
        presenter.submitSyriTiaRating(periodId, 0)
    }

    /**
     * The callback runs before dismiss(), so the caller reacts while the sheet is still showing.
     */
    override fun onSpendingUpdated() {
        callback.invoke()
        dismiss()
    }
}
