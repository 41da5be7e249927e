/*
 * Adds click handling only when a handler is given; otherwise returns the modifier unchanged.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

fun Modifier.clickableIfNotNull(
    onClick: (() -> Unit)?,
): Modifier =
    onClick?.let { clickable(onClick = it) } ?: this
