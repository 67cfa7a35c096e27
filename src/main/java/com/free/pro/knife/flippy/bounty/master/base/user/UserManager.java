/*
 * Registers the device as a reward user, keeps a queue of reward records in shared preferences and
 * uploads them in batches, fetches the reward, slot and redeem charts, and sends a one-time
 * payload of old-version reward data. All state lives in static fields that the private
 * constructor sets up through getInstance, which most public methods call first: the service, the
 * persisted request-id counter, the upgrade payload and the pending record queue. A typical run is
 * addUesr, which either registers first or goes straight to uploading. Uploading is either the
 * upgrade payload or the queued records, and both paths end in getServerData. Records leave the
 * queue only when the server echoes their request ids back.
 */
package com.free.pro.knife.flippy.bounty.master.base.user;

import android.text.TextUtils;

import com.free.pro.knife.flippy.bounty.master.base.net.MobileInfoUtil;
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.BaseRetrofit;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.ResponseUtil;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardReturnBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardScene;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardSceneConst;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardUserBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.UnityUpgradeBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.UpgradeRewardBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.UpgradeRewardItem;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.UserRewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.UserRewardRecord;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.UserRewardRecords;
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil;
import com.free.pro.knife.flippy.bounty.master.base.util.TaskManager;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UserManager {
    /**
     * Shared by the queue persistence in getLocalRewardRecords, handeleUpdateSuccRecords and
     * saveNeedUpdateRecord.
     */
    private static Gson mGson = new Gson();
    private static UserManager mInstance;
    private static IUserService mUserService;
    private static Retrofit mUserRetrofit;

    /**
     * submitRewardRecord appends while the size is at most this, so the queue can reach 1001
     * records; later records are dropped rather than queued.
     */
    private static final int MAX_RECORD_NUM = 1000;
    /**
     * Largest batch sent in one request. A longer queue is sent as a copy of its first 100
     * records, with isGetAll set so the rest follow after acknowledgement.
     */
    private static final int MAX_PUSH_RECORD_NUM = 100;

    private static List<RewardScene> mRewardScenes;
    private static List<RewardConfigBean> mRewardConfigBeans;
    /**
     * Scene name to the configs whose reward level that scene lists, rebuilt by sortConfigByScene;
     * configs whose level no scene lists sit under the null key.
     */
    private static HashMap<String, List<RewardConfigBean>> mRewardConfigsMap = new HashMap<>();

    private static UserRewardConfigBean mUserRewardConfigBean;
    /**
     * Wrapper that is serialized as a whole into "key_user_reward_need_update_data";
     * mRewardRecordList is the list taken from it in getLocalRewardRecords.
     */
    private static UserRewardRecords mRewardRecords;

    private static ArrayList<UserRewardRecord> mRewardRecordList = new ArrayList<>();

    /**
     * Source of request ids that tie queued records and upgrade items to the server's
     * acknowledgements. It is null until the constructor runs and is written back to preferences
     * after each batch of increments so ids are not reused across launches.
     */
    private static AtomicInteger mRequestId;
    /**
     * Upgrade payload filled first by handleUpdateRewardData in the constructor and then by
     * addUpgradeDataByUnity, and sent whole by submitOldUserData.
     */
    private static UpgradeRewardItem mUpgradeRewardItem = new UpgradeRewardItem();

    /**
     * Counts down once per delayed retry in submitRewardByOldUser. Starting at 3, retries run at
     * 3, 2, 1 and 0, and the call after the value drops to -1 gives up, so at most four 2-second
     * retries are made.
     */
    private static int mUpdateOldUserDataRetryTimes = 3;

    // Set once Unity has supplied the upgrade data; until then the old-user submission is retried every 2s
    private static boolean mIsGetUpgradeDataFromUnity = false;
    private UserManager() {
        // init user retrofit
        mUserRetrofit = BaseRetrofit.getLongRetrofit();
        mUserService = mUserRetrofit.create(IUserService.class);
        // The counter must be restored before handleUpdateRewardData, which consumes ids from it.
        mRequestId = new AtomicInteger(SharedPreferencesDataManager.getInstance().getInt("key_user_reward_auto_inc_request_id", 0));
        handleUpdateRewardData();
        // Restores the unsent queue from preferences, replacing the empty list the field started
        // with.
        getLocalRewardRecords();
    }

    /**
     * If a stored token and id exist, registration is skipped and only the upload step runs.
     * Otherwise the device is registered first, and the same upload choice is made in the callback
     * once the credentials are saved.
     */
    public static void addUesr() {
        getInstance();
        if (checkUserValid()) {
            // When old-version data still needs migrating, the upgrade payload is sent instead of
            // the queue. Its path fetches the charts only after that payload succeeds.
            if (ToolUtil.checkNeedUpdateOldVersionData()) {
                submitRewardByOldUser();
            } else {
                submitRewardRecordByLaunch();
            }
            return;
        }
        // Registration path, reached only when checkUserValid fails. A non-200 reply, an
        // unsuccessful body or a network failure only logs, so the next addUesr call tries again.
        String encryptedMobile = MobileInfoUtil.getEncryptedMobileWithAd();
        mUserService.addUser(encryptedMobile).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    LogUtil.e("UserLog", " addUesr isSuccess ,but respond code:" + response.code());
                    return;
                }
                ResponseDTO body = response.body();
                if (body.isSuccess()) {
                    LogUtil.e("UserLog", "addUesr isSuccess");
                    RewardUserBean user = ResponseUtil.getUser(body);
                    String userToken = user.getUserToken();
                    long userId = user.getUserId();
                    String mobileId = user.getMobileId();
                    // These two keys are exactly what checkUserValid reads, so after they are
                    // saved later calls skip registration.
                    SharedPreferencesDataManager.getInstance().putString("key_user_token", userToken);
                    SharedPreferencesDataManager.getInstance().putLong("key_user_id", userId);
                    if (!TextUtils.isEmpty(mobileId)) {
                        SharedPreferencesDataManager.getInstance().putString("key_mobile_id", mobileId);
                        // The mobile id is stored and passed on only when the server returned a
                        // non-empty one; otherwise any earlier value is kept.
                        StatisticsManager.setMobileId();
                    }
                    if (ToolUtil.checkNeedUpdateOldVersionData()) {
                        submitRewardByOldUser();
                    } else {
                        // Passing null queues nothing; it only applies the batching thresholds to
                        // records saved before registration.
                        submitRewardRecord(null);
                        getServerData();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                LogUtil.e("UserLog", "addUesr onFailure");

            }
        });

    }

    /**
     * The first call runs the constructor under the class lock. That sets up the service, the
     * counter, the upgrade payload and the queue, so static methods call this before touching
     * those fields.
     */
    public static UserManager getInstance() {
        if (mInstance == null) {
            synchronized (UserManager.class) {
                if (mInstance == null) {
                    mInstance = new UserManager();
                }
            }
        }
        return mInstance;
    }

    public static IUserService getmUserService() {
        getInstance();
        return mUserService;
    }

    public static HashMap<String, List<RewardConfigBean>> getmRewardConfigsMap() {
        return mRewardConfigsMap;
    }

    /**
     * Reads the cached config from storage only on the first call, but re-derives the config list,
     * scene list and scene map on every call that has a config. Returns null when nothing is
     * cached or fetched yet.
     */
    public static UserRewardConfigBean getLocalRewardConfigBean() {
        if (mUserRewardConfigBean == null) {
            mUserRewardConfigBean = ResponseUtil.getLocalRewardConfigBean();
        }

        if (mUserRewardConfigBean != null) {
            mRewardConfigBeans = mUserRewardConfigBean.getConfigList();
            mRewardScenes = mUserRewardConfigBean.getSceneList();
            sortConfigByScene();
        }

        return mUserRewardConfigBean;
    }

    /**
     * Returns null rather than an empty list when no config has been loaded.
     */
    public static List<RewardConfigBean> getUserRewardConfig() {
        if (mRewardConfigBeans != null && mRewardConfigBeans.size() > 0) {
            return mRewardConfigBeans;
        }
        return null;
    }

    public static List<RewardScene> getRewardSceneConfig() {
        if (mRewardScenes != null && mRewardScenes.size() > 0) {
            return mRewardScenes;
        }
        return null;
    }

    /**
     * Returns null for a scene with no configs or before any config has been grouped.
     */
    public static List<RewardConfigBean> getRewardConfigsByScene(String scene){
        if (mRewardConfigsMap != null) {
            return mRewardConfigsMap.get(scene);
        }
        return null;
    }

    /**
     * A user counts as registered only when both a non-empty token and a non-zero id are stored.
     */
    public static boolean checkUserValid() {
        String userToken = SharedPreferencesDataManager.getInstance().getString("key_user_token", "");
        long userId = SharedPreferencesDataManager.getInstance().getLong("key_user_id", 0L);
        return !TextUtils.isEmpty(userToken) && userId != 0L;
    }

    /**
     * Only checks that a config string has been stored, not that it parses.
     */
    public static boolean checkUserConfigValid() {
        String rewardConfig = SharedPreferencesDataManager.getInstance().getString("key_user_reward_config_data", "");
        return !TextUtils.isEmpty(rewardConfig);
    }

    private static void clearNeedUpdateData() {
        SharedPreferencesDataManager.getInstance().putString("key_user_reward_need_update_data", "");
    }

    /**
     * Runs once from the constructor. A stored JSON queue is parsed back; an empty value starts an
     * empty wrapper.
     */
    private void getLocalRewardRecords() {
        String needUpdateDataStr = SharedPreferencesDataManager.getInstance().getString("key_user_reward_need_update_data", "");
        if (!TextUtils.isEmpty(needUpdateDataStr)) {
            Type type = new TypeToken<UserRewardRecords>() {
            }.getType();
            mRewardRecords = mGson.fromJson(needUpdateDataStr, type);
        } else {
            mRewardRecords = new UserRewardRecords();
        }
        mRewardRecordList = mRewardRecords.getUserRewardRecordList();
    }

    /**
     * Queues one record (or none when null) and decides whether to upload. Under the class lock,
     * appends are serialized with submitRewardRecordByLaunch.
     */
    public static void submitRewardRecord(final UserRewardRecord userRewardRecord) {
        synchronized (UserManager.class) {
            if (userRewardRecord != null) {
                LogUtil.e("UserLog", userRewardRecord.toString());
            }
            getInstance();
            if (userRewardRecord != null && mRewardRecordList != null && mRewardRecordList.size() <= MAX_RECORD_NUM) {
                mRewardRecordList.add(userRewardRecord);
            }
            // Without credentials nothing is sent; the queue is only persisted so it survives
            // until registration.
            if (!checkUserValid()) {
                saveNeedUpdateRecord();
                return;
            }
            // Thresholds traced: 3 queued records are only saved; 50 are all sent in one call with
            // isGetAll false; 150 send a copy of the first 100 with isGetAll true, and the
            // remaining 50 go after the server acknowledges.
            if (mRewardRecordList.size() < 5) {
                saveNeedUpdateRecord();
            } else if (mRewardRecordList.size() > MAX_PUSH_RECORD_NUM) {
                List<UserRewardRecord> user100RewardRecords = new ArrayList<>(mRewardRecordList.subList(0, MAX_PUSH_RECORD_NUM));
                LogUtil.e("test", "mRewardRecordList:" + mRewardRecordList.size() + " user100RewardRecords:" + user100RewardRecords.size());
                handleRewardRecord(user100RewardRecords, true);
            } else {
                handleRewardRecord(mRewardRecordList, false);
            }
        }
    }

    /**
     * Startup variant of the upload: it sends no new record and always finishes by fetching the
     * charts. Depending on the queue, the charts are fetched directly or after the upload
     * callback.
     */
    public static void submitRewardRecordByLaunch() {
        synchronized (UserManager.class) {
            if (mRewardRecordList != null) {
                LogUtil.e("UserLog", "submitRewardRecordByLaunch:" + mRewardRecordList.size());
                LogUtil.e("UserLog", "submitRewardRecordByLaunch:" + mRewardRecordList.toString());
            }
            getInstance();
            if (!checkUserValid()) {
                saveNeedUpdateRecord();
                return;
            }
            // With an empty queue there is nothing to upload, so the charts are fetched at once.
            if (mRewardRecordList.size() <= 0) {
                getServerData();
                return;
            }
            if (mRewardRecords != null && mRewardRecordList != null && mRewardRecordList.size() > 0) {
                // Uses >= where submitRewardRecord uses >, so a queue of exactly 100 is sent as a
                // chained batch here. After acknowledgement that chain re-enters and, with the
                // queue then empty, fetches the charts.
                if (mRewardRecordList.size() >= MAX_PUSH_RECORD_NUM) {
                    List<UserRewardRecord> user100RewardRecords = new ArrayList<>(mRewardRecordList.subList(0, MAX_PUSH_RECORD_NUM));
                    LogUtil.e("UserLog", "mRewardRecordList:" + mRewardRecordList.size() + " user100RewardRecords:" + user100RewardRecords.size());
                    handleRewardRecordByLaunch(user100RewardRecords, true);
                } else {
                    handleRewardRecordByLaunch(mRewardRecordList, false);
                }
            } else {
                getServerData();
            }
        }
    }

    /**
     * Called after acknowledged records are removed. An empty queue clears the stored value, so
     * acknowledged records are not restored next launch; otherwise the remaining queue is
     * rewritten.
     */
    public static void handeleUpdateSuccRecords() {
        if (mRewardRecords == null || mRewardRecordList == null || mRewardRecordList.size() <= 0) {
            SharedPreferencesDataManager.getInstance().putString("key_user_reward_need_update_data", "");
            return;
        }
        String json = mGson.toJson(mRewardRecords);
        SharedPreferencesDataManager.getInstance().putString("key_user_reward_need_update_data", json);
    }

    /**
     * Unlike handeleUpdateSuccRecords, an empty queue leaves whatever is stored untouched.
     */
    public static void saveNeedUpdateRecord() {
        if (mRewardRecords == null || mRewardRecordList == null || mRewardRecordList.size() <= 0) {
            return;
        }
        String json = mGson.toJson(mRewardRecords);

        SharedPreferencesDataManager.getInstance().putString("key_user_reward_need_update_data", json);

    }

    /**
     * Records leave the queue only when the server returns their request ids. A failed or
     * unsuccessful call re-persists the queue, and a non-200 reply leaves it as it is. When
     * isGetAll is set and records left the queue, success re-enters submitRewardRecord to send the
     * next batch; a batch the server acknowledged none of is not sent again at once.
     */
    private static void handleRewardRecord(List<UserRewardRecord> rewardRecords, boolean isGetAll) {
        LogUtil.e("UserLog", "handleRewardRecord");
        if (rewardRecords != null && rewardRecords.size() > 0) {
            String encryptedMobile = MobileInfoUtil.getEncryptedMobileWithAd();
            mUserService.submitReward(encryptedMobile, rewardRecords).enqueue(new Callback<ResponseDTO>() {
                @Override
                public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    ResponseDTO body = response.body();
                    if (body.isSuccess()) {
                        List<Integer> successIds = ResponseUtil.getSuccRewardRequestIds(body);
                        // Size taken before removal, so the comparison below can tell whether the
                        // acknowledgement removed any record.
                        int queued = mRewardRecordList.size();
                        handleSuccRequestId(successIds);
                        if (isGetAll && mRewardRecordList.size() < queued) {
                            submitRewardRecord(null);
                        }
                        LogUtil.e("UserLog", " submitRewardRecord isSuccess");
                    } else {
                        // An unsuccessful body leaves the queue in memory as is and only
                        // re-persists it.
                        saveNeedUpdateRecord();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDTO> call, Throwable t) {
                    saveNeedUpdateRecord();
                    LogUtil.e("UserLog", " submitRewardRecord onFailure");
                }
            });
        }
    }

    /**
     * A failed call does not persist here but still requests the charts, so they load even when
     * the upload fails. A successful full batch re-enters to send the rest, and that chain ends in
     * getServerData once the queue is empty, or once a batch leaves none of its records.
     */
    private static void handleRewardRecordByLaunch(List<UserRewardRecord> rewardRecords, boolean isGetAll) {
        String encryptedMobile = MobileInfoUtil.getEncryptedMobileWithAd();
        mUserService.submitReward(encryptedMobile, rewardRecords).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                ResponseDTO body = response.body();
                if (body.isSuccess()) {
                    List<Integer> successIds = ResponseUtil.getSuccRewardRequestIds(body);
                    int queued = mRewardRecordList.size();
                    handleSuccRequestId(successIds);
                    // Traced with a 100-record batch and isGetAll set: if the server acknowledges
                    // 40, the queue shrinks and the launch upload runs again; if it acknowledges
                    // none, the size is unchanged and the charts are fetched instead of looping.
                    if (!isGetAll || mRewardRecordList.size() == queued) {
                        getServerData();
                    } else {
                        submitRewardRecordByLaunch();
                    }
                    LogUtil.e("UserLog", " submitRewardRecord launch isSuccess");
                } else {
                    // An unsuccessful body persists the queue but, unlike a network failure, does
                    // not fetch the charts.
                    saveNeedUpdateRecord();
                }
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                getServerData();
                LogUtil.e("UserLog", " submitRewardRecord launch onFailure");
            }
        });
    }

    /**
     * Removes from the queue each record whose request id the server returned, then persists the
     * rest. It mutates successIds as it goes. Empty or null ids return early without touching
     * storage.
     */
    private static void handleSuccRequestId(List<Integer> successIds) {
        if (successIds == null || successIds.size() <= 0 || mRewardRecordList == null || mRewardRecordList.size() <= 0) {
            return;
        }
        Iterator<UserRewardRecord> userRewardRecordIterator = mRewardRecordList.iterator();
        while (userRewardRecordIterator.hasNext()) {
            UserRewardRecord userRewardRecord = userRewardRecordIterator.next();
            int requestId = userRewardRecord.getRequestId();
            // Example: queue ids [7, 8, 9] and successIds [8]. Record 8 is removed and its id
            // taken out, the id list is then empty, and the loop breaks before visiting 9.
            if (successIds.contains(requestId)) {
                //删除成功处理项
                userRewardRecordIterator.remove();
                //删除正确id
                successIds.remove(new Integer(requestId));
            }

            // Each id matches at most one record, because it is removed from successIds once used.
            // The loop stops as soon as every returned id has been matched.
            if (successIds.size() <= 0) {
                break;
            }
        }
        // Runs even when nothing matched, rewriting the stored queue from memory.
        handeleUpdateSuccRecords();
    }

    /**
     * Starts three independent asynchronous requests; there is no ordering between their results.
     */
    public static void getServerData() {
        getRewardChart();
        getSlotChart();
        getRedeemChart();
    }

    /**
     * On success replaces the in-memory reward config and regroups it by scene. A null parsed
     * config keeps the previous lists and map. Only memory is updated here.
     */
    public static void getRewardChart() {
        getInstance();
        if (!checkUserValid()) {
            return;
        }
        String encryptedMobile = MobileInfoUtil.getEncryptedMobileWithAd();
        mUserService.getRewardChart(encryptedMobile).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    LogUtil.e("UserLog", " getRewardChart isSuccess ,but respond code is not 200");
                    return;
                }
                ResponseDTO body = response.body();
                if (body.isSuccess()) {
                    LogUtil.e("UserLog", " getRewardChart isSuccess");
                    mUserRewardConfigBean = ResponseUtil.getRewardConfigBean(body);
                    if (mUserRewardConfigBean != null) {
                        mRewardConfigBeans = mUserRewardConfigBean.getConfigList();
                        mRewardScenes = mUserRewardConfigBean.getSceneList();
                        sortConfigByScene();
                    }
                } else {
                    LogUtil.e("UserLog", " getRewardChart isSuccess,but respond code is :" + body.getCode());
                }
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                LogUtil.e("UserLog", " getRewardChart onFailure");
            }
        });
    }


    /**
     * Rebuilds the scene map only when both the config list and the scene list are non-empty;
     * otherwise the previous map stays.
     */
    private static void sortConfigByScene() {
        if (mRewardConfigBeans != null && mRewardConfigBeans.size() > 0 && (mRewardScenes != null && mRewardScenes.size() > 0)) {
            mRewardConfigsMap = new HashMap<>();
            HashMap<Integer, String> scenesConfig = new HashMap<>();
            for (RewardScene rewardScene : mRewardScenes) {
                List<Integer> rewardLevelList = rewardScene.getRewardLevelList();
                if (rewardLevelList != null && rewardLevelList.size() > 0) {
                    String forScene = rewardScene.getForScene();
                    for (Integer integer : rewardLevelList) {
                        // A level listed by several scenes ends up mapped to the scene processed
                        // last.
                        scenesConfig.put(integer, forScene);
                    }
                }
            }
            for (RewardConfigBean rewardConfigBean : mRewardConfigBeans) {
                Integer rewardLevel = rewardConfigBean.getRewardLevel();
                // Example: scene A lists levels [1, 2] and scene B lists [3]. Configs at levels 1,
                // 3 and 3 give A to [c1] and B to [c3, c3']. A config at level 5 would be grouped
                // under the null key.
                String scene = scenesConfig.get(rewardLevel.intValue());
                List<RewardConfigBean> rewardConfigBeans = mRewardConfigsMap.get(scene);
                if (rewardConfigBeans == null) {
                    rewardConfigBeans = new ArrayList<>();
                }
                rewardConfigBeans.add(rewardConfigBean);
                mRewardConfigsMap.put(scene, rewardConfigBeans);
            }
        }
    }

    /**
     * Same guard and error handling as getRewardChart, but the parsed result is handled entirely
     * inside ResponseUtil; the return value is not kept here.
     */
    public static void getSlotChart() {
        getInstance();
        if (!checkUserValid()) {
            return;
        }
        String encryptedMobile = MobileInfoUtil.getEncryptedMobileWithAd();
        mUserService.getSlotChart(encryptedMobile).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    LogUtil.e("UserLog", " getSlotChart isSuccess ,but respond code is not 200");
                    return;
                }
                ResponseDTO body = response.body();
                if (body.isSuccess()) {
                    LogUtil.e("UserLog", " getSlotChart isSuccess");
                    ResponseUtil.getScratchChart(body);
                } else {
                    LogUtil.e("UserLog", " getSlotChart isSuccess,but respond code is :" + body.getCode());
                }
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                LogUtil.e("UserLog", " getSlotChart onFailure");
            }
        });
    }

    /**
     * Mirrors getSlotChart for the redeem chart; ResponseUtil handles the parsed result and
     * nothing is kept here.
     */
    public static void getRedeemChart() {
        getInstance();
        if (!checkUserValid()) {
            return;
        }
        String encryptedMobile = MobileInfoUtil.getEncryptedMobileWithAd();
        mUserService.getRedeemChart(encryptedMobile).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    LogUtil.e("UserLog", " getRedeemChart isSuccess ,but respond code is not 200");
                    return;
                }
                ResponseDTO body = response.body();
                if (body.isSuccess()) {
                    LogUtil.e("UserLog", " getRedeemChart isSuccess");
                    ResponseUtil.getRedeemChart(body);
                } else {
                    LogUtil.e("UserLog", " getRedeemChart isSuccess,but respond code is :" + body.getCode());
                }
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                LogUtil.e("UserLog", " getRedeemChart onFailure");
            }
        });
    }

    /**
     * Increments, persists, then returns the incremented value. With a stored counter of 5 the
     * caller gets 6, and 6 is saved before returning, so the next launch starts above it.
     */
    public static Integer getRequestId() {
        getInstance();
        mRequestId.getAndIncrement();
        SharedPreferencesDataManager.getInstance().putInt("key_user_reward_auto_inc_request_id", mRequestId.get());
        LogUtil.e("UserLog", "getRequestId():" + mRequestId.get());
        return mRequestId.get();
    }

    /**
     * Needs the singleton already created, since it reads mRequestId, which only the constructor
     * sets. It appends to the payload that handleUpdateRewardData began. A null bean adds nothing
     * but still marks the data as received, which unblocks submitRewardByOldUser.
     */
    public static void addUpgradeDataByUnity(UnityUpgradeBean unityUpgradeBean) {
        if (unityUpgradeBean != null) {
            //lastday
            List<Integer> lastDayList = unityUpgradeBean.getLastDayList();
            //lifetime
            List<Integer> lifeTimeList = unityUpgradeBean.getLifeTimeList();

            List<UpgradeRewardBean> upgradeRewardItems = mUpgradeRewardItem.getUpgradeRewardItemList();

            //apple
            int apples = unityUpgradeBean.getApples();
            // Apples become the payload's points and the dollar amount its bonus. A failure while
            // reading or setting the dollar is swallowed, so the rest of the payload is still
            // built.
            mUpgradeRewardItem.setPoints(apples);

            //money
            try {
                float dollar = unityUpgradeBean.getDollar();
                mUpgradeRewardItem.setBonus(dollar);
            } catch (Exception e) {

            }

            //welcome
            int isWelcome = unityUpgradeBean.isDid_reward_welcome() ? 1 : 0;
            // A welcome item is always added for a non-null bean, with 1 or 0 telling whether the
            // welcome reward was taken.
            UpgradeRewardBean upgradeRewardBean = new UpgradeRewardBean(RewardSceneConst.NewUser, 1, isWelcome, 1, mRequestId.getAndIncrement());
            upgradeRewardItems.add(upgradeRewardBean);

            if (lastDayList != null && lifeTimeList != null && lifeTimeList.size() > 0) {
                int lastDayListSize = lastDayList.size();
                int lifeTimeListSize = lifeTimeList.size();
                // One pass-level item per lifetime entry, with levels numbered from 1 and a
                // missing last-day entry counted as 0. Lifetime [5, 3, 2] with last-day [1] gives
                // (1, 1, 5), (2, 0, 3) and (3, 0, 2), each with the next request id.
                for (int i = 0; i < lifeTimeListSize; i++) {
                    int levelLastDay = 0;
                    if (i < lastDayListSize) {
                        levelLastDay = lastDayList.get(i);
                    }

                    int levelLifeTime = lifeTimeList.get(i);

                    int levelNum = i+ 1;
                    UpgradeRewardBean rewardBean = new UpgradeRewardBean(RewardSceneConst.PassLevel, levelNum, levelLastDay, levelLifeTime, mRequestId.getAndIncrement());
                    upgradeRewardItems.add(rewardBean);
                }
            }
            // Stored balances move only upward. When Unity reports more than the local count, the
            // Unity and local balances and the apple count all take Unity's values.
            float currentCountFromLocal = SharedPreferencesDataManager.getInstance().getFloat("current_count_from_local", 0.00f);
            if (currentCountFromLocal < unityUpgradeBean.getDollar()) {
                SharedPreferencesDataManager.getInstance().putFloat("current_count_from_unity", unityUpgradeBean.getDollar());
                SharedPreferencesDataManager.getInstance().putFloat("current_count_from_local", unityUpgradeBean.getDollar());
                SharedPreferencesDataManager.getInstance().putInt("apple_count_from_local", unityUpgradeBean.getApples());
            }
        }
        mIsGetUpgradeDataFromUnity = true;
        // Saves the counter after the ids used above, so getRequestId does not hand them out
        // again.
        SharedPreferencesDataManager.getInstance().putInt("key_user_reward_auto_inc_request_id", mRequestId.get());
    }

    /**
     * Runs in the constructor when old-version data needs migrating. It collects per-level lucky
     * wheel counts for levels 1 to 14 and task counts for levels 1 to 12. A level is added only
     * when its daily or total count is non-zero, and each added level takes a request id.
     */
    private void handleUpdateRewardData() {
        if (!ToolUtil.checkNeedUpdateOldVersionData()) {
            return;
        }
        List<UpgradeRewardBean> upgradeRewardItemList = mUpgradeRewardItem.getUpgradeRewardItemList();
        for(int i = 1; i <= 14; i++) {
            int dayTime = SharedPreferencesDataManager.getInstance().getInt("key_lucky_reward_day_time_by_level_" + i, 0);
            int allTime = SharedPreferencesDataManager.getInstance().getInt("key_lucky_reward_all_time_by_level_" + i, 0);
            if (dayTime != 0 || allTime != 0) {
                UpgradeRewardBean upgradeRewardBean = new UpgradeRewardBean(RewardSceneConst.LuckyWheel, i, dayTime, allTime, mRequestId.getAndIncrement());
                upgradeRewardItemList.add(upgradeRewardBean);
            }
        }

        for(int i = 1; i <= 12; i++) {
            int dayTime = SharedPreferencesDataManager.getInstance().getInt("key_task_reward_day_time_by_level_" + i, 0);
            int allTime = SharedPreferencesDataManager.getInstance().getInt("key_task_reward_all_time_by_level_" + i, 0);
            if (dayTime != 0 || allTime != 0) {
                UpgradeRewardBean upgradeRewardBean = new UpgradeRewardBean(RewardSceneConst.TaskCenter, i, dayTime, allTime, mRequestId.getAndIncrement());
                upgradeRewardItemList.add(upgradeRewardBean);
            }
        }
        SharedPreferencesDataManager.getInstance().putInt("key_user_reward_auto_inc_request_id", mRequestId.get());
    }

    /**
     * Waits for the Unity payload before sending, polling every 2 seconds within the retry budget,
     * and does nothing without stored credentials.
     */
    public static void submitRewardByOldUser() {
        getInstance();
        if (!checkUserValid()) {
            return;
        }
        if (mIsGetUpgradeDataFromUnity) {
            submitOldUserData();
        } else {
            if (mUpdateOldUserDataRetryTimes < 0) {
                return;
            }
            // The retry runs submitRewardByOldUser again after the delay, so it re-checks
            // credentials and the Unity flag each time.
            TaskManager.execAsynTaskDelay(new Runnable() {
                @Override
                public void run() {
                    mUpdateOldUserDataRetryTimes--;
                    submitRewardByOldUser();
                }
            }, 2000L);
        }
    }

    /**
     * Sends the whole upgrade payload in one request. Non-200 replies, unsuccessful bodies and
     * failures only log, with no retry from here.
     */
    private static void submitOldUserData() {
        String encryptedMobile = MobileInfoUtil.getEncryptedMobileWithAd();
        mUserService.submitRewardByOldUser(encryptedMobile,mUpgradeRewardItem).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    LogUtil.e("UserLog", " submitRewardByOldUser isSuccess ,but respond code:" + response.code());
                    return;
                }
                ResponseDTO body = response.body();
                if (body.isSuccess()) {
                    LogUtil.e("UserLog", " submitRewardByOldUser isSuccess");
                    // Marks the old data as pushed; the charts are fetched only on this successful
                    // path.
                    SharedPreferencesDataManager.getInstance().putBoolean("key_user_reward_old_data_is_push", true);
                    String rawContent = ResponseUtil.getRawContent(body.getContent());
                    if (rawContent != null) {
                        Type type = new TypeToken<RewardReturnBean>() {
                        }.getType();
                        Gson gson = new Gson();
                        RewardReturnBean rewardReturnBean = gson.fromJson(rawContent, type);
                        if (rewardReturnBean != null) {
                            // The server's bonus overwrites the server, Unity and local balances
                            // alike, and its points and coins are stored. This can lower values
                            // that addUpgradeDataByUnity raised.
                            SharedPreferencesDataManager.getInstance().putFloat("current_count_from_server", rewardReturnBean.getBonus());
                            SharedPreferencesDataManager.getInstance().putFloat("current_count_from_unity", rewardReturnBean.getBonus());
                            SharedPreferencesDataManager.getInstance().putFloat("current_count_from_local", rewardReturnBean.getBonus());
                            SharedPreferencesDataManager.getInstance().putInt("points_count_from_server", rewardReturnBean.getPoints());
                            SharedPreferencesDataManager.getInstance().putInt("coin_count_from_server", rewardReturnBean.getGoldCoin());
                        }
                    }
                    getServerData();
                }
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                LogUtil.e("UserLog", " submitRewardByOldUser onFailure");
            }
        });
    }
}
