/*
 * Shows the details of a single check as rows in a recycler list. onCreate reads the check id from
 * the intent and binds the layout with this activity as its list view model. It then builds a
 * CheckDetailPresenter around this activity and the injected factory and asks it to load that id.
 * showCheck, the view callback, turns a Check into rows and hands them to the shared adapter.
 * onDestroy detaches the view from the presenter.
 */
package com.torrevik.activities.check.details

import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.dralevex.DalteTroFactory
import app.databinding.ActivityRecyclerBinding
import app.vellara.CheckDetailContract
import app.vellara.CheckDetailPresenter
import app.vellara.CheckDetailView
import checkviewmodels.GoalViewModel
import checkviewmodels.InfoViewModel
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Check
import app.common.rxutils.formatDollarsOption
import javax.inject.Inject
import app.soltevio.model.BindableListItem
import app.list.ListViewModel
import app.viewmodel.TitleSubtitleViewModel

class CheckDetailsActivity : BaseActivity(), CheckDetailView, ListViewModel {

  @Inject lateinit var dalteTroRepository: DalteTroFactory

  companion object {
    /**
     * The extra key must match the one read in onCreate, or the id arrives as the default 0.
     */
    fun createIntent(context: Context, checkId: Long) =
      Intent(context, CheckDetailsActivity::class.java).apply {
        putExtra("com.torrevik.check.CheckId", checkId)
      }
  }

  private lateinit var presenter: CheckDetailContract
  private var checkId: Long = 0

  /**
   * Created when the activity is constructed, so getAdapter returns this same instance to the
   * binding before showCheck has filled it.
   */
  private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

  override fun getAdapter() = adapter

  override fun showCheck(check: Check) {
    val title = getString(R.string.check_details_title, check.recipient.displayTitle)
    setToolbarTitle(title)

    val walletViewModel = GoalViewModel(this, check)

    val amountViewModel = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
        .setTitle(R.string.amount)
        .setSubtitle(formatDollarsOption(check.amount, true))
        .build()

    val recipientInfoViewModel = InfoViewModel(check.recipient)

    // Rows appear in a fixed order: goal, amount and recipient info, then the memo last when there
    // is one.
    val items = ArrayList<BindableListItem>()
    items.add(walletViewModel)
    items.add(amountViewModel)
    items.add(recipientInfoViewModel)

    // An empty memo adds no row, so such a check shows three rows instead of four.
    if (check.memo.isNotEmpty()) {
      val memoViewModel = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
          .setTitle(R.string.memo_title)
          .setSubtitle(check.memo)
          .build()
      items += memoViewModel
    }

    adapter.setItems(items)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before the presenter is built below, because dalteTroRepository is lateinit and
    // reading it earlier throws.
    QApplication.applicationComponent.inject(this)

    // A missing extra yields 0, and that 0 is passed unchanged to loadCheck.
    checkId = intent.getLongExtra("com.torrevik.check.CheckId", 0)

    val binding: ActivityRecyclerBinding = DataBindingUtil.setContentView(this,
        R.layout.activity_recycler)
    // The activity can be its own view model because it implements ListViewModel, whose getAdapter
    // supplies the adapter above.
    binding.setViewModel(this)

    val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
    binding.recyclerView.addItemDecoration(dividerItemDecoration)

    setupToolbar(binding.toolbar.toolbar)

    presenter = CheckDetailPresenter(this, dalteTroRepository)
    presenter.loadCheck(checkId)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Runs after super.onDestroy, so the presenter stops referring to a destroyed view.
    presenter.detachView()
  }
}
