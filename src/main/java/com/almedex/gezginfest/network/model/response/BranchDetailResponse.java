/*
 * Holds one branch under the JSON key client_branch. branchModel stays null when the server leaves
 * that key out.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.BranchModel;

public class BranchDetailResponse extends BaseResponse {

    @Expose
    @SerializedName("client_branch")
    public BranchModel branchModel;
}
