package app.realtime;

import core.AppSession;
import app.util.TranslationUtils;
import a8.ViewUtils;

import fq.c0_2;

import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.Message;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rq.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class RealtimeOrderChannel {

    @NotNull
    public static RealtimeOrderChannel instance = new RealtimeOrderChannel();

    @NotNull
    public static final Companion Companion = new Companion();

    @Nullable
    public kn.a_2 client;

    /**
     * Each instance picks its options once: the secondary key when ViewUtils reports the secondary
     * environment, the primary key otherwise.
     */
    public RealtimeOrderChannel() {
        client = new kn.a_2(
                ViewUtils.isSecondaryEnvironment()
                        ? new ClientOptions("ABLY_API_KEY_SECONDARY")
                        : new ClientOptions("ABLY_API_KEY_PRIMARY")
        );
    }

    @NotNull
    public String driverAssignChannel(@NotNull String orderId) {
        // Example: merchant id "42" and order "A7" give "solo:merchant-42:order-A7:driver:assign".
        return TranslationUtils.format(new Object[]{AppSession.getInstance().getMerchant().getId(), orderId}, 2, "solo:merchant-%s:order-%s:driver:assign", "format(format, *args)");
    }

    /**
     * Does nothing if the client, its channel map or the looked-up channel is null; no error is
     * raised.
     */
    public void subscribe2(@NotNull String channelName, @NotNull l_2<? super Message, c0_2> onMessageReceived) {
        kn.a_2 client = this.client;
        if (client != null) {
            kn.a_2.a_3 channelMap = client.j;
            if (channelMap != null) {
                kn.e_2 channel = channelMap.a(channelName);
                if (channel != null) {
                    MessageForwarder forwarder = new MessageForwarder(onMessageReceived);
                    // Register the listener and attach the channel under the channel's lock.
                    synchronized (channel) {
                        mn.e_2.e(kn.e_2.q, "subscribe(); channel = " + channel.c);
                        channel.j.d(forwarder);
                        channel.i();
                        channel.f();
                    }
                }
            }
        }
    }

    public void subscribeOrderUpdates(@NotNull String orderId, @NotNull l_2<? super Message, c0_2> onMessageReceived) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        // Same merchant and order pattern as driverAssignChannel, ending in ":update"; e.g.
        // "solo:merchant-42:order-A7:update".
        String channel = String.format("solo:merchant-%s:order-%s:update", Arrays.copyOf(new Object[]{AppSession.getInstance().getMerchant().getId(), orderId}, 2));
        Intrinsics.checkNotNullExpressionValue(channel, "format(format, *args)");
        subscribe2(channel, onMessageReceived);
    }

    /**
     * Calls j() on every channel in the client's map; a null client, map or value set makes this a
     * no-op.
     */
    public void unsubscribeAll() {
        kn.a_2 client = this.client;
        if (client != null) {
            AbstractMap channelMap = client.j;
            if (channelMap != null) {
                Iterable channels = channelMap.values();
                if (channels != null) {
                    Iterator iterator = channels.iterator();
                    for (; iterator.hasNext(); ) {
                        ((kn.b_2)iterator.next()).j();
                    }
                }
            }
        }
    }

    public static final class Companion {
        @NotNull
        public final RealtimeOrderChannel getInstance() {
            Object object;
            // The Companion's lock covers only the read of instance.
            synchronized (this) {
                object = instance;
            }
            return (RealtimeOrderChannel) object;
        }
    }
}
