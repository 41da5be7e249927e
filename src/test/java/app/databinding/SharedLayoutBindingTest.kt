package app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import app.ui.bindings.SearchAreaBinding
import com.torrevik.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shared layouts carry the tags and ids that their generated bindings map their views by. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedLayoutBindingTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    )

    @Test
    fun bindingsFindTheirViewsInTheirLayouts() {
        val mapRoot = inflater.inflate(R.layout.activity_maps, null)
        val search = SearchAreaBinding(null, mapRoot)
        assertSame(mapRoot.findViewById(R.id.search_this_area_button), search.actionButton)
        assertSame(mapRoot.findViewById(R.id.progress_bar), search.progressBar)
        assertSame(mapRoot, search.root)
        assertTrue(mapRoot.tag == null)

        val toolbarRoot = inflater.inflate(R.layout.toolbar, null)
        val toolbar = ToolbarBinding2(null, toolbarRoot)
        assertSame(toolbarRoot as Toolbar, toolbar.toolbar)
        assertNotNull(toolbar.root)
    }
}
