/* Stand-in (Zendesk support SDK, not served): an identity given by a JWT that the app's backend issued. */
package zendesk.core;

public final class JwtIdentity implements Identity {

    private final String jwtUserIdentifier;

    public JwtIdentity(String jwtUserIdentifier) {
        this.jwtUserIdentifier = jwtUserIdentifier;
    }

}
