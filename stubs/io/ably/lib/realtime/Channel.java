package io.ably.lib.realtime;

/**
 * Stands in for the Ably realtime client (ably-java), which can reach no service here: an in-process message hub. Channels of every client with the same name share what is published on them (AblyRealtime.publish, which the stub server calls when an order's status changes); listeners are called on the publishing thread. Its calls throw no checked exceptions.
 * <p>
 * A realtime channel.
 */
public class Channel extends ChannelBase {

    Channel(String name) {
        super(name);
    }
}
