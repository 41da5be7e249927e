/*
 * Eight-parameter function type with result R; it adds no members to Function.
 */
package app.functions

interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>
