package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Objects;

/**
 * Keeps no per-request state, so this one shared instance can serve every chain.
 */
public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor instance = new HeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Objects.requireNonNull(original);

        // Both header pairs are added to this builder before it is built and passed on down the
        // chain.
        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");
        requestBuilder.addHeader("content-type", "application/json");
        Response response = chain.proceed(requestBuilder.build());
        return response;
    }
}
