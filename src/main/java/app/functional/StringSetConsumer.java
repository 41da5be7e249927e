package app.functional;

import java.util.Set;

/**
 * Simple interface that accepts a single {@link Set} of {@link String} values.
 */
public interface StringSetConsumer {
    /**
     * Takes the whole set in one call rather than one string at a time.
     */
    void accept(Set<String> value);
}
