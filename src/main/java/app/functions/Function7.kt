package app.functions

/**
 * Seven-argument operation. Type parameters P1 to P7 are the argument types in order, and R is the
 * result type.
 */
interface Function7<P1, P2, P3, P4, P5, P6, P7, R> : Function<R> {

	/**
	 * Represents an operation over seven entries.
	 *
	 * @param p1 The first parameter of the operation.
	 * @param p2 The second parameter of the operation.
	 * @param p3 The third parameter of the operation.
	 * @param p4 The fourth parameter of the operation.
	 * @param p5 The fifth parameter of the operation.
	 * @param p6 The sixth parameter of the operation.
	 * @param p7 The seventh parameter of the operation.
	 * @return The result of the operation.
	 */
	operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6, p7: P7): R
}
