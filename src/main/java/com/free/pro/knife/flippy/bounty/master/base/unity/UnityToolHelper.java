/*
 * Declares an empty public class with no fields or methods.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

public class UnityToolHelper {
}
