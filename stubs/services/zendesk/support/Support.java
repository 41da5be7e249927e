/* Stand-in (Zendesk support SDK, not served): the Support module, set up on an initialised Zendesk. */
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public void init(Zendesk zendesk) {
        if (!zendesk.isInitialized()) {
            throw new IllegalStateException("Zendesk must be initialised before Support");
        }
        this.zendesk = zendesk;
    }

}
