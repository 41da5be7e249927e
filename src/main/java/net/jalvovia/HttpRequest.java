/*
 * Adds a descriptor string to HttpMessage; HttpRequestImpl starts it at "*".
 */
package net.jalvovia;

public interface HttpRequest extends HttpMessage {

    String getDescriptor();

}
