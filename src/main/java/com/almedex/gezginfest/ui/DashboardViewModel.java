package com.almedex.gezginfest.ui;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.almedex.gezginfest.network.model.BranchModel;

/**
 * Shared by a dashboard activity and its fragments. It holds the selected branch (set when the
 * user picks another place) and the detail of that branch (set once it has been loaded). Both
 * start empty.
 */
public class DashboardViewModel extends ViewModel {

    private final MutableLiveData<BranchModel> branchModelMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<BranchModel> branchDetailModel = new MutableLiveData<>();

    /**
     * Must be called on the main thread; observers are told at once.
     */
    public void setBranchModelValue(BranchModel branchModel) {
        branchModelMutableLiveData.setValue(branchModel);
    }

    public MutableLiveData<BranchModel> getBranchModelMutableLiveData() {
        return branchModelMutableLiveData;
    }

    public void setBranchDetailModelValue(BranchModel branchModel) {
        branchDetailModel.setValue(branchModel);
    }

    public MutableLiveData<BranchModel> getBranchDetailModel() {
        return branchDetailModel;
    }
}
