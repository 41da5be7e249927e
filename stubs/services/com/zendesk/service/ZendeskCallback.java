/* Stand-in (Zendesk support SDK, not served): the result callback of the Chat providers. */
package com.zendesk.service;

public interface ZendeskCallback<T> {
    void onSuccess(T result);
}
