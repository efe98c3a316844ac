package app.realtime;

import io.ably.lib.types.Message;

import io.ably.lib.realtime.ChannelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageForwarder implements ChannelBase.MessageListener {

    public final Function1<? super Message, Unit> callback;

    public MessageForwarder(Function1<? super Message, Unit> callback) {
        this.callback = callback;
    }

    /**
     * Each message from the channel is passed to the callback unchanged, on the thread that calls
     * onMessage.
     */
    @Override
    public final void onMessage(Message message) {
        callback.invoke(message);
    }
}
