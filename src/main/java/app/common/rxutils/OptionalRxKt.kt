package app.common.rxutils

import app.common.Optional
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Empty values are dropped instead of emitted, so downstream only sees present values.
 */
fun <T : Any> Flowable<Optional<T>>.filterPresentFlowable(): Flowable<T> {
  return filter { it.isPresent }.map { it.getValue() }
}

fun <T : Any> Observable<Optional<T>>.filterPresent(): Observable<T> {
  return filter { it.isPresent }.map { it.getValue() }
}
