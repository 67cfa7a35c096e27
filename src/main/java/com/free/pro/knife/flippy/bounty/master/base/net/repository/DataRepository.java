package com.free.pro.knife.flippy.bounty.master.base.net.repository;

import androidx.lifecycle.MediatorLiveData;

import com.free.pro.knife.flippy.bounty.master.base.net.ApiClient;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.ScratchBean;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.ResponseUtil;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.AddressBean;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

/**
 * Runs ApiClient's requests off the main thread and posts their results to the view models.
 */
public class DataRepository {

    private static final DataRepository INSTANCE = new DataRepository();

    public static DataRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Posts true when the server took the address, false when it refused or could not be reached.
     */
    public void submitAddress(AddressBean body, MediatorLiveData<Boolean> result) {
        ApiClient.getInstance().requestLotteryApply(body)
                .subscribeOn(Schedulers.io())
                .subscribe(dto -> result.postValue(dto != null && dto.isSuccess()),
                        error -> result.postValue(false));
    }

    /**
     * Posts the scratch chart (stored as well), or null when it could not be loaded.
     */
    public void loadScratchCharts(MediatorLiveData<ArrayList<ScratchBean>> result) {
        ApiClient.getInstance().getSlotChart()
                .subscribeOn(Schedulers.io())
                .subscribe(dto -> result.postValue(dto != null && dto.isSuccess() ? ResponseUtil.getScratchChart(dto) : null),
                        error -> result.postValue(null));
    }
}
