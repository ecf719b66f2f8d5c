/*
 * Receives the tick count from the connector's once-per-second polling stream and checks whether
 * the phone has joined the target Wi-Fi. It stores its subscription in the shared connector so it
 * can cancel the polling itself. It emits true to the connector's emitter once connected, or once
 * the tick count reaches 5.
 */
package com.dallatia.camviewplus.utils;

import androidx.annotation.NonNull;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ConnectionCheckObserver implements Observer<Long> {
    final WifiConnector connector;
    final ObservableEmitter emitter;

    ConnectionCheckObserver(WifiConnector connector, ObservableEmitter emitter) {
        this.connector = connector;
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Saved on the connector so that onNext can dispose of the polling stream that delivers
        // these ticks.
        connector.disposable = d;
    }

    @Override
    public void onNext(@io.reactivex.annotations.NonNull Long s) {
        boolean isConnected = WifiManagerUtil.isConnected2SpecificWiFi(connector.context, connector.ssid);
        LogUtils.i("WifiManagerUtil", "[%d] times detect isConnected2SpecificWiFi [%s] : %b", s, connector.ssid, isConnected);
        if (isConnected) {
            if (connector.disposable != null && !connector.disposable.isDisposed())
                connector.disposable.dispose();
        } else if (s >= 5) {
            if (connector.disposable != null && !connector.disposable.isDisposed())
                connector.disposable.dispose();
        } else {
            return;
        }
        emitter.onNext(true);
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
