/*
 * Controls one live preview of a device channel through native calls keyed by a session id.
 * startPlay builds a JSON request from the channel and stream type and stores the nonzero id the
 * native layer returns. Every other operation, from sound and stream switching to capture,
 * recording and fisheye control, checks that id first and returns rs_fail while it is 0. stopPlay
 * hands the native stop to a background thread and clears the id at once, so a stopped session
 * refuses further calls until startPlay succeeds again.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewSession implements Recorder, PictureRecorder{

    /**
     * 0 means no preview is running; it is set only by a successful startPlay and reset by
     * stopPlay.
     */
    private long sessionId = 0;

    @Override
    public RSErrorCode capture(String picName) throws JSONException{

        if (sessionId != 0){

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("picture name",picName);


            return RSErrorCode.valueOf(JniHandler.rs_capture_picture(sessionId,jsonObject.toString()));
        }else{
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode changeStreamType(RSChannel rschannel, RSDefine.StreamType streamType) throws JSONException {
        if (sessionId != 0){

            JSONObject jsonObject = new JSONObject();

            // Any streamType other than the three known values, including null, is sent as sub
            // stream.
            String streamTypeString = "sub stream";

            if (streamType == RSDefine.StreamType.MainStream) {
                streamTypeString = "main stream";
            }else if (streamType == RSDefine.StreamType.SubStream){
                streamTypeString = "sub stream";
            }else if (streamType == RSDefine.StreamType.MobileStream){
                streamTypeString = "mobile stream";
            }

            // A channel showing the zero channel always asks for the zero channel stream, whatever
            // streamType was passed.
            jsonObject.put("stream type",rschannel.isShowZeroChannel.get()?"zero channel stream" : streamTypeString);

            // The channel's observable stream type is updated before the native switch and keeps
            // the new value even if the switch returns an error.
            rschannel.streamTypeObservable.set(streamType);

            return RSErrorCode.valueOf(JniHandler.rs_switch_stream_type(sessionId,jsonObject.toString()));
        }else{
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode closeSound(){
        if (sessionId != 0){
            int ret = JniHandler.rs_close_sound(sessionId);
            Logger.d("TAG","closeSound ret: "+ret+" session_id: "+sessionId);
            return RSErrorCode.valueOf(ret);
        }else{
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode fisheyePtzControl(String jsonParameter){
        if (sessionId != 0){
            return RSErrorCode.valueOf(JniHandler.rs_fisheye_ptz_control(sessionId,jsonParameter));
        }else{
            return RSErrorCode.rs_fail;
        }
    }

    public long getSessionid(){
        return this.sessionId;
    }

    public RSDefine.RSErrorCode openSound(){
        if (sessionId != 0){
            int ret = JniHandler.rs_open_sound(sessionId);
            Logger.d("TAG","openSound ret: "+ret+" session_id: "+sessionId);
            return RSDefine.RSErrorCode.valueOf(ret);
        }else{
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode setFishEyeMode(int mode){
        if (sessionId != 0){
            return RSErrorCode.valueOf(JniHandler.rs_set_fishsye_mode(sessionId,mode));
        }else{
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode setVideoProportion(String proportion) throws JSONException{
        // Both an active session and product support are required; otherwise rs_fail is returned
        // without a native call.
        if ((sessionId != 0) && AppConfig.product.isSupportSetVideoProportion()){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("proportion",proportion);

            return RSErrorCode.valueOf(JniHandler.rs_set_video_proportion(sessionId,jsonObject.toString()));
        }else{
            return RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode startPlay(RSChannel rsChannel, RSDefine.StreamType streamType, PreviewCallback callback, boolean isHardwareDecoder){
        long deviceId = 0;

        // Each link from channel to device to connection is checked, so a half-built channel fails
        // with rs_fail instead of throwing.
        if ((rsChannel == null) || (rsChannel.getmDevice() == null) || (rsChannel.getmDevice().getmConnection() == null)){
            return RSDefine.RSErrorCode.rs_fail;
        }else{
            deviceId = rsChannel.getmDevice().getmConnection().getDeviceId();
        }

        // A connection whose device id is still 0 is treated as not connected.
        if (deviceId == 0){
            return RSDefine.RSErrorCode.rs_fail;
        }

        JSONObject jsonObject = new JSONObject();

        try{
            jsonObject.put("channel",rsChannel.getModel().getChannelNO());
            jsonObject.put("auto connect",true);
            // The native flag is inverted: passing true for isHardwareDecoder sends false for
            // disable hardware decode.
            jsonObject.put("disable hardware decode",!isHardwareDecoder);

            if (streamType == RSDefine.StreamType.MainStream) {
                jsonObject.put("stream type","main stream");
            }else if (streamType == RSDefine.StreamType.SubStream){
                jsonObject.put("stream type","sub stream");
            }else if (streamType == RSDefine.StreamType.MobileStream){
                jsonObject.put("stream type","mobile stream");
            }

            // Applied after the stream switch so the zero channel stream overrides it; with a null
            // streamType and no zero channel, no stream type key is sent.
            if (rsChannel.isShowZeroChannel.get()){
                jsonObject.put("stream type","zero channel stream");
            }

        }catch (JSONException e){
            // A put failure is only printed; the preview still starts with whatever keys were
            // added.
            e.printStackTrace();
        }

        rsChannel.streamTypeObservable.set(streamType);

        long sessionId = JniHandler.rs_start_preview(deviceId,jsonObject.toString(),callback);

        // A returned 0 means the native start failed and leaves any earlier session id unchanged.
        if (sessionId != 0){
            this.sessionId = sessionId;
            return  RSDefine.RSErrorCode.rs_success;
        }else{
            return  RSDefine.RSErrorCode.rs_fail;
        }
    }

    @Override
    public RSDefine.RSErrorCode startRecord(String fileName, String pictureName) throws JSONException {
        if (sessionId != 0){
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("file name",fileName);
            jsonObject.put("picture name",pictureName);

            int ret = JniHandler.rs_start_record(sessionId,jsonObject.toString());
            return RSDefine.RSErrorCode.valueOf(ret);
        }else{
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode stopPlay(){
        if (this.sessionId != 0){
            // The id is copied because the field is zeroed below, before the background task may
            // run.
            final long id = sessionId;
            // the native stop call runs asynchronously
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    // Runs on an io thread via subscribeOn; nothing is emitted, so the main-thread
                    // observeOn has no visible effect.
                    JniHandler.rs_stop_preview(id);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe();

            // Cleared without waiting for the native stop, so rs_success here means the stop was
            // scheduled, not finished.
            this.sessionId = 0;
            return RSDefine.RSErrorCode.rs_success;
        }else{
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    @Override
    public RSDefine.RSErrorCode stopRecord() {
        if (sessionId != 0){
            int ret = JniHandler.rs_stop_record(sessionId);
            return RSDefine.RSErrorCode.valueOf(ret);
        }else{
            return RSDefine.RSErrorCode.rs_fail;
        }
    }
}
