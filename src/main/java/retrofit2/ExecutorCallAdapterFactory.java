/*
 * Adapts methods that return Call so their callbacks can run on a given executor. Non-Call return
 * types yield null. A raw Call throws, because the response type must come from the upper bound of
 * its single type argument. Methods annotated @SkipCallbackExecutor get a null executor instead of
 * the stored one.
 */
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {

    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public final CallAdapter get(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        if (CallAdapter.Factory.getRawType(type) != Call.class) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Example: Call<? extends User> gives User as the response type.
        final Type responseType = Utils.getParameterUpperBound(0, (ParameterizedType) type);
        final Executor executor = Utils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)
                ? null : callbackExecutor;
        return new ExecutorCallAdapter(responseType, executor);
    }
}
