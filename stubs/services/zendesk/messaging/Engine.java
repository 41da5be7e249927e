/* Stand-in (Zendesk support SDK, not served): a conversation engine that the messaging screen runs. */
package zendesk.messaging;

public interface Engine {
    String getId();
}
