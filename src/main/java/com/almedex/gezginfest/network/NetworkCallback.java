/*
 * Adapts a Retrofit Callback into a loading-aware flow: construction calls showLoading, and both
 * onResponse and onFailure call hideLoading first and then exactly one of onSuccess, onError or
 * onConnectionFail.
 */
package com.almedex.gezginfest.network;

import com.almedex.gezginfest.network.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallback<T> implements Callback<T> {


    /**
     * showLoading runs from this constructor, before any subclass field initializer has run, so an
     * implementation must not rely on its own fields there.
     */
    public NetworkCallback() {
        showLoading();
    }

    public abstract void showLoading();

    public abstract void onSuccess(Response<T> response);

    public abstract void hideLoading();

    public abstract void onError(BaseResponse response, Response<T> mresponse);

    public abstract void onConnectionFail();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        hideLoading();
        if (response.isSuccessful()) {
            onSuccess(response);
        } else {
            BaseResponse message = ErrorConverter.parseError(response);
            onError(message, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Every failure to get a response, NoConnectivityException, a timeout or an unreadable
        // body alike, reaches onConnectionFail.
        hideLoading();
        onConnectionFail();
    }
}
