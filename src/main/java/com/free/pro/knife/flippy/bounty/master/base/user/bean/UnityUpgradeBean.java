/*
 * Carries a dollar amount, two usage lists kept as JSON text, a reward level, an apple count and a
 * welcome flag. Each field's snake_case name serves as its own JSON key under Gson. The cached
 * list fields are not transient, so Gson serialization writes them beside their text forms.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The two usage fields hold integer lists as JSON text. The list getters parse that text again on
 * every call, and the list setters write it.
 */
public class UnityUpgradeBean {

    private float dollars;
    private String life_time_usage;
    private String last_day_usage;
    private int reward_level;
    private int apples;
    private boolean did_reward_welcome;


    /**
     * Transient, so Gson neither writes nor fills this field. The no-argument constructor creates
     * it, and Gson also calls that constructor when deserializing.
     */
    private transient Gson gson;
    private List<Integer> lifeTimeList;
    private List<Integer> lastDayList;

    public UnityUpgradeBean() {
        gson = new Gson();
    }


    public int getApples() {
        return apples;
    }

    /**
     * getDollar and setDollar reach the field dollars, whose name is the JSON key.
     */
    public float getDollar() {
        return dollars;
    }


    public List<Integer> getLastDayList() {
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();
        // Overwrites lastDayList on each call from the text that setLastDayList also writes. For
        // example, "[3,0,2]" gives [3, 0, 2], and null text gives null.
        lastDayList = gson.fromJson(last_day_usage, listType);
        return lastDayList;
    }

    public String getLast_day_usage() {
        return last_day_usage;
    }

    public List<Integer> getLifeTimeList() {
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();
        // Same parse as getLastDayList, but for life_time_usage; for example "[5,1]" gives [5, 1].
        lifeTimeList = gson.fromJson(life_time_usage, listType);
        return lifeTimeList;
    }

    public String getLife_time_usage() {
        return life_time_usage;
    }

    public int getReward_level() {
        return reward_level;
    }

    public boolean isDid_reward_welcome() {
        return did_reward_welcome;
    }

    public void setApples(int apples) {
        this.apples = apples;
    }

    public void setDid_reward_welcome(boolean did_reward_welcome) {
        this.did_reward_welcome = did_reward_welcome;
    }

    public void setDollar(float dollars) {
        this.dollars = dollars;
    }

    public void setLastDayList(List<Integer> lastDayList) {
        this.lastDayList = lastDayList;
        // Writes the text as well, so getLastDayList returns an equal list. A null list is stored
        // as the text "null", which parses back to null.
        this.last_day_usage = gson.toJson(lastDayList);
    }

    public void setLast_day_usage(String last_day_usage) {
        // Leaves lastDayList stale until getLastDayList next reparses the text.
        this.last_day_usage = last_day_usage;
    }

    public void setLifeTimeList(List<Integer> lifeTimeList) {
        this.lifeTimeList = lifeTimeList;
        this.life_time_usage = gson.toJson(lifeTimeList);
    }

    public void setLife_time_usage(String life_time_usage) {
        this.life_time_usage = life_time_usage;
    }

    public void setReward_level(int reward_level) {
        this.reward_level = reward_level;
    }




}
