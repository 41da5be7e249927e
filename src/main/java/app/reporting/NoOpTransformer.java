package app.reporting;

import n90.b_2;

public final class NoOpTransformer implements b_2 {
    /**
     * One shared instance; the private constructor allows no other.
     */
    public static final NoOpTransformer INSTANCE = new NoOpTransformer();

    private NoOpTransformer() {

    }
}
