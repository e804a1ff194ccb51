/*
 * Declares the Retrofit calls made through VideoStatusClient: a paged video list per category, a
 * form-encoded video update and the category list. Each takes its AuthorizationKey header value
 * from the caller.
 */
package com.selvivex.shortvideoapp.RestThings;

import com.selvivex.shortvideoapp.model.Category;
import com.selvivex.shortvideoapp.model.VideoList_Model;
import com.selvivex.shortvideoapp.model.VideoModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideoStatusService {


    /**
     * category_id is inserted into the path unescaped and page goes in the query, so category 3,
     * page 2 requests videos/3?page=2.
     */
    @GET("videos/{category_id}")
    Call<VideoList_Model> GetVideoList(
            @Header("AuthorizationKey") String Authorization,
           @Path(value="category_id",encoded=true) int category_id,
           @Query("page") int pageno
    );


    @FormUrlEncoded
    @POST("video-update")
    Call<VideoModel> getVideoUpdate(
            @Field("video_id") String title,
            @Field("type") int type,
            @Header("AuthorizationKey") String token
    );


    @GET("category")
    Call<Category> getCategory(
            @Header("AuthorizationKey") String Authorization
    );



}
