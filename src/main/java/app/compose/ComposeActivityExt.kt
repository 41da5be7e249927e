package app.compose

import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

import androidx.savedstate.ViewTreeSavedStateRegistryOwner

/**
 * One shared instance for every call; the new view wraps its content in both directions.
 */
private val wrapContentParams =
    ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

/**
 * Sets [content] as the content of the activity, reusing a compose view that is already
 * the first child of the content view.
 *
 * @param parent The parent composition context, or null.
 * @param content The composable content of the activity.
 */
fun ComponentActivity.setComposeContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit
) {
  // Only the first child of the content view is reused, and only if it is a ComposeView; otherwise
  // setContentView replaces the content.
  val existingComposeView =
      window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
          as? ComposeView
  if (existingComposeView != null)
      with(existingComposeView) {
        setParentCompositionContext(parent)
        setContent(content)
      }
  else
      ComposeView(this).apply {
            setParentCompositionContext(parent)
            setContent(content)
          }
          .also {
            ensureViewTreeOwners()
            setContentView(it, wrapContentParams)
          }
}

private fun ComponentActivity.ensureViewTreeOwners() {
  // Set the view tree owners before setting the content view so that the inflation process
  // and attach listeners will see them already present
  val decorView = window.decorView
  // Each owner is set only when missing, so one already on the decor view is kept.
  if (decorView.findViewTreeLifecycleOwner() == null) {
    decorView.setViewTreeLifecycleOwner(this)
  }
  if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
    ViewTreeViewModelStoreOwner.set(decorView, this)
  }
  if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
    ViewTreeSavedStateRegistryOwner.set(decorView, this)
  }
}
