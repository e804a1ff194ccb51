package app.network;

import g.c0;
import g.h0;
import g.m0.h.f_2;
import g.w;

import java.io.IOException;
import java.util.Objects;

/**
 * Keeps no per-request state, so this one shared instance can serve every chain.
 */
public final class HeaderInterceptor implements w {
    public static final HeaderInterceptor instance = new HeaderInterceptor();

    @Override
    public final h0 intercept(w.a_2 chain) throws IOException {
        f_2 request = (f_2) chain;
        c0 original = request.e;
        Objects.requireNonNull(original);

        // Both header pairs are added to this builder before it is built and passed on with the
        // chain's other two fields.
        c0.a_2 requestBuilder = new c0.a_2(original);
        requestBuilder.c_4.a("Authorization", "YOUR_AUTHORIZATION_KEY");
        requestBuilder.c_4.a("content-type", "application/json");
        h0 response = request.b(requestBuilder.a(), request.b, request.c_4);
        return response;
    }
}
