/*
 * Acts as the error handler for deleteServerToken and ignores the throwable itself. It resolves
 * the primary auth domain on the io scheduler, and on the main thread ResolvedHostsConsumer passes
 * the addresses to delTokenRecurse.
 */
package com.dallatia.camviewplus.notification.pushutil;

import com.dallatia.camviewplus.model.data.RSDevice;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class DevAuthRetryHandler implements Consumer<Throwable> {
    final DallaTiaPushManager manager;
    final RSDevice device;

    DevAuthRetryHandler(DallaTiaPushManager manager, RSDevice device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        // 直接访问域名失败时，逐个尝试解析出的 IP 地址
        manager.getIpAddress("auth.push-service.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResolvedHostsConsumer(this, "auth.push-service.example"));
    }
}
