package com.free.pro.knife.flippy.bounty.master;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric gives each test a new application but keeps static fields: this drops the singletons
 * that hold the previous application's state.
 */
public final class TestState {

    public static void reset(Class<?>... singletons) {
        for (Class<?> cls : singletons) {
            for (Field f : cls.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == cls) {
                    try {
                        f.setAccessible(true);
                        f.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private TestState() {
    }
}
