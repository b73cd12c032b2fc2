package unnamed;

import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.ProducerContext;

/**
 * Produces results for a consumer within a request context.
 */
public interface Producer<T> {

  /**
   * @param consumer a Consumer reference that will get notified with results and failures
   * @param context the context of the request
   */
  void produce(Consumer<T> consumer, ProducerContext context);
}
