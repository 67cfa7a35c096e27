/*
 * Holds the game's money snapshot, which MessengerHandler parses with Gson from the JSON Unity
 * sends. Its getters feed the rate, amount and symbol entries kept in shared preferences.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

import android.text.TextUtils;

public class CashBean {
    private String code;

    private String currencySymbol;

    /**
     * The float fields stay 0 when the JSON leaves them out.
     */
    private float dollars;

    private float localCurrency;

    private float rate;

    public String getCode() {
        return this.code;
    }

    public String getCurrencySymbol() {
        // A null or empty symbol falls back to "$", so the stored "current_symbol" is never empty.
        return TextUtils.isEmpty(this.currencySymbol) ? "$" : this.currencySymbol;
    }

    public float getDollars() {
        return this.dollars;
    }

    public float getLocalCurrency() {
        return this.localCurrency;
    }

    public float getRate() {
        return this.rate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDollars(float dollars) {
        this.dollars = dollars;
    }

    public void setLocalCurrency(float localCurrency) {
        this.localCurrency = localCurrency;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
