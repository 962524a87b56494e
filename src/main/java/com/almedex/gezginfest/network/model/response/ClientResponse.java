/*
 * Wraps the client record found under the data key, holding a cover image, a logo and several web
 * addresses.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

import java.io.Serializable;

public class ClientResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    public Client client;

    /**
     * The keys of this object are camelCase, unlike the snake_case keys of the other models, so
     * each SerializedName must match the server's spelling exactly.
     */
    public class Client implements Serializable {
        @Expose
        @SerializedName("coverImage")
        public String coverImage;

        @Expose
        @SerializedName("logoUrl")
        public String logoUrl;

        @Expose
        @SerializedName("userAggrementUrl")
        public String userAggrementUrl;

        @Expose
        @SerializedName("userKvkkUrl")
        public String userKvkkUrl;

        @Expose
        @SerializedName("webViewUrl")
        public String webViewUrl;
    }
}
