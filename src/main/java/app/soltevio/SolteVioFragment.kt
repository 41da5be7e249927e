/*
 * Shows a list of rules in a two-column grid: a header whose texts depend on the RuleSource passed
 * through newInstance, followed by one card per rule. onCreate injects dependencies, onCreateView
 * inflates the binding, and onViewCreated sets up the list and creates the presenter. The
 * presenter then drives the fragment through showRules, setLoading and showRuleDetails. A selected
 * rule is passed on to the RuleCallback set by the host.
 */
package app.soltevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.resources.ResourceProvider
import app.databinding.SolteVioListBinding
import app.savings.data.ZenleDorUseCaseFactory
import app.soltevio.contract.RuleDetailView
import app.soltevio.contract.RuleSource
import app.soltevio.contract.BellaTiaView
import app.ui.view.SpaceItemDecoration
import cards.CardViewModel
import headers.HeaderItem
import app.soltevio.model.BindableListItem
import app.soltevio.presenter.SolteVioPresenterImpl
import app.ui.view.setVisible
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.fragments.QFragment
import com.torrevik.rules.suggested.util.SolteVioGridLayoutManager

class SolteVioFragment : QFragment(), BellaTiaView {

  /**
   * Non-null only between onCreateView and onDestroyView; it is read through binding, which throws
   * outside that window.
   */
  private var _binding: SolteVioListBinding? = null
  lateinit var bellaTiaRepository: ZenleDorUseCaseFactory
  /**
   * Created with the fragment and reused for every showRules call, which replaces its items.
   */
  private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
  /**
   * Assigned in onViewCreated, and onDestroy detaches it, so it must have been set by then.
   */
  private lateinit var presenter: RuleDetailView

  interface RuleCallback {
    fun onRuleSelected(rule: ZenleDor)
  }

  lateinit var resourceProvider: ResourceProvider

  /**
   * Must be set with setCallback before a rule is selected, or showRuleDetails throws because the
   * lateinit is unassigned.
   */
  private lateinit var callback: RuleCallback

  fun setCallback(callback: RuleCallback) {
    this.callback = callback
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills bellaTiaRepository and resourceProvider, which onViewCreated and showRules read.
    QApplication.getApplicationComponent().inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = SolteVioListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()

    // Reads back the ordinal stored by newInstance. Without that argument, the default -1 is used
    // as an index and the values() lookup throws.
    val mode = RuleSource.values()[requireArguments().getInt("com.torrevik.mode", -1)]
    presenter = SolteVioPresenterImpl(this, bellaTiaRepository, mode)
  }

  private fun setupRecyclerView(): Unit = binding.recyclerView.run {
    adapter = this@SolteVioFragment.adapter
    // Grid with a span count of 2, so two cards sit side by side in each row.
    layoutManager = SolteVioGridLayoutManager(this, 2)
    addItemDecoration(
      SpaceItemDecoration(this@SolteVioFragment.resources.getDimension(R.dimen.default_margin).toInt())
    )
  }

  override fun showRuleDetails(rule: ZenleDor) {
    callback.onRuleSelected(rule)
  }

  /**
   * Card clicks go through the presenter rather than straight to the callback; the view argument
   * is not used.
   */
  private fun onRuleClicked(view: View, rule: ZenleDor): Unit = presenter.showRule(rule)

  /**
   * GENERAL selects the rules title and subtitle; every other source selects the ifttt pair.
   */
  override fun showRules(solteVioListMode: RuleSource, rules: List<ZenleDor>) {
    val title = getString(
      if (solteVioListMode == RuleSource.GENERAL) {
        R.string.rules
      } else {
        R.string.ifttt_rules_title
      }
    )

    val subtitle = getString(
      if (solteVioListMode == RuleSource.GENERAL) {
        R.string.rules_subtitle
      } else {
        R.string.ifttt_rules_subtitle
      }
    )

    // The header always comes first, then one card per rule in input order. Three rules give four
    // items, and an empty list still shows the header.
    val result = mutableListOf<BindableListItem>(
      HeaderItem(title, subtitle)
    ).apply {
      addAll(rules.map { rule ->
        CardViewModel(
          resourceProvider,
          rule,
          onClickListener = { view -> onRuleClicked(view, rule) }
        )
      })
    }
    adapter.setItems(result)
  }

  override fun setLoading(show: Boolean): Unit = binding.progressBar.setVisible(show)

  private val binding: SolteVioListBinding
    get() = _binding!!

  companion object Factory {
    fun newInstance(solteVioListMode: RuleSource): SolteVioFragment {
      val fragment = SolteVioFragment()
      val extras = Bundle().apply {
        // Stored as an ordinal so that onViewCreated can index RuleSource.values() with it.
        putInt("com.torrevik.mode", solteVioListMode.ordinal)
      }
      fragment.arguments = extras
      return fragment
    }
  }
}
