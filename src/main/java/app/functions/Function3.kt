package app.functions

/**
 * Three-argument operation that can be called as instance(p1, p2, p3).
 */
interface Function3<P1, P2, P3, R> : Function<R> {

	/**
	 * Represents an operation over three entries.
	 *
	 * @param p1 The first parameter of the operation.
	 * @param p2 The second parameter of the operation.
	 * @param p3 The third parameter of the operation.
	 * @return The result of the operation.
	 */
	operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
