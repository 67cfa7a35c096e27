/*
 * Keeps one private SharedPreferences file behind a lazily created singleton so game code can read
 * and write typed values by key. Each getter returns the caller's default for a null key and
 * otherwise asks the file. Each setter skips a null key and commits one value per edit with apply,
 * so the value is readable at once and reaches disk later. The money total is stored as a float
 * under CURRENT_MONEY.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences;

import android.content.Context;
import android.content.SharedPreferences;

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp;

public class GameSharedPreferencesDataManager {

    public static final String CURRENT_MONEY = "CurrentMoney";
    public static final String SHAREDPREFERENCES_FILE_NAME = "com.free.pro.knife.flippy.bounty.master.v2.playerprefs";
    /**
     * Built on the first getInstance call, which is synchronized so two threads cannot each build
     * a copy.
     */
    private static GameSharedPreferencesDataManager sInstance;
    private Context mContext;
    private SharedPreferences mPreference;

    private GameSharedPreferencesDataManager() {
        // The application context must already exist when getInstance is first called, because the
        // file is opened here.
        mContext = LuckyKnifeApp.getAppContext();
        mPreference = mContext.getSharedPreferences(
                SHAREDPREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized GameSharedPreferencesDataManager getInstance() {
        if (sInstance == null)
            sInstance = new GameSharedPreferencesDataManager();
        return sInstance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (key == null)
            return defValue;
        return mPreference.getBoolean(key, defValue);
    }

    /**
     * Goes through the singleton, which is this same object once built, and returns 0 when no
     * money has been stored yet.
     */
    public float getCurrCount() {
        return getInstance().getFloat(CURRENT_MONEY, 0f);
    }

    public float getFloat(String key, float defValue) {
        if (key == null)
            return defValue;
        return mPreference.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        if (key == null)
            return defValue;
        return mPreference.getInt(key, defValue);
    }

    /**
     * The default is an int widened to long, so a default outside the int range cannot be passed.
     */
    public long getLong(String key, int defValue) {
        if (key == null)
            return defValue;
        return mPreference.getLong(key, defValue);
    }

    /**
     * Edits made through the returned object skip the null checks below.
     */
    public SharedPreferences getSharedPreferences() {
        return mPreference;
    }

    public String getString(String key, String defValue) {
        if (key == null)
            return defValue;
        return mPreference.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        if (key == null) {
            return;
        }
        mPreference.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        if (key == null) {
            return;
        }
        mPreference.edit().putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        if (key == null) {
            return;
        }
        mPreference.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        if (key == null) {
            return;
        }
        mPreference.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        // A null value is ignored here; it does not remove the key.
        if (key == null || value == null) {
            return;
        }
        mPreference.edit().putString(key, value).apply();
    }

}
