package com.selvivex.shortvideoapp.custom_ads.nativead;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit on the first call and returns the same instance afterwards.
 */
public class NativeClient {
    private static Retrofit retrofit = null;


    public static Retrofit Getnative() {

        if (retrofit == null) {

            Retrofit.Builder builder = new Retrofit.Builder();

            // Retrofit requires the base URL to end with '/'. Relative paths such as "ad-list"
            // then resolve under temp-ads/.
            builder.baseUrl("https://adserver.example/api/temp-ads/");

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
            // checkDuration turns 100 seconds into 100 000 ms and throws for negative or
            // out-of-range values.
            client_build.x = Util.checkDuration("timeout", 100, TimeUnit.SECONDS);
            client_build.y = Util.checkDuration("timeout", 100, TimeUnit.SECONDS);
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
