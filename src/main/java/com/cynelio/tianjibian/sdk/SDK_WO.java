/*
 * Connects game purchases to a payment library. unipayInit should run before WO_order: it stores
 * the activity and registers an initialisation listener that only logs. WO_order starts a payment
 * for a code and maps the library's result code onto JiFei_Util success or failure.
 * showPayResultOffLine posts a result dialog to the main thread.
 */
package com.cynelio.tianjibian.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cynelio.tianjibian.jifei.JiFei_Util;
import com.unicom.dcLoader.Utils;

public class SDK_WO {
  static Activity mactivity;
    public static void unipayInit(Activity ac){
        mactivity=ac;

        // This listener only logs; purchase outcomes come through the listener passed to each pay
        // call.
        Utils.getInstances().initPayContext(ac, new Utils.UnipayPayResultListener() {
    			@Override
    			public void PayResult(String paycode, int resultCode, int billIndex, String extraInfo) {
                    Log.e("联通sdk初始化","call");
    			}

    		});
    }

    public static void WO_order(Activity mActivity,String code){

        Utils.getInstances().pay(mActivity, code, new Utils.UnipayPayResultListener(){

            @Override
            public void PayResult(String paycode, int retultCode, int billIndex, String extraInfo) {
                // Only result code 1 reports success; 2, 3 and any other code all report failure.
                switch (retultCode)
                {
                    case 1:
                        JiFei_Util.sdkPaySuccess();
                        break;
                    case 2:
                        JiFei_Util.sdkPayFailed();
                        break;
                    case 3:
                        JiFei_Util.sdkPayFailed();
                        break;
                    default:
                        JiFei_Util.sdkPayFailed();
                        break;
                }

            }
        });
    }


    protected static void showPayResultOffLine(final String result, final Activity mActivity) {
        // Posting through a main-looper Handler lets callers on any thread show the dialog safely
        // on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() { // AlertDialog Builder

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(result);
                builder.setTitle("支付结果");
                builder.setPositiveButton("ok",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                // Made non-cancelable so the dialog closes only through its button.
                builder.setCancelable(false);
                builder.create().show();
            }
        });


    }
}
