package testing;

import org.junit.rules.ExternalResource;

import java.io.IOException;

import server.StubServer;

/**
 * A stub server for each test, on a free port, with the app's base URL setting pointed at it.
 */
public final class ServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws IOException {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("app.baseUrl");
    }
}
