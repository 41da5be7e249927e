package io.reactivex.internal.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;

public final class q_2 {

    /**
     * Returns true when draining must stop: after clearing and disposing when qd.cancelled() holds, or
     * after a terminal signal has been sent to s. Returns false while d is false or, when no error
     * is sent at once, items remain.
     */
    public static <T, U> boolean a(boolean d, boolean empty, Observer<?> s, boolean delayError, SimpleQueue<?> q, Disposable disposable, ObservableQueueDrain<T, U> qd) {
        if (qd.cancelled()) {
            q.clear();
            disposable.dispose();
            return true;
        } else if (!d) {
            return false;
        } else {
            // With delayError an error waits until the queue is empty, so every queued item is
            // delivered before onError.
            if (delayError) {
                if (!empty) {
                    return false;
                }
                if (disposable != null) {
                    disposable.dispose();
                }
                Throwable err = qd.error();
                if (err != null) {
                    s.onError(err);
                } else {
                    s.onComplete();
                }
                return true;
            }
            // Without delayError an error drops the queued items and is signalled at once, even if
            // the queue is not empty.
            Throwable err2 = qd.error();
            if (err2 != null) {
                q.clear();
                if (disposable != null) {
                    disposable.dispose();
                }
                s.onError(err2);
                return true;
            } else if (!empty) {
                return false;
            } else {
                if (disposable != null) {
                    disposable.dispose();
                }
                s.onComplete();
                return true;
            }
        }
    }

    /**
     * The first check runs before any poll, so a terminal state that is already reached with an
     * empty queue ends here.
     */
    public static <T, U> void c(SimplePlainQueue<T> q, Observer<? super U> a, boolean delayError, Disposable dispose, ObservableQueueDrain<T, U> qd) {
        int missed = 1;
        while (true) {
            if (a(qd.done(), q.isEmpty(), a, delayError, q, dispose, qd)) {
                return;
            }
            while (true) {
                // d is taken before the poll, so an empty result is judged against the state seen
                // before it; reading it afterwards would pair them the other way round.
                boolean d = qd.done();
                T v = q.poll();
                boolean empty = v == null;
                if (a(d, empty, a, delayError, q, dispose, qd)) {
                    return;
                }
                if (!empty) {
                    qd.accept(a, v);
                } else {
                    // The loop ends only when qd.leave(-missed) returns zero. Any other result is the
                    // amount to subtract next time: with missed 1 and a result of 2, the next pass
                    // passes -2.
                    missed = qd.leave(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }
            }
        }
    }

    public static <T> SimpleQueue<T> b(int capacityHint) {
        // A negative hint selects the other queue type, sized by the hint's magnitude.
        if (capacityHint < 0) {
            return new io.reactivex.internal.queue.SpscLinkedArrayQueue<>(-capacityHint);
        }
        // Zero and positive hints land here.
        return new io.reactivex.internal.queue.SpscArrayQueue<>(capacityHint);
    }
}
