// A stand-in for room-rxjava2's RxRoom: room-rxjava2 is served only as 2.0.0, which lacks the
// createFlowable(db, inTransaction, tables, callable) and createSingle(callable) forms that the
// generated DAOs in eu.mitara.kult.database.dao call, and as 2.8.x, which needs room-runtime 2.8.
// Only the members those DAOs call are here.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 sources over a Room database.
 */
public class RxRoom {
    /**
     * Marker emitted once on subscription and again whenever one of the observed tables changes.
     */
    private static final Object INVALIDATED = new Object();

    /**
     * A Flowable that runs the query on subscription and again after every change that the
     * database's InvalidationTracker reports for tableNames (views are resolved to their tables by
     * the tracker). The query runs on the database's query executor, or on its transaction executor
     * when inTransaction is set; a null result is skipped. Only the latest pending change is kept
     * while the subscriber is busy, so a burst of writes yields one fresh result.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database,
            final boolean inTransaction, final String[] tableNames, final Callable<T> callable) {
        final Executor executor = inTransaction ? database.getTransactionExecutor()
                : database.getQueryExecutor();
        final Scheduler scheduler = Schedulers.from(executor);
        final Maybe<T> query = Maybe.fromCallable(callable);
        return invalidations(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(marker -> query);
    }

    /**
     * A Single that runs the callable on each subscription; an exception from the callable (such
     * as EmptyResultSetException when nothing matched) is delivered as the error.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
    }

    private static Flowable<Object> invalidations(final RoomDatabase database,
            final String[] tableNames) {
        return Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(INVALIDATED);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                database.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposables.fromAction(
                        () -> database.getInvalidationTracker().removeObserver(observer)));
            }
            // The first emission runs the query once for the current content.
            if (!emitter.isCancelled()) {
                emitter.onNext(INVALIDATED);
            }
        }, BackpressureStrategy.LATEST);
    }
}
