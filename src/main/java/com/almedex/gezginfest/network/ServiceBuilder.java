package com.almedex.gezginfest.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.almedex.gezginfest.base.App;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ServiceInterface of the app. The server address is the system property
 * "gezginfest.baseUrl", by default the local stand-in server.
 */
public final class ServiceBuilder {

    public static final String BASE_URL_PROPERTY = "gezginfest.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    private static ServiceInterface endpoints;
    private static String endpointsBaseUrl;

    private ServiceBuilder() {
    }

    /**
     * Built once, and again only when the base URL property has changed since.
     */
    public static synchronized ServiceInterface getEndpoints() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (endpoints == null || !baseUrl.equals(endpointsBaseUrl)) {
            // Offline calls fail before they are sent, with NoConnectivityException.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        if (!NetworkUtil.isConnectedToNet(App.getInstance())) {
                            throw new NoConnectivityException();
                        }
                        return chain.proceed(chain.request());
                    })
                    .build();
            // Callbacks touch views, so they are posted to the main thread.
            Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);
            endpoints = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(mainThread)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build()
                    .create(ServiceInterface.class);
            endpointsBaseUrl = baseUrl;
        }
        return endpoints;
    }
}
