package app.common.rxutils

import app.common.Optional
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Empty values are dropped instead of emitted, so downstream only sees present values, never null,
 * also from an Optional of a nullable type.
 */
fun <T> Flowable<Optional<T>>.filterPresentFlowable(): Flowable<T & Any> {
  return filter { it.isPresent }.map { it.getValue() }
}

fun <T> Observable<Optional<T>>.filterPresent(): Observable<T & Any> {
  return filter { it.isPresent }.map { it.getValue() }
}
