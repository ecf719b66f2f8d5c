package pushapi;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The TUTK push notification server (tpns): registers this phone (udid) with its push token, maps
 * a recorder's push id (uid) to the phone or removes the mapping, and replaces all mappings of the
 * phone at once (map: base64 of the JSON list of uids). Answers hold "Success" on success.
 */
public interface TuTkPushService {
    @GET("tpns?cmd=client&os=android")
    Observable<ResponseBody> registerTuTkPush(@Query("appid") String appId, @Query("udid") String udid,
                                              @Query("token") String token);

    @GET("tpns?cmd=mapping&os=android")
    Observable<ResponseBody> bindingTuTkPush(@Query("appid") String appId, @Query("uid") String uid,
                                             @Query("udid") String udid);

    @GET("tpns?cmd=rm_mapping&os=android")
    Call<ResponseBody> unBindingTuTkPush(@Query("appid") String appId, @Query("uid") String uid,
                                         @Query("udid") String udid);

    @GET("tpns?cmd=mapsync&os=android")
    Call<ResponseBody> syncTuTkPush(@Query("appid") String appId, @Query("udid") String udid,
                                    @Query("map") String map);
}
