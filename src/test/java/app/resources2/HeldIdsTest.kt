/*
 * Walks every static Int field of a set of holder classes by reflection. For each number it asks
 * the app's resources for the type and entry name the number resolves to. The test fails on the
 * first field whose number resolves to another name or type than its holder and field name
 * require.
 */
package app.resources2

import android.app.Application
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The code looks resources up through numbers of its own (ResourceIds, StringRes, ...): each number must
 * still name the resource of the same name and type (res/values/public.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeldIdsTest {

    @Test
    fun everyHeldNumberNamesItsResource() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Each holder is paired with the type its numbers must resolve to; app.ids.DrawableIds is
        // paired with animator, not drawable.
        val holders = mapOf(
            ResourceIds::class.java to "id", app.resources.ViewIds::class.java to "id", app.view.ViewIds::class.java to "id",
            StringRes::class.java to "string", app.res2.StringIds::class.java to "string",
            app.awaits.StringIds::class.java to "string", app.resources.StringIds::class.java to "string",
            DrawableIds::class.java to "drawable", app.res.DrawableIds::class.java to "drawable",
            app.awaits.DrawableIds::class.java to "drawable", app.ids.DrawableIds::class.java to "animator",
            FontIds::class.java to "font", app.ids.LayoutIds::class.java to "layout",
        )
        for ((holder, type) in holders) {
            // Only static fields of type Int are read; a static field of any other type is skipped
            // by the type test.
            for (field in holder.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.java }) {
                // getInt(null) needs no instance because the field is static.
                val id = field.getInt(null)
                // The message names holder and field. The field name must equal the entry name, so
                // a field title in a string holder must resolve to string/title.
                assertEquals("${holder.name}.${field.name}", "$type/${field.name}",
                    resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id))
            }
        }
    }
}
