/*
 * Builds the HTTP stack. getOkHttpClient assembles an OkHttp client with an optional disk cache,
 * optional logging through Timber, the supplied interceptors and 30-second timeouts. create wraps
 * that client with Gson conversion and RxJava 2 call adapters, and each call builds a new
 * OkHttpClient.
 */
package eu.mitara.kult.http;

import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class RetrofitModule {

    private final String baseUrl;
    private final List<Interceptor> interceptors;
    private final HttpLoggingInterceptor.Level logLevel;
    private final File cacheDir;
    private final long cacheSize;

    public RetrofitModule(HttpLoggingInterceptor.Level logLevel, File cacheDir, long cacheSize, String baseUrl,
                          Interceptor... interceptors) {
        this.logLevel = logLevel;
        this.cacheDir = cacheDir;
        this.cacheSize = cacheSize;
        this.baseUrl = baseUrl;
        this.interceptors = Arrays.asList(interceptors);
    }

    public OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The cache is added only when a directory is given and the size is positive; zero or a
        // negative size disables it.
        if (cacheDir != null && cacheSize > 0) {
            builder.cache(new Cache(cacheDir, cacheSize));
        }

        if (logLevel != null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").v(message));
            httpLoggingInterceptor.setLevel(logLevel);
            // As a network interceptor, the logger runs after application interceptors, so it sees
            // headers they add, such as X-Auth-Token.
            builder.addNetworkInterceptor(httpLoggingInterceptor);
        }

        // Application interceptors run in the order they were passed to the constructor.
        builder.interceptors().addAll(interceptors);

        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        return builder.build();
    }

    public Retrofit create(Gson gson) {
        OkHttpClient okHttpClient = getOkHttpClient();

        // Retrofit rejects a base URL whose path does not end in a slash; relative paths such as
        // plants are resolved against it.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(this.baseUrl)
                .callFactory(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return builder.build();
    }
}
