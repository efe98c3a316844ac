package app.realtime;

import io.ably.lib.types.Message;

import kn.e_2;

import fq.c0_2;

import rq.l_2;

public final class MessageForwarder implements e_2.e_3 {

    public final l_2<? super Message, c0_2> callback;

    public MessageForwarder(l_2<? super Message, c0_2> callback) {
        this.callback = callback;
    }

    /**
     * Each message from the channel is passed to the callback unchanged, on the thread that calls
     * c.
     */
    @Override
    public final void c(Message message) {
        callback.invoke(message);
    }
}
