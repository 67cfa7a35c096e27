/*
 * Holds the scratch card list as observable data and asks the shared DataRepository to fill it.
 * Screens observe getScratchBeans and see whatever the repository puts into that LiveData after
 * loadScratchData is called.
 */
package com.free.pro.knife.flippy.bounty.master.base.entity.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.free.pro.knife.flippy.bounty.master.base.net.repository.DataRepository;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.ScratchBean;

import java.util.ArrayList;

public class ScratchViewModel extends ViewModel {
    private MediatorLiveData<ArrayList<ScratchBean>> scratchBeans = new MediatorLiveData<>();

    public MediatorLiveData<ArrayList<ScratchBean>> getScratchBeans() {
        return scratchBeans;
    }

    public void loadScratchData() {
        DataRepository.getInstance().loadScratchCharts(scratchBeans);
    }
}
