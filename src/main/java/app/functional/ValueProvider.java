/*
 * Supplies a value of type T on request through get.
 */
package app.functional;

public interface ValueProvider<T> {
    T get();
}
