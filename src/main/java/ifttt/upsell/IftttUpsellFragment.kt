/*
 * Shows an IFTTT upsell screen: a title block, a primary button and a list of four illustrated
 * items, all built from string and drawable resources in onViewCreated. The view binding exists
 * only between onCreateView and onDestroyView. The presenter lives from onCreate to onDestroy and
 * receives this fragment as its ErrorView. A button click goes to the presenter's hideLoading, and
 * showError opens the product selector screen instead of displaying an error.
 */
package ifttt.upsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.components.ButtonPrimaryCoordinator
import app.components.TitleSubCoordinator
import app.databinding.FragmentIftttUpsellBinding
import app.image2.ImageSource
import app.presenter.ErrorView
import app.presenter.LoadingView
import app.listitems.ListItemFigure0200bViewModel
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.fragments.QFragment
import com.torrevik.membership.productselector.views.ProductSelectorActivity
import ifttt.presenter.IftttUpsellPresenterImpl

class IftttUpsellFragment : QFragment(), ErrorView {

    private var binding: FragmentIftttUpsellBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because binding is null
     * then.
     */
    private val mBinding
        get() = binding!!

    /**
     * Typed as LoadingView, so only that interface's members, such as hideLoading and detachView,
     * can be reached from here.
     */
    private lateinit var presenter: LoadingView

    /**
     * Created with the fragment and outlives its views; it is attached to each new RecyclerView in
     * onViewCreated.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    companion object {
        fun newInstance(): IftttUpsellFragment {
            return IftttUpsellFragment()
        }
    }

    private fun onUpsellButtonClick(view: View?) {
        presenter.hideLoading()
    }

    /**
     * Rather than showing an error message, this starts the product selector activity.
     */
    override fun showError() {
        val intent = ProductSelectorActivity.createIntent(requireContext())
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets this fragment as its ErrorView, which is how showError gets called.
        presenter = IftttUpsellPresenterImpl(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentIftttUpsellBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // detachView runs in onDestroy, not onDestroyView, matching the presenter's creation in
        // onCreate.
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the old view hierarchy is not held after the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mBinding) {
            titleSub.coordinator =
                TitleSubCoordinator(
                    title = getString(R.string.ifttt_upsell_title),
                    subtitle = getString(R.string.ifttt_upsell_subtitle)
                )
            button.coordinator =
                ButtonPrimaryCoordinator(
                    title = getString(R.string.ifttt_upsell_button_title),
                    onClickListener = View.OnClickListener { view -> onUpsellButtonClick(view) }
                )

            with(recyclerView) {
                layoutManager = LinearLayoutManager(requireContext())
                // Qualified, because inside with(recyclerView) a bare adapter would refer to the
                // RecyclerView's own property.
                adapter = this@IftttUpsellFragment.adapter
            }
        }

        val items = listOf(
            ListItemFigure0200bViewModel(
                image = ImageSource.ResImage(drawableRes = R.drawable.ic_ifttt),
                title = getString(R.string.ifttt_upsell_item_1_title),
                subtitle = getString(R.string.ifttt_upsell_item_1_body)
            ),
            ListItemFigure0200bViewModel(
                image = ImageSource.ResImage(drawableRes = R.drawable.ic_link_ifttt),
                title = getString(R.string.ifttt_upsell_item_2_title),
                subtitle = getString(R.string.ifttt_upsell_item_2_body)
            ),
            ListItemFigure0200bViewModel(
                image = ImageSource.ResImage(drawableRes = R.drawable.ic_puzzle),
                title = getString(R.string.ifttt_upsell_item_3_title),
                subtitle = getString(R.string.ifttt_upsell_item_3_body)
            ),
            ListItemFigure0200bViewModel(
                image = ImageSource.ResImage(drawableRes = R.drawable.ic_switch),
                title = getString(R.string.ifttt_upsell_item_4_title),
                subtitle = getString(R.string.ifttt_upsell_item_4_body)
            )
        )

        // Runs on every view creation, so the four items are set again each time the view is
        // rebuilt.
        adapter.setItems(items)
    }
}
