/*
 * Wraps one Ably realtime client that is created when the shared instance is constructed, with the
 * key chosen by environment. It builds channel names from the current session's merchant id and an
 * order id. Subscribing wraps a callback in a MessageForwarder, so each message reaches the
 * callback. unsubscribeAll removes listeners from every channel the client has opened. The static
 * instance is made when the class loads, and Companion.getInstance returns it.
 */
package app.realtime;

import core.AppSession;
import utils.ViewUtils;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.ChannelBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.Message;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RealtimeOrderChannel {

    @NotNull
    public static RealtimeOrderChannel instance = new RealtimeOrderChannel();

    @NotNull
    public static final Companion Companion = new Companion();

    @Nullable
    public AblyRealtime client;

    public RealtimeOrderChannel() {
        // ViewUtils.isSecondaryEnvironment() picks which of the two key strings the client is
        // configured with.
        client = new AblyRealtime(
                ViewUtils.isSecondaryEnvironment()
                        ? new ClientOptions("ABLY_API_KEY_SECONDARY")
                        : new ClientOptions("ABLY_API_KEY_PRIMARY")
        );
    }

    @NotNull
    public String driverAssignChannel(@NotNull String orderId) {
        // With merchant id "m1" and order "42", the name is
        // "solo:merchant-m1:order-42:driver:assign". The merchant id is read from the session on
        // every call.
        return String.format("solo:merchant-%s:order-%s:driver:assign", Arrays.copyOf(new Object[]{AppSession.getInstance().getMerchant().getId(), orderId}, 2));
    }

    /**
     * If the client, its channel map or the channel is null, the call returns without subscribing.
     * Each call registers a new forwarder object.
     */
    public void subscribe(@NotNull String channelName, @NotNull Function1<? super Message, Unit> onMessageReceived) {
        AblyRealtime client = this.client;
        if (client != null) {
            AblyRealtime.Channels channelMap = client.channels;
            if (channelMap != null) {
                Channel channel = channelMap.get(channelName);
                if (channel != null) {
                    MessageForwarder forwarder = new MessageForwarder(onMessageReceived);
                    // Register the listener; subscribing attaches the channel.
                    channel.subscribe(forwarder);
                }
            }
        }
    }

    public void subscribeOrderUpdates(@NotNull String orderId, @NotNull Function1<? super Message, Unit> onMessageReceived) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        // With merchant id "m1" and order "42", this gives "solo:merchant-m1:order-42:update".
        String channel = String.format("solo:merchant-%s:order-%s:update", Arrays.copyOf(new Object[]{AppSession.getInstance().getMerchant().getId(), orderId}, 2));
        Intrinsics.checkNotNullExpressionValue(channel, "format(format, *args)");
        subscribe(channel, onMessageReceived);
    }

    /**
     * Unsubscribes every channel in the client's map; a null client, map or value set makes this a
     * no-op.
     */
    public void unsubscribeAll() {
        AblyRealtime client = this.client;
        if (client != null) {
            AbstractMap channelMap = client.channels;
            if (channelMap != null) {
                Iterable channels = channelMap.values();
                if (channels != null) {
                    Iterator iterator = channels.iterator();
                    for (; iterator.hasNext(); ) {
                        ((ChannelBase)iterator.next()).unsubscribe();
                    }
                }
            }
        }
    }

    /**
     * The lock is the Companion object. It covers only the read of the static field, which is not
     * final and can be reassigned by any code.
     */
    public static final class Companion {
        @NotNull
        public final RealtimeOrderChannel getInstance() {
            Object object;
            synchronized (this) {
                object = instance;
            }
            return (RealtimeOrderChannel) object;
        }
    }
}
