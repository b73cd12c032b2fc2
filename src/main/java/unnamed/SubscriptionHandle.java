/*
 * Minimal handle exposing request(long n) and cancel(), shaped like a reactive-streams
 * Subscription.
 */
package unnamed;

public interface SubscriptionHandle {
    void request(long n);

    void cancel();
}
