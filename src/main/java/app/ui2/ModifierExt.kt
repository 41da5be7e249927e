package app.ui2

import app.gesture.clickable
import app.modifier.UiModifier

/**
 * Returns the receiver unchanged when onClick is null, so no click handling is added.
 */
fun UiModifier.clickableIfNotNull(
    onClick: (() -> Unit)?,
): UiModifier =
    onClick?.let { clickable(onClick = it) } ?: this
