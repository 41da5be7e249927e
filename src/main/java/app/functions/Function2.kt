/*
 * Two-argument function type whose invoke operator lets an instance be called as f(a, b).
 */
package app.functions

interface Function2<P1, P2, R> : Function<R> {
	operator fun invoke(p1: P1, p2: P2): R
}
