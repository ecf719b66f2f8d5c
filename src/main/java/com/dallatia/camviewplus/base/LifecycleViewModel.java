package com.dallatia.camviewplus.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A view model whose one-off events reach its view (BaseLifecycleFragment.showView) through
 * viewEvent; the subscriptions it adds are disposed when it is cleared.
 */
public class LifecycleViewModel extends ViewModel {

    protected final SingleLiveEvent<ViewEvent> viewEvent = new SingleLiveEvent<>();

    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public LiveData<ViewEvent> getViewEvent() {
        return viewEvent;
    }

    public void setViewEvent(ViewEvent event) {
        viewEvent.setValue(event);
    }

    public void postViewEvent(ViewEvent event) {
        viewEvent.postValue(event);
    }

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
