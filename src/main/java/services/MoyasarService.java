/*
 * A singleton holding the Moyasar endpoints proxy. It adds no methods, so callers build calls on
 * api and pass them to execute.
 */
package services;

import endpoints.MoyasarEndpoints;

/**
 * The Moyasar card gateway's settings on the server.
 */
public class MoyasarService extends ApiService<MoyasarEndpoints> {

    private static MoyasarService instance;

    private MoyasarService() {
        super(MoyasarEndpoints.class);
    }

    public static synchronized MoyasarService getInstance() {
        if (instance == null) {
            instance = new MoyasarService();
        }
        return instance;
    }
}
