package io.ably.lib.realtime;

import io.ably.lib.types.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the Ably realtime client (ably-java), which can reach no service here: an in-process message hub. Channels of every client with the same name share what is published on them (AblyRealtime.publish, which the stub server calls when an order's status changes); listeners are called on the publishing thread. Its calls throw no checked exceptions.
 * <p>
 * A named channel with its subscribers.
 */
public class ChannelBase {

    /**
     * Called with each message published on the channel.
     */
    public interface MessageListener {
        void onMessage(Message message);
    }

    public final String name;
    final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    ChannelBase(String name) {
        this.name = name;
    }

    public void subscribe(MessageListener listener) {
        listeners.add(listener);
    }

    public void unsubscribe() {
        listeners.clear();
    }
}
