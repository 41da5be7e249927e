package app.functional;

import org.json.JSONObject;

/**
 * Represents an operation on a single {@link JSONObject} that returns a {@link JSONObject}.
 */
public interface JsonTransformer {
    /**
     * Returns a JSONObject; whether it is the source itself or a new object is left to the
     * implementation.
     */
    JSONObject transform(JSONObject source);
}
