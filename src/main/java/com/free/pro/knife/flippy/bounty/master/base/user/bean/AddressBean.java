/*
 * Holds a prize delivery target for Gson, under the snake_case keys that @SerializedName gives.
 * The fields are set only through the constructor, and there are no getters.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Where a lottery prize goes. addressType: 1 the phone, 2 the gift pack.
 */
public class AddressBean {

    @SerializedName("address_type")
    private int addressType;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("address")
    private String address;

    public AddressBean(int addressType, String name, String phone, String address) {
        this.addressType = addressType;
        this.name = name;
        this.phone = phone;
        this.address = address;
    }
}
