/*
 * Resumes a suspended coroutine with the outcome of a completion stage, acting as the stage's
 * BiFunction handler. While cont is null, the outcome is dropped. A null throwable resumes the
 * continuation with the result value. Otherwise it resumes with a failure, and a
 * CompletionException is replaced by its cause when it has one.
 */
package coroutines.future;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

/**
 * Completion handler that resumes the waiting continuation with the future's outcome.
 */
public final class CompletableFutureResumer implements BiFunction {

    @JvmField
    @Nullable
    public volatile Continuation<Object> cont;

    @Override
    public final Object apply(final Object result, final Object t) {
        Throwable failure = (Throwable) t;
        // The volatile field is read once into a local, so the null check and the resume act on
        // the same continuation.
        Continuation<Object> continuation = this.cont;
        if (continuation != null) {
            if (failure == null) {
                continuation.resumeWith(Result.constructor_impl(result));
            }
            else {
                Throwable completion;
                if (failure instanceof CompletionException) {
                    completion = (CompletionException) failure;
                }
                else {
                    completion = null;
                }
                // Example: a CompletionException wrapping an IOException resumes with the
                // IOException, while one with no cause is resumed as it is.
                if (completion != null) {
                    // Unwrap the exception the future wrapped around the real cause
                    Throwable completionCause = completion.getCause();
                    if (completionCause != null) {
                        failure = completionCause;
                    }
                }
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(failure)));
            }
        }
        return Unit.INSTANCE;
    }
}
