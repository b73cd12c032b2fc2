package unnamed;

/**
 * A screen that a Presenter can be attached to.
 */
public interface MvpView {
}
