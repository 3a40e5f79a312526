// Stand-in for androidx.room.RxRoom of androidx.room:room-rxjava2 (not served by the registry): the Flowable
// factory that the generated DAOs call.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {

    /**
     * Runs the query on subscription and again each time the database's InvalidationTracker reports one of
     * the tables changed; a run that finds no row (null) emits nothing. The runs go one after another on the
     * database's query executor (its transaction executor when inTransaction), off the caller's thread.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        final Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        return Flowable.create(emitter -> {
            final Scheduler.Worker worker = Schedulers.from(executor).createWorker();
            final Runnable query = () -> {
                if (emitter.isCancelled()) return;
                try {
                    T result = callable.call();
                    if (result != null) emitter.onNext(result);
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            };
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    worker.schedule(query);
                }
            };
            emitter.setCancellable(() -> worker.schedule(() -> {
                database.getInvalidationTracker().removeObserver(observer);
                worker.dispose();
            }));
            worker.schedule(() -> {
                database.getInvalidationTracker().addObserver(observer);
                query.run();
            });
        }, BackpressureStrategy.LATEST);
    }
}
