/*
 * Builds one DevicePushPresenter per device in the repository list at construction, then reports
 * InitDataFinished through uiUpdates. Between onResume and onStop it listens on the RxBus for
 * ActionEvents. Start, end and toast events become Intents passed to uiUpdates.setUpdateUI, with
 * the ShowProgressBar, DisMissProgressBar (plus "result") and ShowToast (plus "msg") actions.
 * devicePresenters is kept in the same order as the repository list, and the refresh on the end
 * event depends on that order.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;

import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationPresenter {

    /**
     * Shared singleton repository; both device loops read its list.
     */
    public DeviceRepostiory deviceRepository = DeviceRepostiory.INSTANCE;

    /**
     * One presenter per repository device, at the same index as its device at construction.
     */
    public List<DevicePushPresenter> devicePresenters = new ArrayList<>();

    /**
     * Every UI change is handed over as an Intent whose action is an ActionEventType value.
     */
    public UIUpdateObservable uiUpdates = new UIUpdateObservable();

    /**
     * Assigned by initRxBus on each onResume and disposed in onStop.
     */
    private Disposable rxBusSubscription;


    public NotificationPresenter() {
        initData();
    }

    /**
     * fromIterable has no scheduler here, so the loop runs synchronously on the calling thread.
     * devicePresenters is therefore full and InitDataFinished already sent before the constructor
     * returns. An empty repository list still reaches onComplete and sends the event.
     */
    private void initData() {
        Observable.fromIterable(deviceRepository.getList()).
                subscribe(new Observer<RSDevice>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RSDevice device) {
                        devicePresenters.add(new DevicePushPresenter(device));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // This intent carries only the action, with no extras.
                        Intent intent = new Intent();
                        intent.setAction(RSDefine.ActionEventType.InitDataFinished.getValue());
                        uiUpdates.setUpdateUI(intent);
                    }
                });
    }

    /**
     * Disposal stops the RxBus listening started by onResume, so the two calls are meant to come
     * in pairs.
     */
    public void onStop() {
        if (rxBusSubscription != null) {
            rxBusSubscription.dispose();
        }
    }

    /**
     * The subscription is made on the io scheduler and observed on the main thread, so accept runs
     * on the main thread and may set binding fields. Event types other than the three handled ones
     * are ignored.
     */
    private void initRxBus() {
        rxBusSubscription = RxBus.getInstance().register(ActionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent actionEvent) throws Exception {
                        if (RSDefine.ActionEventType.StartProcessDevicePush.equals(actionEvent.getEventType())) {
                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.ShowProgressBar.getValue());
                            uiUpdates.setUpdateUI(intent);
                        } else if (RSDefine.ActionEventType.EndProcessDevicePush.equals(actionEvent.getEventType())) {
                            // The event object is cast to Boolean; a null object passes through as
                            // a null "result" extra.
                            Boolean result = (Boolean) actionEvent.getObject();
                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
                            intent.putExtra("result", result);


                            // The refresh runs synchronously before the dismiss intent is sent
                            // below, so the switches hold their updated state by the time the
                            // progress bar is dismissed.
                            Observable.fromIterable(deviceRepository.getList()).

                                    subscribe(new Observer<RSDevice>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(RSDevice device) {
                                            // This finds the device's position by identity and
                                            // uses it to index devicePresenters. It assumes the
                                            // repository list has not been reordered or resized
                                            // since initData. Only DallaTia push devices are
                                            // refreshed, from their stored pushOn.
                                            for (int i = 0; i < deviceRepository.getList().size(); i++) {
                                                if (deviceRepository.getList().get(i) == device) {
                                                    DeviceModel deviceModel = deviceRepository.getList().get(i).getModel();
                                                    if (deviceModel.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                                                        devicePresenters.get(i).pushEnabled.set(deviceModel.getPushOn() == 1);
                                                    }
                                                }

                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                            uiUpdates.setUpdateUI(intent);
                        } else if (RSDefine.ActionEventType.ShowToast.equals(actionEvent.getEventType())) {
                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.ShowToast.getValue());
                            Object obj = actionEvent.getObject();
                            // A non-String object yields a ShowToast intent with no "msg" extra.
                            if (obj instanceof String) {
                                String msg = (String) obj;
                                intent.putExtra("msg", msg);
                            }
                            uiUpdates.setUpdateUI(intent);
                        }
                    }
                });

    }


    /**
     * Every call registers a new RxBus subscription and replaces the stored reference.
     */
    public void onResume() {
        initRxBus();
    }
}
