/*
 * Serves as a BiFunction completion handler in two modes chosen by kind. Kind 0 forwards the value
 * and the throwable to the held Function2 and returns its result. Any other kind cancels the held
 * Job with a cause derived from the throwable.
 */
package coroutines.future;

import java.util.concurrent.CancellationException;
import java.util.function.BiFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

public final class CompletionHandler implements BiFunction {

    /** 0 forwards to a Function2, any other value cancels a Job. */
    public final int kind;
    public final Object function;

    public CompletionHandler(Object function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(final Object it, final Object it$iv) {
        switch (this.kind) {
            case 0: {
                return ((Function2)this.function).invoke(it, (Throwable)it$iv);
            }

            default: {
                Job job = (Job) this.function;
                Throwable cause = (Throwable) it$iv;
                // A null throwable cancels the job with a null cause, which is an ordinary
                // cancellation. A CancellationException is passed on as it is. Any other throwable
                // is wrapped in a new CancellationException with that throwable as its cause.
                CancellationException cancel$iv = null;
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        cancel$iv = (CancellationException) cause;
                    }
                    if (cancel$iv == null) {
                        cancel$iv = ExceptionsKt.CancellationException("CompletableFuture was completed exceptionally", cause);
                    }
                }
                job.cancel(cancel$iv);
                return Unit.INSTANCE;
            }
        }
    }
}
