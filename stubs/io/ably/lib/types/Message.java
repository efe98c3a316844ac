package io.ably.lib.types;

/**
 * Stands in for the Ably realtime client (ably-java), which can reach no service here: an in-process message hub. Channels of every client with the same name share what is published on them (AblyRealtime.publish, which the stub server calls when an order's status changes); listeners are called on the publishing thread. Its calls throw no checked exceptions.
 * <p>
 * One message on a channel: its event name and data (here a JSON text).
 */
public class Message {

    public String name;
    public Object data;

    public Message(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
