/*
 * Bridges a callback-based remote request into an RxJava Observable. On subscription it stores the
 * emitter and calls the subclass's request(), and a non-success code errors the stream. Later
 * callbacks are matched by event id, and their JSON result string is parsed with Gson into the
 * target type and emitted. In strict mode a single result completes the stream, while an empty or
 * unparsable result errors it. In lenient mode each parsed result is emitted and failures are
 * silently dropped.
 */
package app.remote.callback;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public abstract class RemoteCallbackObservable<T> implements ObservableOnSubscribe<T>, RemoteTestCallback {
    private final Gson gson;
    private ObservableEmitter<T> emitter;
    private int callbackId;
    private Class<T> type;
    private boolean lenient;

    public RemoteCallbackObservable(int callbackId, Class<T> type) {
        this(callbackId, type, false);
    }

    public RemoteCallbackObservable(int callbackId, Class<T> type, boolean lenient) {
        this.callbackId = callbackId;
        this.type = type;
        this.lenient = lenient;
        gson = new Gson();
    }

    @Override
    public final void remoteTestCallback(int eventID, String strResult) {
        Log.e("RemoteTest", "remoteTestCallback: ");
        // Callbacks carrying another event id, or arriving before subscribe has stored the
        // emitter, are ignored.
        if (callbackId == eventID && emitter != null) {
            if (TextUtils.isEmpty(strResult)) {
                if (!lenient) {
                    emitter.onError(new Throwable("callback param is null!"));
                }
            } else {
                try {
                    T t = gson.fromJson(strResult, type);
                    emitter.onNext(t);
                    if (!lenient) {
                        emitter.onComplete();
                    }
                } catch (JsonSyntaxException e) {
                    if (!lenient) {
                        emitter.onError(new Throwable(e));
                    }
                }
            }
        }
    }

    @Override
    public final void subscribe(ObservableEmitter<T> emitter) throws Exception {
        // The emitter is stored before request() runs, so a callback that fires during the request
        // can already reach it.
        this.emitter = emitter;
        RSDefine.RSErrorCode code = request();
        if (RSDefine.RSErrorCode.rs_success != code) {
            emitter.onError(new Throwable("onSubscribe error!"));
        }
    }

    public abstract RSDefine.RSErrorCode request() throws Exception;
}
