/*
 * Names the ten slot symbols as public static strings and keeps them in a fixed order list.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlotSymbols {
    public static String symbolCup = "cup";
    public static String symbolDonut = "donut";
    public static String symbolStrawberryIce = "strawberry_ice";
    public static String symbolIceCream = "ice_cream";
    public static String symbolLollipop = "lollipop";
    public static String symbolMarcaroon = "marcaroon";
    public static String symbolOrange = "orange";
    public static String symbolPineapple = "pineapple";
    public static String symbolTape = "tape";
    public static String symbolWatermelon = "watermelon";

    /**
     * Built once, when the class loads, from the fields' values at that moment, so reassigning a
     * public field later does not change this list. Being an ArrayList, it can still be edited in
     * place by code in the same package.
     */
    static List<String> order = new ArrayList<>(Arrays.asList(
            symbolCup,
            symbolDonut,
            symbolStrawberryIce,
            symbolIceCream,
            symbolLollipop,
            symbolMarcaroon,
            symbolOrange,
            symbolPineapple,
            symbolTape,
            symbolWatermelon
    ));
}
