package app.reporting;

import rx.functions.Action1;

public final class NoOpTransformer implements Action1<Object> {
    /**
     * One shared instance; the private constructor allows no other.
     */
    public static final NoOpTransformer INSTANCE = new NoOpTransformer();

    private NoOpTransformer() {

    }

    /**
     * The values a reported task emits are not looked at.
     */
    @Override
    public void call(Object value) {
    }
}
