/*
 * Supplies the default call adapter and converter factory lists. Retrofit consults factories in
 * list order, so the CompletableFuture adapter is tried before the executor-backed Call adapter.
 * An OptionalConverterFactory is the only default converter.
 */
package retrofit2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DefaultAdapterFactories extends BuiltInFactories {

    @Override
    public final List createDefaultCallAdapterFactories(Executor executor) {
        return Arrays.asList(
                new CompletableFutureCallAdapterFactory(),
                new ExecutorCallAdapterFactory(executor));
    }

    @Override
    public final List createDefaultConverterFactories() {
        return Collections.singletonList(new OptionalConverterFactory());
    }
}
