/*
 * Factory that builds a new ProducerImpl for each ProducerContext it is given.
 */
package unnamed;

import com.facebook.imagepipeline.producers.Producer;

public class ProducerFactory implements ProducerRegistry.Factory {
    @Override
    public Producer create(ProducerContext producerContext) {
        return new ProducerImpl(producerContext);
    }
}
