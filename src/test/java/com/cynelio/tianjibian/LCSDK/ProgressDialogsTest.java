/*
 * Robolectric tests that open each progress dialog on a freshly set-up activity and check two
 * things: that it shows, and what its first layout holds, which is the bar for the loading dialog
 * and the text for the wait dialog.
 */
package com.cynelio.tianjibian.LCSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogsTest {

    @Test
    public void loadingDialogShowsProgressBarWithTheAsset() {
        LoadingProgressDialog dialog = new LoadingProgressDialog(activity());
        dialog.show();
        ProgressBar bar = (ProgressBar) mainLayout(dialog).getChildAt(0);
        assertTrue(dialog.isShowing());
        // The bar's current drawable must be a bitmap from the asset, checked by its width of 48
        // pixels.
        assertEquals(48, ((BitmapDrawable) bar.getCurrentDrawable()).getBitmap().getWidth());
    }

    @Test
    public void myProgressDialogShowsWaitText() {
        MyProgressDialog dialog = new MyProgressDialog(activity());
        dialog.show();
        // MyProgressDialog's first child is a column, and the column's second child holds the wait
        // text.
        ViewGroup column = (ViewGroup) mainLayout(dialog).getChildAt(0);
        assertTrue(dialog.isShowing());
        assertEquals("处理中，请稍等", ((TextView) column.getChildAt(1)).getText().toString());
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static ViewGroup mainLayout(Dialog dialog) {
        // The content frame's first child is the layout the dialog set as its content view.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }
}
