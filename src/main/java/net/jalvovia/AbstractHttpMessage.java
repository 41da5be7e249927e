/*
 * Holds an HTTP body and headers for HttpRequestImpl and HttpResponseImpl, with header names
 * matched without regard to case.
 */
package net.jalvovia;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class AbstractHttpMessage implements MutableHttpMessage {

    private byte[] body;
    private TreeMap<String, String> headers;

    public AbstractHttpMessage() {
        // With this comparator, "Content-Type" and "content-type" map to one entry. put replaces
        // the value but keeps the spelling under which the name was first stored.
        this.headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    @Override
    public boolean containsHeader(String name) {
        return headers.containsKey(name);
    }

    @Override
    public Iterator<String> headerNames() {
        return Collections.unmodifiableSet(headers.keySet()).iterator();
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    public String getHeader(String name) {
        String headerValue = headers.get(name);
        // A missing header comes back as "", so only containsHeader can tell a missing header from
        // one set to "".
        return headerValue == null ? "" : headerValue;
    }

    @Override
    public void put(String name, String value) {
        this.headers.put(name, value);
    }

}
