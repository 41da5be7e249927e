/*
 * Runs one callable per task on a static thread pool shared by every task, then hands its result
 * or thrown exception to listeners on a looper chosen when the task is built. The constructor
 * picks the looper and submits the work at once, so the work is already under way before any
 * listener can be attached. Results reach listeners only through handler posts, which copy the
 * listener list under its lock and then call each entry.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a callable on a shared thread pool and delivers its result or error to the
 * registered listeners on the looper of the thread that created the task.
 */
public class Task<T> {
    /**
     * A cached pool makes a new thread when no idle one is free and reuses idle threads, so tasks
     * do not queue behind one another.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Each list is guarded by synchronizing on the list itself, because listeners may be added on
     * one thread while delivery reads the list on another.
     */
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    private Handler handler;

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    public interface OnFailureListener {
        void onFailure(Throwable error);
    }

    private Task(Callable<T> callable) {
        // Looper.myLooper() is null on a thread without a message loop; the main looper is used
        // then, so delivery always has a loop to post to.
        Looper looper = Looper.myLooper();

        if (looper == null) {
            looper = Looper.getMainLooper();
        }

        handler = new Handler(looper);

        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a pool thread; any Exception thrown by the callable goes to the
                    // failure listeners instead of the success ones.
                    T result = callable.call();
                    notifySuccess(result);
                } catch (Exception error) {
                    notifyFailure(error);
                }
            }
        });
    }

    private void notifyFailure(final Throwable throwable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<OnFailureListener> failureListeners;

                // Copying under the lock lets listeners be added while the loop below runs; a
                // listener added after the copy is not called for this delivery.
                synchronized (Task.this.failureListeners) {
                    failureListeners = new ArrayList<>(Task.this.failureListeners);
                }

                for (OnFailureListener failureListener : failureListeners) {
                    // addFailureListener stores null entries as given, so they are skipped here.
                    if (failureListener != null) {
                        failureListener.onFailure(throwable);
                    }
                }
            }
        });
    }

    private void notifySuccess(final T result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<OnSuccessListener<T>> successListeners;

                synchronized (Task.this.successListeners) {
                    successListeners = new ArrayList<>(Task.this.successListeners);
                }

                for (OnSuccessListener<T> successListener : successListeners) {
                    if (successListener != null) {
                        successListener.onSuccess(result);
                    }
                }
            }
        });
    }

    /**
     * The work is already submitted when this returns. Listeners added on the creating looper
     * thread before it returns to its message loop are in place in time, because the posted
     * delivery cannot run before then.
     */
    public static <T> Task<T> create(Callable<T> callable) {
        return new Task<T>(callable);
    }

    /**
     * Returns this so calls can be chained, for example
     * create(c).addSuccessListener(s).addFailureListener(f).
     */
    public Task<T> addFailureListener(OnFailureListener onFailureListener) {
        synchronized (failureListeners) {
            failureListeners.add(onFailureListener);
        }

        return this;
    }

    public Task<T> addSuccessListener(OnSuccessListener<T> onSuccessListener) {
        synchronized (successListeners) {
            successListeners.add(onSuccessListener);
        }

        return this;
    }
}
