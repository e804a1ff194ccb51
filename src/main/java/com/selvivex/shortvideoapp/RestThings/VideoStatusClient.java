/*
 * Builds one shared Retrofit instance on first call for the video-status endpoints. Every request
 * passes through addHeaders, which adds an Authorization and a content-type header before
 * forwarding. Responses are converted from JSON with Gson.
 */
package com.selvivex.shortvideoapp.RestThings;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class VideoStatusClient {


        public static   String BASE_URLSTATUS = "https://backend.example/api/video-status/";
        private static Retrofit retrofitstatus = null;

        /**
         * Interceptor body: copies the outgoing request with two extra headers and continues the
         * chain with that copy, so callers never set these headers themselves.
         */
        public static Response addHeaders(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request modified;
                modified = original.newBuilder()
                        .addHeader("Authorization", "com.selvivex.shortvideoapp")
                        .addHeader("content-type", "application/json")
                        .build();
                return chain.proceed(modified);
        }


        public static Retrofit getClientstatus() {
                // Built only while the cached field is null; later calls return the same object,
                // so changing BASE_URLSTATUS after the first call has no effect.
                if (retrofitstatus==null) {
                        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BASE_URLSTATUS);

                        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                        httpClient.addInterceptor(VideoStatusClient::addHeaders);

                        httpClient.connectTimeout(100, TimeUnit.SECONDS)
                                .readTimeout(100, TimeUnit.SECONDS);

                        builder.client(httpClient.build());
                        Gson gson = new Gson();
                        builder.addConverterFactory(GsonConverterFactory.create(gson));
                        retrofitstatus = builder.build();

                }
                return retrofitstatus;
        }







}
