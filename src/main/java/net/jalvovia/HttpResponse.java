/*
 * Adds a content type to HttpMessage; HttpResponseImpl returns null until it is set.
 */
package net.jalvovia;

public interface HttpResponse extends HttpMessage {

    String getContentType();

}
