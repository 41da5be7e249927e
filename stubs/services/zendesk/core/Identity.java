/* Stand-in (Zendesk support SDK, not served): who the support screens act for. */
package zendesk.core;

public interface Identity {
}
