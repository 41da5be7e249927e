/*
 * Request message whose descriptor starts as "*" and can be replaced with any non-null string, so
 * getDescriptor never returns null.
 */
package net.jalvovia;

public class HttpRequestImpl extends AbstractHttpMessage implements MutableHttpRequest {

    private String descriptor;

    public HttpRequestImpl() {
        super();
        this.descriptor = "*";
    }

    @Override
    public String getDescriptor() {
        return descriptor;
    }

    @Override
    public void setDescriptor(String descriptor) throws IllegalArgumentException {
        // Null is refused before assignment, so the previous descriptor stays in place.
        if (descriptor == null) {
            throw new IllegalArgumentException("http resource descriptor must not be null");
        }
        this.descriptor = descriptor;
    }

}
