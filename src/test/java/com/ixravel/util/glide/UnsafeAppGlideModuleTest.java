/*
 * Checks that Glide image loads in the app go through OkHttp. A local HTTP server records the
 * User-Agent of each request and answers 404, and a Glide request to it is awaited through its
 * listener. Exactly one request, carrying an OkHttp user agent, must arrive.
 */
package com.ixravel.util.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.Answer;

@RunWith(RobolectricTestRunner.class)
public class UnsafeAppGlideModuleTest {

    @Test
    public void anImageLoadGoesThroughTheAppsHttpClient() throws Exception {
        List<String> agents = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port on the loopback address, which is read back with
        // getAddress; a backlog of 0 takes the default.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", exchange -> {
            agents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            // A length of -1 sends no body, so the load fails and onLoadFailed ends the wait.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        images.start();
        try {
            // A one-element array gives the anonymous listener a flag it can set, since captured
            // locals must be effectively final.
            boolean[] ended = {false};
            Glide.with(RuntimeEnvironment.getApplication()).load("http://127.0.0.1:" + images.getAddress().getPort() + "/item.png")
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean first) {
                            // Returning true tells Glide that the listener handled the result, so
                            // no target is notified.
                            return ended[0] = true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean first) {
                            return ended[0] = true;
                        }
                    })
                    .submit(8, 8);
            Answer.until(() -> ended[0]);
            assertEquals(1, agents.size());
            // OkHttp sends a User-Agent starting with "okhttp/" by default; the header itself is
            // the assertion message on failure.
            assertTrue(agents.get(0), agents.get(0).startsWith("okhttp/"));
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            images.stop(0);
        }
    }
}
