package io.reactivex.internal.util;

import io.reactivex.u_2;
import io.reactivex.disposables.c_2;
import io.reactivex.internal.fuseable.h_2;
import io.reactivex.internal.fuseable.i_2;

public final class q_2 {

    /**
     * Returns true when draining must stop: after clearing and disposing when qd.c() holds, or
     * after a terminal signal has been sent to s. Returns false while d is false or, when no error
     * is sent at once, items remain.
     */
    public static <T, U> boolean a(boolean d, boolean empty, u_2<?> s, boolean delayError, i_2<?> q, c_2 disposable, n_2<T, U> qd) {
        if (qd.c()) {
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
                Throwable err = qd.d();
                if (err != null) {
                    s.onError(err);
                } else {
                    s.onComplete();
                }
                return true;
            }
            // Without delayError an error drops the queued items and is signalled at once, even if
            // the queue is not empty.
            Throwable err2 = qd.d();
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
    public static <T, U> void c(h_2<T> q, u_2<? super U> a, boolean delayError, c_2 dispose, n_2<T, U> qd) {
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
                    qd.a(a, v);
                } else {
                    // The loop ends only when qd.b(-missed) returns zero. Any other result is the
                    // amount to subtract next time: with missed 1 and a result of 2, the next pass
                    // passes -2.
                    missed = qd.b(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }
            }
        }
    }

    public static <T> i_2<T> b(int capacityHint) {
        // A negative hint selects the other queue type, sized by the hint's magnitude.
        if (capacityHint < 0) {
            return new io.reactivex.internal.queue.c_2<>(-capacityHint);
        }
        // Zero and positive hints land here.
        return new io.reactivex.internal.queue.b_2<>(capacityHint);
    }
}
