/*
 * Runs a first producer through a wrapping consumer that checks each result with
 * ThumbnailSizeChecker against the request's resize options. It switches to a fallback producer
 * when the first one fails or its last result is too small. Fallback results go straight to the
 * original consumer, so they are not checked again.
 */
package unnamed;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DelegatingConsumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ThumbnailSizeChecker;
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
  public void produceResults(final Consumer<EncodedImage> consumer, ProducerContext context) {
    ConsumerWrapper consumerWrapper = new ConsumerWrapper(consumer, context);
    producer.produceResults(consumerWrapper, context);
  }

  private class ConsumerWrapper extends DelegatingConsumer<EncodedImage, EncodedImage> {
    public ProducerContext context;

    public ConsumerWrapper(
        Consumer<EncodedImage> consumer,
        ProducerContext context) {
      super(consumer);
      this.context = context;
    }

    @Override
    public void onNewResultImpl(EncodedImage newResult, int status) {
      boolean isLast = BaseConsumer.isLast(status);
      ImageRequest request = context.getImageRequest();
      boolean keep = ThumbnailSizeChecker.isImageBigEnough(newResult, request.getResizeOptions());
      // A result that fails the check is still passed on as a preview when the request allows
      // local thumbnail previews. Null results are never forwarded.
      if (newResult != null && (keep || request.getLocalThumbnailPreviewsEnabled())) {
        getConsumer().onNewResult(
            newResult,
            BaseConsumer.simpleStatusForIsLast(isLast && keep));
      }

      // If this is the last response and it's a poor response, forward to
      // final producer
      if (isLast && !keep) {
        // The rejected result is closed after any forwarding above and before the fallback starts.
        EncodedImage.closeSafely(newResult);
        fallback.produceResults(getConsumer(), context);
      }
    }

    @Override
    public void onFailureImpl(Throwable t) {
      fallback.produceResults(getConsumer(), context);
    }
  }
}
