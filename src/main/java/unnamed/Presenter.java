package unnamed;

/**
 * Attached to its screen while the screen lives.
 */
public interface Presenter {
    void attachView(MvpView view);

    void detachView();
}
