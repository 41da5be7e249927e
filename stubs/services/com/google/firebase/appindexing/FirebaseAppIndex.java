/*
 * Stand-in (Firebase App Indexing, not served): the app's entries for on-device search, kept in memory by
 * url. Nothing reads the index on this host, as no device search runs here.
 */
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseAppIndex {

    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    private final Map<String, Indexable> entries = new LinkedHashMap<>();

    private FirebaseAppIndex() {
    }

    public static FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> update(Indexable... indexables) {
        for (Indexable indexable : indexables) entries.put(indexable.url, indexable);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> remove(String... urls) {
        for (String url : urls) entries.remove(url);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> removeAll() {
        entries.clear();
        return Tasks.forResult(null);
    }
}
