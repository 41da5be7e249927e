package net.jalvovia;

import java.util.Iterator;

/**
 * Read-only view of an HTTP message: headers looked up by name plus a raw body. Setters live in
 * MutableHttpMessage, so code given only this type cannot change the message through it.
 */
public interface HttpMessage {

    /**
     * Returns a boolean indicating if this message has a header
     * named <i>name</i>.
     *
     * @param name the name of the header key
     * @return true if this message has a header named <i>name</i>, false
     * otherwise
     */
    boolean containsHeader(String name);


    /**
     * Returns an iterator over the <i>Strings</i> that
     * represent all the names of the headers
     * this message has.
     *
     * @return an iterator over the <i>Strings</i> that
     * represent all the names of the headers
     * this message has
     */
    Iterator<String> headerNames();

    /**
     * Returns the associated body of this
     * message.
     *
     * @return the associated body of this
     * message
     */
    byte[] getBody();

    /**
     * Returns a {@code String} representing
     * the value of the header, {@code headerName}.
     *
     * @return a {@code String} representing
     * the value of the
     * header, {@code headerName}
     */
    String getHeader(String headerName);

}
