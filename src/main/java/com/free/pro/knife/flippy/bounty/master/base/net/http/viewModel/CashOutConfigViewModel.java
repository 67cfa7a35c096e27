/*
 * Holds four observable values: cash-out config, apply success, cash history list and lottery
 * reward apply success. Observers reach them through the getters. The one request made here,
 * lotteryRewardAddress, sends an address through DataRepository and hands it
 * isLotteryRewardApplySucc for the outcome.
 */
package com.free.pro.knife.flippy.bounty.master.base.net.http.viewModel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.free.pro.knife.flippy.bounty.master.base.net.repository.DataRepository;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.AddressBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.CashOutConfigBean;

import java.util.List;

public class CashOutConfigViewModel extends ViewModel {
    private MediatorLiveData<CashOutConfigBean> cashOutConfigBean = new MediatorLiveData<>();

    private MediatorLiveData<Boolean> isApplySucc = new MediatorLiveData<>();

    private MediatorLiveData<List<Object>> cashHisBeans = new MediatorLiveData<>();

    private MediatorLiveData<Boolean> isLotteryRewardApplySucc = new MediatorLiveData<>();

    public MediatorLiveData<List<Object>> getCashHisBeans() {
        return cashHisBeans;
    }

    public MediatorLiveData<CashOutConfigBean> getCashOutConfigBean() {
        return cashOutConfigBean;
    }

    public MediatorLiveData<Boolean> getIsApplySucc() {
        return isApplySucc;
    }

    public MediatorLiveData<Boolean> getIsLotteryRewardApplySucc() {
        return isLotteryRewardApplySucc;
    }

    /**
     * The repository receives the LiveData itself, so the outcome reaches observers of
     * getIsLotteryRewardApplySucc instead of coming back as a return value.
     */
    public void lotteryRewardAddress(AddressBean body) {
        DataRepository.getInstance()
                .submitAddress(body, isLotteryRewardApplySucc);
    }



}
