package api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The import server named by a scanned "RSDev://devices/import?redirect_host=..&token=.." code:
 * first told that this client is ready, then sent the chosen devices (Base64 of their JSON list).
 */
public interface ServerApi {

    @FormUrlEncoded
    @POST("devices/ready")
    Observable<ResponseBody> sendClientReady(@Field("token") String token);

    @FormUrlEncoded
    @POST("devices/import")
    Observable<ResponseBody> sendDeviceData(@Field("token") String token, @Field("data") String data);
}
