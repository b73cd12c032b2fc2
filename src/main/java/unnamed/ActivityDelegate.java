package unnamed;

/**
 * Marks the app's screens built on MVPActivity / MVPFragment.
 */
public interface ActivityDelegate extends MvpView {
}
