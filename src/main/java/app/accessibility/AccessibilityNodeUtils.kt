/*
 * Fills Android accessibility collection data for Compose semantics nodes so screen readers can
 * announce list sizes and positions. applyCollectionInfo describes a container and
 * applyCollectionItemInfo describes one child. Both prefer an explicit CollectionInfo or
 * CollectionItemInfo. Otherwise they treat the children of a SelectableGroup that carry Selected
 * as a single row or column. isLinearArrangement picks row or column from the distances between
 * item centers, and both methods filter the children the same way, so a container's shape and its
 * items' indices agree.
 */
package app.accessibility

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import kotlin.math.abs

// True when the items are spread out more horizontally than vertically.
private fun isLinearArrangement(items: List<SemanticsNode>): Boolean {
  // Zero or one item counts as a row.
  if (items.size < 2) return true

  // Each neighbouring pair adds its absolute center distance on each axis, so items centered at
  // (0,0), (100,0) and (200,5) give (100,0) + (100,5) = (200,5).
  val deltas = items.zipWithNext { a, b ->
    val centerA = a.boundsInRoot.center
    val centerB = b.boundsInRoot.center
    Offset(abs(centerA.x - centerB.x), abs(centerA.y - centerB.y))
  }
  val (spanX, spanY) = if (deltas.size == 1) deltas.first() else deltas.reduce { sum, delta -> sum + delta }

  // Equal spans count as vertical; in the example 5 < 200, so the items form a row.
  return spanY < spanX
}

fun SemanticsNode.isCollection(): Boolean =
    config.getOrNull(SemanticsProperties.CollectionInfo) != null ||
        config.getOrNull(SemanticsProperties.SelectableGroup) != null

/**
 * A negative count on either axis marks a collection whose size is not fully known, and its items
 * get no position derived from the children.
 */
private fun CollectionInfo.isLazyCollection(): Boolean = rowCount < 0 || columnCount < 0

fun applyCollectionInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
  // An explicit CollectionInfo wins and nothing is derived from the children.
  node.config.getOrNull(SemanticsProperties.CollectionInfo)?.let {
    info.setCollectionInfo(it.toCollectionInfo())
    return
  }

  val selectables = mutableListOf<SemanticsNode>()
  if (node.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
    node.children.forEach {
      if (it.config.contains(SemanticsProperties.Selected)) selectables.add(it)
    }
  }

  // Linear means one row with one column per item; otherwise there is one column with a row per
  // item, so three stacked choices give 3 rows and 1 column.
  if (selectables.isNotEmpty()) {
    val isLinear = isLinearArrangement(selectables)
    info.setCollectionInfo(CollectionInfoCompat.obtain(
        if (isLinear) 1 else selectables.size,
        if (isLinear) selectables.size else 1,
        false, 0
    ))
  }
}


fun applyCollectionItemInfo(
  node: SemanticsNode,
  info: AccessibilityNodeInfoCompat
) {
  // If the parent is a selectable group, the value set further down can replace this one.
  node.config.getOrNull(SemanticsProperties.CollectionItemInfo)?.let {
    info.setCollectionItemInfo(it.toCollectionItemInfo(node))
  }

  val collectionNode = node.parent ?: return

  if (collectionNode.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
    val collectionInfo = collectionNode.config.getOrNull(SemanticsProperties.CollectionInfo)
    // Only children that carry Selected, in a group without a lazy CollectionInfo, get a derived
    // position.
    if (collectionInfo?.isLazyCollection() == true ||
        !node.config.contains(SemanticsProperties.Selected)
    ) return

    val selectables = collectionNode.children.filter { it.config.contains(SemanticsProperties.Selected) }
    if (selectables.isNotEmpty()) {
      val isLinear = isLinearArrangement(selectables)

      // The index counts only selectable siblings, so it matches the size from
      // applyCollectionInfo; in a row, the third selectable gets row 0, column 2.
      selectables.forEachIndexed { index, item ->
        if (item.id == node.id) {
          val collectionItemInfo = CollectionItemInfoCompat.obtain(
              if (isLinear) 0 else index, 1,
              if (isLinear) index else 0, 1, false,
              item.config.getOrElse(SemanticsProperties.Selected) { false }
          )
          if (collectionItemInfo != null) {
            info.setCollectionItemInfo(collectionItemInfo)
          }
        }
      }

    }
  }
}

private fun CollectionInfo.toCollectionInfo(): CollectionInfoCompat = CollectionInfoCompat.obtain(rowCount, columnCount, false, 0)

private fun CollectionItemInfo.toCollectionItemInfo(itemNode: SemanticsNode): CollectionItemInfoCompat = CollectionItemInfoCompat.obtain(
    rowIndex,
    rowSpan,
    columnIndex,
    columnSpan,
    false,
    itemNode.config.getOrElse(SemanticsProperties.Selected) { false }
)
