package app.compose

import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.j0_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.o0_2

import d0.i_2
import d0.m_2

import p3.d_2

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
    parent: m_2? = null,
    content: (i_2, Int) -> Unit
) {
  // Only the first child of the content view is reused, and only if it is a j0_2; otherwise
  // setContentView replaces the content.
  val existingComposeView =
      window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
          as? j0_2
  if (existingComposeView != null)
      with(existingComposeView) {
        setParentCompositionContext(parent)
        setContent(content)
      }
  else
      j0_2(this).apply {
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
  if (n0_2.a(decorView) == null) {
    n0_2.b(decorView, this)
  }
  if (o0_2.a(decorView) == null) {
    o0_2.b(decorView, this)
  }
  if (d_2.a(decorView) == null) {
    d_2.b(decorView, this)
  }
}
