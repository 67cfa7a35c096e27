/*
 * Stand-in for Unity's com.unity3d.player.UnityPlayer, which only a Unity export ships. It keeps
 * the one call the project makes, UnitySendMessage, and prints and records each message instead of
 * handing it to the game.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {

    /** Every message sent, as "object.method(arg)", oldest first. */
    public static final List<String> sentMessages = Collections.synchronizedList(new ArrayList<>());

    public static void UnitySendMessage(String object, String method, String arg) {
        String line = object + "." + method + "(" + arg + ")";
        sentMessages.add(line);
        System.out.println("UnitySendMessage " + line);
    }
}
