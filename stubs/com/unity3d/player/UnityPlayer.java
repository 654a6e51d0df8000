// Stand-in for the Unity engine's UnityPlayer, which no registry serves. In the engine,
// UnitySendMessage reaches a game script; here it logs what the game would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "Unity";

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + ": " + message);
    }
}
