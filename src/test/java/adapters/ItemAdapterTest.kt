package adapters

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.soltevio.model.BindableListItem
import app.viewmodel.DividerLineViewModel
import app.viewmodel.FlatButtonViewModel
import com.torrevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A list section replaced through setItems reaches the adapter as the rows that changed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemAdapterTest {

    @Test
    fun adapterFollowsTheChangesOfItsDiffList() {
        val section = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
        val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
        adapter.setItems(section)
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "inserted $positionStart $itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "removed $positionStart $itemCount"
            }
        })
        val divider = DividerLineViewModel()
        val button = FlatButtonViewModel("Done", null)

        section.setItems(listOf(divider, button))
        assertEquals(2, adapter.itemCount)
        assertEquals(R.layout.viewmodel_divider_line, adapter.getItemViewType(0))
        assertEquals(R.layout.viewmodel_flat_button, adapter.getItemViewType(1))

        section.setItems(listOf(button))
        assertEquals(listOf("inserted 0 2", "removed 0 1"), events)
        assertEquals(1, adapter.itemCount)
        assertEquals(R.layout.viewmodel_flat_button, adapter.getItemViewType(0))
    }
}
