/*
 * The client's branches as one list under client_branches. Gson leaves the field null when the
 * server omits the key.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.BranchModel;

import java.util.List;

public class ClientBranchListResponse extends BaseResponse {

    @Expose
    @SerializedName("client_branches")
    public List<BranchModel> clientBranches;
}
