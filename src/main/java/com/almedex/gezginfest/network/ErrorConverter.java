package com.almedex.gezginfest.network;

import com.google.gson.Gson;
import com.almedex.gezginfest.network.model.BaseResponse;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Reads the body of an unsuccessful response as a BaseResponse.
 */
public final class ErrorConverter {

    private ErrorConverter() {
    }

    /**
     * Never throws: an absent, empty or unreadable body gives a BaseResponse with every field
     * null.
     */
    public static BaseResponse parseError(Response<?> response) {
        BaseResponse baseResponse = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                baseResponse = new Gson().fromJson(errorBody.charStream(), BaseResponse.class);
            } catch (Exception e) {
                baseResponse = null;
            } finally {
                errorBody.close();
            }
        }
        return baseResponse != null ? baseResponse : new BaseResponse();
    }
}
