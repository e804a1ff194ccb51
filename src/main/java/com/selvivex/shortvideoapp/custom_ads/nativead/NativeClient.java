package com.selvivex.shortvideoapp.custom_ads.nativead;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit on the first call and returns the same instance afterwards.
 */
public class NativeClient {
    /**
     * Retrofit requires the base URL to end with '/'. Relative paths such as "ad-list" then
     * resolve under temp-ads/. Read only when the Retrofit is first built.
     */
    public static String BASE_URLNATIVE = "https://adserver.example/api/temp-ads/";
    private static Retrofit retrofit = null;


    public static Retrofit Getnative() {

        if (retrofit == null) {

            Retrofit.Builder builder = new Retrofit.Builder();

            builder.baseUrl(BASE_URLNATIVE);

            OkHttpClient.Builder client_build = new OkHttpClient.Builder();
            Interceptor interceptor = new Interceptor()
            {
                @Override
                public Response intercept(Chain chain) throws IOException
                {
                    Request original = chain.request(); //Current Request

                    // Every request through this client gets these headers. addHeader appends, so
                    // a header of the same name already present is kept as well.
                    Request.Builder builder = original.newBuilder();               //Create a new Builder

                    //Add the modified headers to our new request leaving the body unchanged
                    builder.addHeader("Authorization", "YOUR_AUTH_KEY");
                    builder.addHeader("content-type", "application/json");
                    //Then I Proceed the call with the new Request
                    Request request = builder.build();
                    Response response = chain.proceed(request);
                    return response;
                }
            };
            client_build.addInterceptor(interceptor);
            // Allows up to 100 s to connect and up to 100 s for each read.
            client_build.connectTimeout(100, TimeUnit.SECONDS);
            client_build.readTimeout(100, TimeUnit.SECONDS);
            OkHttpClient client = client_build.build();

            builder.client(client);
            // A default Gson maps JSON keys to field names as written, except where SerializedName
            // overrides them.
            Gson gson = new Gson();

            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(gsonConverterFactory);

            retrofit = builder.build();
        }

        return retrofit;
    }
}
