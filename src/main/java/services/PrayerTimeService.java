package services;

import endpoints.PrayerTimeEndpoints;

/**
 * The server's prayer times, which pause a store's orders.
 */
public class PrayerTimeService extends ApiService<PrayerTimeEndpoints> {

    /**
     * @param attempts how many times a request that fails to reach the server is sent
     */
    public PrayerTimeService(int attempts) {
        super(PrayerTimeEndpoints.class, attempts);
    }
}
