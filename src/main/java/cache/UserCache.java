package cache;

/**
 * Data kept for the signed-in user, dropped at log-out. The session and the customer are cleared
 * by their own classes; nothing else is kept per user, so clear() has nothing to drop.
 */
public class UserCache {
    private static final UserCache INSTANCE = new UserCache();

    public static UserCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
    }
}
