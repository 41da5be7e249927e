/*
 * Infix helpers that run a lambda depending on nullness or a Boolean; each lambda is inlined and
 * evaluated only in its matching case.
 */
package app.common.rxutils

public inline infix fun <T : Any> T?.orElse(action: () -> T): T {
  return this ?: action()
}

public inline infix fun <T> T?.ifNull(action: () -> Unit) {
  if (this == null) {
    action()
  }
}

/**
 * Returning the receiver lets calls chain, as in flag ifTrue { a() } ifFalse { b() }.
 */
public inline infix fun Boolean.ifTrue(action: () -> Unit): Boolean {
  if (this) {
    action()
  }
  return this
}

public inline infix fun Boolean.ifFalse(action: () -> Unit) {
  if (!this) {
    action()
  }
}

public inline infix fun <T> Boolean.ifTrueOrNull(action: () -> T): T? {
  return if (this) {
    action()
  } else {
    null
  }
}
