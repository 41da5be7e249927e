/*
 * Write side of HttpResponse, setting the status code and the content type that getContentType
 * returns.
 */
package net.jalvovia;

public interface MutableHttpResponse extends MutableHttpMessage, HttpResponse {

    void setStatusCode(short status);

    void setContentType(String mimeType);

}
