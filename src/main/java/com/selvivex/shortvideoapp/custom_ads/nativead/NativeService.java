package com.selvivex.shortvideoapp.custom_ads.nativead;

import com.selvivex.shortvideoapp.custom_ads.NativeAdModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Form-encoded POST to "ad-list", resolved against the client's base URL, sending the app id as
 * field app_id and the key in an AuthorizationKey header.
 */
public interface NativeService {
    @FormUrlEncoded
    @POST("ad-list")
    Call<NativeAdModel> GetAds(@Header("AuthorizationKey") String Key,
                              @Field("app_id") int id);
}
