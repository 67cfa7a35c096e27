/*
 * Stand-in for IronSource's token key list (see r in com.ironsource.mediationsdk): the keys of the
 * global data that goes into a token.
 */
package com.ironsource.environment.f;

public class a {

    public static String[] a() {
        return new String[]{"md", "appKey", "userId", "sessionId"};
    }
}
