package app.functional;

/**
 * Maps between {@link String} values and their indexes.
 */
public interface StringIndex {
    /**
     * @param index the index of the {@link String} that will be returned
     * @return The {@link String} at the specified index
     */
    String nameAt(int index);

    /**
     * @param value the value that might be in this index
     * @return whether the specified {@link String} is contained
     */
    boolean contains(String value);

    /**
     * @param value the value to be searched
     * @return the index of the specified {@link String}
     */
    int indexOf(String value);
}
