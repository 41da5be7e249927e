/*
 * Write side of HttpRequest; HttpRequestImpl's setter rejects a null descriptor.
 */
package net.jalvovia;

public interface MutableHttpRequest extends MutableHttpMessage, HttpRequest {

    void setDescriptor(final String name);

}
