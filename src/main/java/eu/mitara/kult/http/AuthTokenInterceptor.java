/*
 * Adds the stored API token as an X-Auth-Token header when a token exists and the network is
 * connected.
 */
package eu.mitara.kult.http;

import eu.mitara.kult.network.NetworkManager;

import io.paperdb.Paper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class AuthTokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = Paper.book().read("key_api_token","");
        if (!token.isEmpty() && chain.request() != null && NetworkManager.isConnected()) {
            return chain.proceed(chain.request().newBuilder().addHeader("X-Auth-Token", token).build());
        }
        // With no token or no connection, the request goes out unchanged.
        return chain.proceed(chain.request());
    }
}
