// Stand-in for Retrofit's unnamed executor call adapter, which no registry serves (see the README, Stand-ins).
package retrofit2;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * Stand-in for the call adapter that Retrofit's DefaultCallAdapterFactory builds as an unnamed
 * class, which ExecutorCallAdapterFactory names: calls pass unchanged without an executor, else
 * their callbacks run on it (through Retrofit's own ExecutorCallbackCall).
 */
final class ExecutorCallAdapter implements CallAdapter<Object, Call<?>> {
    private final Type responseType;
    private final Executor executor;

    ExecutorCallAdapter(Type responseType, Executor executor) {
        this.responseType = responseType;
        this.executor = executor;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Call<Object> adapt(Call<Object> call) {
        return executor == null ? call : new DefaultCallAdapterFactory.ExecutorCallbackCall<>(executor, call);
    }
}
