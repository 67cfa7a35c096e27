package com.free.pro.knife.flippy.bounty.master.base.unity;

/**
 * A passed level from Unity, filled by Gson: {"type":1,"level":12}. Gson reads numbers or strings
 * into the String fields.
 */
public class LevelUntiyBean {
    private String type;

    private String level;

    public String getType() {
        return this.type;
    }

    public String getLevel() {
        return this.level;
    }
}
