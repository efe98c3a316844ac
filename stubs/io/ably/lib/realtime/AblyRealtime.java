package io.ably.lib.realtime;

import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.Message;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the Ably realtime client (ably-java), which can reach no service here: an in-process message hub. Channels of every client with the same name share what is published on them (AblyRealtime.publish, which the stub server calls when an order's status changes); listeners are called on the publishing thread. Its calls throw no checked exceptions.
 */
public class AblyRealtime {

    private static final Set<AblyRealtime> CLIENTS = ConcurrentHashMap.newKeySet();

    /**
     * The client's channels by name; get(name) makes the channel on first use.
     */
    public static final class Channels extends ConcurrentHashMap<String, Channel> {

        public Channel get(String name) {
            return computeIfAbsent(name, Channel::new);
        }
    }

    public final ClientOptions options;
    public final Channels channels = new Channels();

    public AblyRealtime(ClientOptions options) {
        this.options = options;
        CLIENTS.add(this);
    }

    /**
     * Delivers the message to every subscriber of the channels with this name.
     */
    public static void publish(String channelName, Message message) {
        for (AblyRealtime client : CLIENTS) {
            Channel channel = client.channels.getOrDefault(channelName, null);
            if (channel != null) {
                for (ChannelBase.MessageListener listener : channel.listeners) {
                    listener.onMessage(message);
                }
            }
        }
    }
}
