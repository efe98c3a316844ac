package ui;

/**
 * A screen that can put up the blocking loading dialog while a request runs.
 */
public interface BaseView {

    void showLoadingDialog();
}
