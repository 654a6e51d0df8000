/*
 * Runs one purchase as a JUnit test and prints the outcome. The item comes from the item system
 * property and defaults to 1. The main looper is idled after setup, after pay and after the click,
 * so posted work runs before each next step.
 */
package com.cynelio.tianjibian;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: `mvn -q test -Dtest=Start [-Ditem=N]`. Launches MainActivity under Robolectric and
 * does the game's part: buys item N, confirms the dialog, and prints what the player and the game see.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        // A non-numeric item property makes parseInt throw, and the test fails before the activity
        // starts.
        int item = Integer.parseInt(System.getProperty("item", "1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.pay(item);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may be missing, or an earlier one may already be dismissed; only a
        // showing dialog is confirmed, through its positive button.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Prints null when no toast was shown.
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            System.out.println("Game received: " + log.msg);
        }
    }
}
