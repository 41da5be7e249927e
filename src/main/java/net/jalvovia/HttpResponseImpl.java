/*
 * Response message that keeps a status code and a content type alongside the body and headers.
 * They stay at zero and null until their setters run.
 */
package net.jalvovia;

public class HttpResponseImpl extends AbstractHttpMessage implements MutableHttpResponse {

    private short statusCode;
    private String contentType;

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public void setStatusCode(short status) {
        this.statusCode = status;
    }

    @Override
    public void setContentType(String mimeType) {
        this.contentType = mimeType;
    }
}
