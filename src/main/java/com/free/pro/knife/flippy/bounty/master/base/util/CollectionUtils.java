/*
 * Treats a null list the same as one with no elements.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import java.util.List;

public class CollectionUtils {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
