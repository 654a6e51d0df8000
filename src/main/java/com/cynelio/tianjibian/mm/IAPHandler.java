/*
 * Toasts the String carried by messages whose what is 10000 and ignores all other messages.
 */
package com.cynelio.tianjibian.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
    private final Activity context;

    public IAPHandler(Activity context) {
        // Binding to the main looper makes messages posted from any thread run on the UI thread,
        // where Toast may be shown.
        super(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10000) {
            // 初始化结果
            Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
        }
    }
}
