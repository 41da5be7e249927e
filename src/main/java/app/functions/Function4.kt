package app.functions

/**
 * Four-argument operation. Type parameters P1 to P4 are the argument types in order, and R is the
 * result type.
 */
interface Function4<P1, P2, P3, P4, R> : Function<R> {

	/**
	 * Represents an operation over four entries.
	 *
	 * @param p1 The first parameter of the operation.
	 * @param p2 The second parameter of the operation.
	 * @param p3 The third parameter of the operation.
	 * @param p4 The fourth parameter of the operation.
	 * @return The result of the operation.
	 */
	operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
