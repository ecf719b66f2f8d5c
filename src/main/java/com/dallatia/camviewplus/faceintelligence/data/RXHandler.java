/*
 * Runs a given source, or a one-off Intent carrying an action, on Schedulers.io() and hands each
 * emitted Intent to the stored Consumer on the main thread. With a null Consumer neither method
 * subscribes, so nothing runs.
 */
package com.dallatia.camviewplus.faceintelligence.data;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Wraps a single Consumer so that work runs on Schedulers.io() and results are delivered on the
 * main thread.
 */
public class RXHandler {
    private final Consumer<Intent> recevier;

    public RXHandler(Consumer<Intent> recevier) {
        this.recevier = recevier;
    }

    /**
     * subscribeOn sets the source's thread wherever it sits in the chain, so the source runs on io
     * and observeOn moves delivery to the main thread; returns null when no receiver is set.
     */
    public Disposable subscribe(ObservableOnSubscribe<Intent> source) {
        if (recevier == null) {
            return null;
        }
        return Observable.create(source).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(recevier);
    }

    /**
     * Emits one Intent whose action is the given string; no Disposable is returned.
     */
    public void subscribeAction(String action) {
        if (recevier == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Intent>() {
            @Override
            public void subscribe(ObservableEmitter<Intent> emitter) throws Exception {
                Intent intent = new Intent();
                intent.setAction(action);
                emitter.onNext(intent);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(recevier);
    }
}
