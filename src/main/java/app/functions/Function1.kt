package app.functions

/**
 * One-argument operation that can be called directly as instance(p1).
 */
interface Function1<P1, R> : Function<R> {

	/**
	 * Represents an operation over a single entry.
	 *
	 * @param p1 The first parameter of the operation.
	 * @return The result of the operation.
	 */
	operator fun invoke(p1: P1): R
}
