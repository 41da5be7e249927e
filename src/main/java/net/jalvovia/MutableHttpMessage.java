package net.jalvovia;

/**
 * Adds setters to HttpMessage. Header names are case-insensitive, so putting a differently cased
 * name replaces the earlier value.
 */
public interface MutableHttpMessage extends HttpMessage {

    /**
     * Associates the given body
     * with this message.
     *
     * @param body the body to be
     *             associated.
     */
    void setBody(byte[] body);

    /**
     * Inserts a header field with the specified name and
     * the specified value. If there is already a header
     * with this name, the old value is replaced by the
     * specified value.
     * <p>
     * <p> Note that HTTP header field names are case-insensitive.
     *
     * @param name  the header key
     * @param value the header value
     */
    void put(String name, String value);

}
