/*
 * Unrelated static helpers with no shared state, covering a data-migration check, ad source and
 * coin formatting, resource, font and package lookups, and random display text. getNetTime and
 * getToken start asynchronous work and return at once; their results arrive later, as a stored
 * preference or a log line.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.StatAppUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.luckyknifetwo.reward.bounty.R;

import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Random;

public class ToolUtil {
    private static final String TAG = "ToolUtil";

    /**
     * True only when the first installed version code is below 7 and below the current one, and
     * the key_user_reward_old_data_is_push flag is still false.
     */
    public static boolean checkNeedUpdateOldVersionData() {
        int firstVersionCode= SharedPreferencesDataManager.getInstance().getKeyFirstVersionCode();
        if(firstVersionCode >= 7) {
            return false;
        }
        int curVersionCode = StatAppUtil.getVersionCode(LuckyKnifeApp.getAppContext());
        boolean pushed = SharedPreferencesDataManager.getInstance().getBoolean("key_user_reward_old_data_is_push",false);
        return firstVersionCode < curVersionCode && !pushed;
    }

    /**
     * Checks run in this order and the first match wins, so a source naming two networks gets the
     * earlier one; null or empty gives an empty string.
     */
    public static String extractSourceName(String source){
        if(TextUtils.isEmpty(source)){
            return "";
        }
        String result;

        String allLower = source.toLowerCase();
        LogUtil.e("allLower:"+allLower);

        if(allLower.contains("facebook")) {
            return "facebook";
        }

        if(allLower.contains("applovin")) {
            return "applovin";
        }

        if(allLower.contains("bytedance")){
            return "bytedance";
        }

        if(allLower.contains("google")){
            return "google";
        }

        if(allLower.contains("ironsource")){
            return "ironsource";
        }

        if(allLower.contains("snapchat")){
            return "snapchat";
        }

        if(allLower.contains("unity")){
            return "unity";
        }
        // Removing com.mopub first means only a further mopub mention returns mopub; otherwise the
        // lowercased source minus any com.mopub is returned.
        result = allLower.replace("com.mopub","");
        if(result.contains("mopub")){
            return "mopub";
        }
        return result;
    }

    /**
     * Above one million, shows millions with one decimal that is cut, not rounded: 2,345,678 gives
     * 2, and 345,678 / 100,000 = 3, so 2.3M. Exactly 1,000,000 is not above, so DecimalFormatUtils
     * formats it.
     */
    public static String formatNumNoDigitFloor(int coins){
        if(coins>1000000){
            int rawValueInt = coins / 1000000;
            int rawValueDecimal = coins % 1000000;
            int value1Decimal = rawValueDecimal/100000;
            float v= rawValueInt+value1Decimal/10f;
            return v+"M";
        }
        return DecimalFormatUtils.parseToNoDigitFloor(coins);
    }

    /**
     * Uses the same million rule on a float; smaller values go to
     * DecimalFormatUtils.parseToTwoDigit.
     */
    public static String formatNumTwoDigitFloor(float coins){
        if(coins>1000000){
            float rawValueInt = (int) (coins / 1000000);
            float rawValueDecimal = coins % 1000000;
            int value1Decimal = (int) (rawValueDecimal/100000);
            float v= rawValueInt+value1Decimal/10f;
            return v+"M";
        }
        return DecimalFormatUtils.parseToTwoDigit(coins);
    }

    public static int getDrawableRes(Context context,String path){
        // getIdentifier returns 0 when no drawable has that name, so -1 comes back only from an
        // exception.
        int resourceId = -1;
        try{
            resourceId = context.getResources().
                    getIdentifier(path,"drawable", context.getPackageName());
        }catch (Exception ignored){}
        return resourceId;

    }

    /**
     * Runs on TaskManager's async executor. Stores the Date header of the server that the system
     * property net.time.url names (a time server by default) in epoch milliseconds.
     * 0 means there was no header, so nothing is stored, and failures are only printed.
     */
    public static void getNetTime(){
        TaskManager.execAsyncTask(new Runnable() {
            @Override
            public void run() {
                URL url = null;//取得资源对象
                try {
                    url = new URL(System.getProperty("net.time.url", "http://time1.google.com"));
                    URLConnection uc = url.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    long ld = uc.getDate(); //取得网站日期时间
                    if(ld != 0){
                        SharedPreferencesDataManager.getInstance().putLong("key_net_timestamp",ld);
                        LogUtil.e("net_time","date:"+ld);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each call loads a new Typeface from the asset; nothing is cached.
     */
    public static Typeface getTypeFaceCircleBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/CircleBold.ttf");
    }

    public static Typeface getTypeFaceLilita(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/lilita_one.ttf");
    }

    /**
     * Loads the same font file as getTypeFaceCircleBold.
     */
    public static Typeface getTypeFaceMaruBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/CircleBold.ttf");
    }

    public static Typeface getTypeFaceSwiss(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/swiss_new.ttf");
    }

    /**
     * Null and empty lists both count as empty.
     */
    public static <T> boolean isEmpty(List<T> list) {
        if(list == null||list.size() == 0){
            return true;
        }
        return false;
    }

    /**
     * True when the package is found, false on NameNotFoundException. Because the return sits in
     * finally, any exception from the try also ends in a returned value instead of propagating.
     */
    public static boolean isInstall(Context context,String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        boolean installed = false;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS);
            if(packageInfo != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }finally {
            LogUtil.e("isInstall : "+installed);
            return installed;
        }
    }

    /**
     * Asks Firebase for the instance ID asynchronously; the listener only logs success or failure
     * and never reads the token.
     */
    private static void getToken(){
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            LogUtil.e(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        LogUtil.e(TAG, "token received");
                    }
                });
    }

    /**
     * A random 0 or 1 picks one of two string resources, which is formatted with the masked number
     * as its only argument.
     */
    public static String getPhoneString(Context context){
        Random random= new Random();
        int j =random.nextInt(2);
        String phone = getRamdomPhone();
        if(j==0){
            String format = context.getString(R.string.cons_phone_content);
            format = String.format(format,phone);
           return  format;
        }else {
            String format = context.getString(R.string.cons_package_content);
            format = String.format(format,phone);
            return format;
        }
    }

    /**
     * Builds a prefix of 130, 150 or 180, four asterisks, then 1 to 9999 left-padded with zeros to
     * four digits: 42 becomes 0042, giving 150****0042.
     */
    private static String getRamdomPhone(){
        StringBuilder stringBuilder = new StringBuilder();
        Random random = new Random();
        int i = random.nextInt(3);
        int[] values = new int[]{130,150,180,};
        int bodyCode = values[i];
        stringBuilder.append(bodyCode).append("****");
        // nextInt(9999) gives 0 to 9998, so adding 1 keeps 0000 out.
        int phoneLast = random.nextInt(9999)+1;
        if(phoneLast<10){
            stringBuilder.append("000");
        }else if(phoneLast<100){
            stringBuilder.append("00");
        }else if(phoneLast<1000){
            stringBuilder.append("0");
        }
        stringBuilder.append(phoneLast);
        return stringBuilder.toString();
    }
}
