package navigation;

/**
 * The app's main screen, which hosts the bottom navigation (MainActivity).
 */
public interface MainNavigation {
}
