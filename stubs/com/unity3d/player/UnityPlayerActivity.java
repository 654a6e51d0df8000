// Stand-in for the Unity engine's activity (com.unity3d.player), which no registry serves:
// a plain Activity that the game's MainActivity extends.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
