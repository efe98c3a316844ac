package base;

/**
 * A screen's presenter.
 */
public interface BasePresenter {
    void start();
}
