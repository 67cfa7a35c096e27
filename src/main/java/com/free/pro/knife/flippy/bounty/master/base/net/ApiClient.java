/*
 * Shared entry point for two server calls, each returning an RxJava Observable from the user
 * service that UserManager supplies at construction. Both calls pass the encrypted device
 * description from MobileInfoUtil as their first argument, and the lottery apply call also sends
 * an address body.
 */
package com.free.pro.knife.flippy.bounty.master.base.net;

import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;
import com.free.pro.knife.flippy.bounty.master.base.user.IUserService;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.AddressBean;

import rx.Observable;

public class ApiClient {
    public IUserService userService;

    /**
     * The JVM initialises INSTANCE on first use of this holder class, which makes creating the
     * shared client lazy and thread-safe.
     */
    public static class SingletonHolder {
        public static final ApiClient INSTANCE = new ApiClient();

        public static ApiClient getInstance() {
            return INSTANCE;
        }

    }

    public static ApiClient getInstance() {
        return ApiClient.SingletonHolder.getInstance();
    }

    public ApiClient() {
        userService = UserManager.getmUserService();
    }

    public Observable<ResponseDTO> requestLotteryApply(AddressBean body) {
        String param = MobileInfoUtil.getEncryptedMobile();
        return userService.lotteryApply(param, body);
    }

    public Observable<ResponseDTO> getSlotChart() {
        String param = MobileInfoUtil.getEncryptedMobile();
        return userService.getSlotChartByObs(param);
    }

}
