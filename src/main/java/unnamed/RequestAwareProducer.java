package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Forwards results of the first producer and falls back to the second one when the last result
 * does not pass the size check or the first producer fails.
 */
public class RequestAwareProducer implements Producer<EncodedImage> {

  public final Producer<EncodedImage> producer;
  public final Producer<EncodedImage> fallback;

  public RequestAwareProducer(
      Producer<EncodedImage> producer,
      Producer<EncodedImage> fallback) {
    this.producer = producer;
    this.fallback = fallback;
  }

  @Override
  public void produce(final Consumer<EncodedImage> consumer, ProducerContext context) {
    ConsumerWrapper consumerWrapper = new ConsumerWrapper(consumer, context);
    producer.produce(consumerWrapper, context);
  }

  private class ConsumerWrapper extends BaseConsumer<EncodedImage, EncodedImage> {
    public ProducerContext context;

    public ConsumerWrapper(
        Consumer<EncodedImage> consumer,
        ProducerContext context) {
      super(consumer);
      this.context = context;
    }

    @Override
    public void onNewResult(EncodedImage newResult, boolean isLast) {
      ImageRequest request = context.getImageRequest();
      boolean keep = ResizeOptionsChecker.shouldResize(newResult, request.l());
      if (newResult != null && (keep || request.c())) {
        c().a(
            newResult,
            isLast && keep);
      }

      // If this is the last response and it's a poor response, forward to
      // final producer
      if (isLast && !keep) {
        EncodedImage.b(newResult);
        fallback.produce(c(), context);
      }
    }

    @Override
    public void onFailure(Throwable t) {
      fallback.produce(c(), context);
    }
  }
}
