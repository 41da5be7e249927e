/*
 * Lists license attributions read from a string array resource laid out as alternating title and
 * HTML text entries. onCreate binds this activity as the list view model and sets up the toolbar.
 * It then pairs the entries, sorts the pairs by title and hands them to the adapter as list items.
 */
package com.torrevik.activities.licenses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.torrevik.R
import app.listitems.ListItem0200aViewModel
import app.databinding.ActivityRecyclerBinding
import adapters.AdapterFactory
import adapters.ItemAdapter
import androidmodules.fromHtmlCompat
import app.soltevio.model.BindableListItem
import activitybase.BaseActivity
import app.list.ListViewModel
import java.util.Comparator

class AttributionsActivity : BaseActivity(), ListViewModel {

    /**
     * Created once per activity and exposed through getAdapter to meet the ListViewModel contract.
     */
    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

    override fun getAdapter(): ItemAdapter<BindableListItem> = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityRecyclerBinding>(this, R.layout.activity_recycler)
        binding.setViewModel(this)
        val toolbar: Toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        showAttributions(parseAttributions())
    }

    private fun parseAttributions(): List<List<String>> {
        val attributions = resources.getStringArray(R.array.attributions)
        // For example, 6 entries become the pairs [0,1], [2,3] and [4,5]. With 5 entries, windowed
        // without partial windows would quietly drop the last title, so an odd count fails
        // onCreate here instead.
        if (attributions.size % 2 != 0) {
            throw IllegalArgumentException("license attributions array is not divisible by 2")
        }
        return attributions
                .asSequence()
                .windowed(size = 2, step = 2, partialWindows = false)
                .sortedWith(AttributionsComparator())
                .toList()
    }

    private fun showAttributions(parsedAttributions: List<List<String>>) {
        adapter.setItems(
                parsedAttributions.map {
                    // The first entry of each pair becomes the title. The second is run through
                    // fromHtmlCompat and turned into a String with toString.
                    ListItem0200aViewModel(
                            title = it.first(),
                            subtitle = it[1].fromHtmlCompat().toString())
                })
    }

    private class AttributionsComparator : Comparator<List<String>> {
        override fun compare(left: List<String>, right: List<String>): Int {
            // Compares titles only, with case-sensitive String ordering, so "Zeta" sorts before
            // "alpha". sortedWith is stable, so pairs with equal titles keep their resource order.
            return compareValues(left.first(), right.first())
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, AttributionsActivity::class.java)
        }
    }

}
