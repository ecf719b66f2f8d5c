package com.dallatia.camviewplus.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Timers whose callbacks run on the main thread. time and interval(initialDelay, period, ..)
 * hand back their Disposable to the caller; timer, interval(period, ..) and countdownTimer use
 * the one shared timer, which starting another one or cancel() stops.
 */
public class TimerUtils {

    private static Disposable sDisposable;

    public interface TimerCallback {
        void doNext(long number);
    }

    public interface CountdownListener extends TimerCallback {
        /**
         * @param number the seconds left
         */
        @Override
        void doNext(long number);

        void onComplete();
    }

    /**
     * Calls back once after delayMillis.
     */
    public static Disposable time(long delayMillis, final TimerCallback callback) {
        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (callback != null) {
                        callback.doNext(number);
                    }
                });
    }

    /**
     * Calls back every periodMillis, the first time after initialDelayMillis, with the tick's
     * number (0, 1, 2, ...).
     */
    public static Disposable interval(long initialDelayMillis, long periodMillis, final TimerCallback callback) {
        return Observable.interval(initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (callback != null) {
                        callback.doNext(number);
                    }
                });
    }

    /**
     * The shared timer calling back every periodMillis.
     */
    public static void interval(long periodMillis, final TimerCallback callback) {
        cancel();
        sDisposable = interval(periodMillis, periodMillis, callback);
    }

    /**
     * The shared timer calling back once after delayMillis.
     */
    public static void timer(long delayMillis, final TimerCallback callback) {
        cancel();
        sDisposable = time(delayMillis, callback);
    }

    /**
     * The shared timer counting down from seconds to 0, once a second, then onComplete.
     */
    public static void countdownTimer(final long seconds, final CountdownListener listener) {
        cancel();
        sDisposable = Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .map(tick -> seconds - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::doNext, Throwable::printStackTrace, listener::onComplete);
    }

    /**
     * Stops the shared timer.
     */
    public static void cancel() {
        if (sDisposable != null && !sDisposable.isDisposed()) {
            sDisposable.dispose();
        }
        sDisposable = null;
    }
}
