/* Stand-in (Zendesk support SDK, not served): Chat, which hands out its providers once initialised with an account key. */
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private Providers providers;

    public void init(Context context, String accountKey) {
        if (providers == null) providers = new Providers();
    }

    public Providers providers() {
        return providers;
    }
}
