/*
 * On completion this subscriber marks its parent done and obtains an ItemPool item for the
 * parent's source. It offers the item to the parent's handler and runs the parent's fallback only
 * when the handler returns false.
 */
package unnamed;

public class PrefetchInnerSubscriber extends PrefetchBase {
    public final ParentSubscriber parent;

    public PrefetchInnerSubscriber(ParentSubscriber p, int prefetch) {
        super(prefetch);
        this.parent = p;
    }
    //完成状态
    @Override
    public void onComplete() {
        ParentSubscriber p = this.parent;
        if (!p.done) {
            p.done = true;
        }

        InnerItem innerSubscriber = ItemPool.obtain(ParentSubscriber.getSource(parent));
        if (ParentSubscriber.getHandler(parent).handle(innerSubscriber)) {
            return;
        }
        ParentSubscriber.getFallback(parent).run();
    }


}
