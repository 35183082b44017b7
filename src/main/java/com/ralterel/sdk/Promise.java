package com.ralterel.sdk;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The result of a callable that runs off the caller's thread. A callback registered after the
 * callable finished still runs.
 */
public class Promise<T> {
    private final CompletableFuture<T> future;

    private Promise(CompletableFuture<T> future) {
        this.future = future;
    }

    public static <T> Promise<T> fromFuture(Callable<T> callable) {
        // supplyAsync without an executor runs the callable on ForkJoinPool.commonPool().
        return new Promise<>(CompletableFuture.supplyAsync(() -> {
            try {
                return callable.call();
            } catch (Exception e) {
                // Wrapping lets a checked exception leave the lambda; onFailure unwraps it again.
                throw new CompletionException(e);
            }
        }));
    }

    public Promise<T> onSuccess(Consumer<T> callback) {
        // This callback is skipped when the callable failed. An exception thrown inside it never
        // reaches onFailure callbacks.
        future.thenAccept(callback);
        return this;
    }

    /**
     * The callback gets what the callable threw.
     */
    public Promise<T> onFailure(Function<Throwable, Void> callback) {
        future.whenComplete((value, error) -> {
            if (error != null) {
                callback.apply(error instanceof CompletionException ? error.getCause() : error);
            }
        });
        return this;
    }
}
