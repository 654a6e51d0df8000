/*
 * Wraps a payment library for in-game purchases. onCreate sets the library up. CPAorder shows a
 * confirmation dialog with a fee. If the player confirms, it hands off to order, which shows a
 * blocking progress dialog and reports the library's result to JiFei_Util as success or failure.
 * Item names and prices come from two static maps keyed by the same three-digit pay codes, and the
 * progress dialog is a static field shared between order and its result handler.
 * show_DialogCheckNet and showExit form a separate loop that keeps prompting while the device is
 * offline, until the player chooses to quit.
 */
package com.cynelio.tianjibian.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gu.game.sdk.CasgameInterface;
import com.cynelio.tianjibian.LCSDK.LoadingProgressDialog;
import com.cynelio.tianjibian.LCSDK.NetStateManager;
import com.cynelio.tianjibian.MainActivity;
import com.cynelio.tianjibian.jifei.JiFei_Util;

import java.util.HashMap;
import java.util.Map;

public class SDK_LC {
    private static final String TAG = "*** SDK_LC";

     /**
      * Maps each pay code to the item name shown to the player; it has the same keys as prices,
      * and order and CPAorder read both maps for every purchase.
      */
     public static Map<String,String> goodNames = new HashMap<String,String>(){{
         put("001","满汉全席");
         put("002","5万玉币");
         put("003","60元宝");
         put("004","180元宝");
         put("005","400元宝");
         put("006","600灵草");
         put("007","招募燕十三");
         put("008","招募阿逗");
         put("009","神奇四侠");
         put("010","复活");
         put("011","绝世神器\t");
         put("012","神器宝藏");
         put("013","一键满级");
         put("014","阿逗见面礼");
         put("015","武林盟");
         put("016","巅峰决战礼包");
         put("017","江湖小虾");
         put("018","武林会豪礼");
         put("019","生姜百宝箱");
         put("020","武林盟宝藏");
         put("021","解锁向阳刀");
         put("022","解锁麒麟筷");
         put("023","解锁冰晶剑");
         put("024","解锁无刃");
         put("025","解锁兰花扇");
     }};
     /**
      * Maps each pay code to the integer price passed to the payment library; a code missing here
      * gives null, and unboxing that null in order or CPAorder throws.
      */
     public static Map<String,Integer>  prices =new HashMap<String,Integer>(){{
         put("001",1503);
         put("002",2004);
         put("003",600);
         put("004",1501);
         put("005",3004);
         put("006",2003);
         put("007",1500);
         put("008",2001);
         put("009",3002);
         put("010",300);
         put("011",1000);
         put("012", 3003);
         put("013",2002);
         put("014",1);
         put("015", 3001);
         put("016",800);
         put("017", 1502);
         put("018", 2000);
         put("019", 2500);
         put("020", 3000);
         put("021", 1000);
         put("022", 1001);
         put("023", 1002);
         put("024", 1003);
         put("025", 1004);
     }};

    /**
     * Each order call replaces this dialog, and the result callback dismisses whichever dialog is
     * stored here when it runs.
     */
    static LoadingProgressDialog dialog = null;

    public static void onCreate(final Activity actInstance)
    {
        Log.e(TAG,"apple-初始化4");
        // Any Throwable, including linkage errors from the library, is logged and swallowed, so
        // activity creation carries on.
        try
        {
            CasgameInterface.init(actInstance,true);
            CasgameInterface.payReg(actInstance, null);
        }
        catch(Throwable t)
        {
            Log.e(TAG,"apple-4-init异常Throwable="+t);
        }
    }



    public  static  void  order(final Activity actInstance, final String payCode,final int type){

        Log.e(TAG,"其他支付非电信");

        // Only type 3 checks connectivity first; when offline it reports failure on the UI thread
        // and returns before any dialog or order starts.
        if(type==3){

          if(!NetStateManager.isOnline(actInstance)){
              actInstance.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {

                      JiFei_Util.sdkPayFailed();
                      Toast.makeText(actInstance,"支付失败，请检查联网配置！",Toast.LENGTH_SHORT).show();
                      Log.i(TAG,"apple-4-爱动漫-离线-获取失败=");
                  }
              });return;}

        }

        // Made non-cancelable so the player cannot dismiss it; only the library's result callback
        // closes it.
        dialog=new LoadingProgressDialog(actInstance);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // The Handler runs on the main looper; msg.what decides the outcome, with 0 counted as
        // success and any other value as failure.
        CasgameInterface.orderView(actInstance,goodNames.get(payCode),prices.get(payCode),appname(type),company(type),"4001234567",new Handler(Looper.getMainLooper()){
            public void handleMessage(final Message msg)
            {
                final int what=msg.what;
                Log.i(TAG,"apple-执行4-what="+what+
                        "\nrealPaycode"+goodNames.get(payCode)+
                        "\nprice:"+ prices.get(payCode)+"\n"+company(type));

                // The handler already runs on the main thread, so runOnUiThread executes this
                // block straight away.
                actInstance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(dialog!=null||dialog.isShowing()){
                            dialog.dismiss();
                            Log.e(TAG,"apple-执行4-dialog.dismiss");
                        }
                        if(what==0){

                            JiFei_Util.sdkPaySuccess();
                            Log.i(TAG,"楼下sdk支付成功");
                        }else{

                            JiFei_Util.sdkPayFailed();
                            Log.i(TAG,"楼下sdk支付失败");
                        }
                    }
                });

            }
        },1,1,1,0,3,1);

    }
    /**
     * Returns a fixed label for types 1 to 3, and an empty string for any other type.
     */
    public static  String  company(int type){
        return type==1?"Example Games Ltd" : type==2? "Sample Soft Ltd" : type==3?"Sample Soft Ltd":"";
    }
    /**
     * Types 1 to 3 all give the same title; any other type gives an empty string.
     */
    public static  String  appname(int type){
        return type==1?"土豆侠之天机变" : type==2? "土豆侠之天机变" : type==3?"土豆侠之天机变":"";
    }

    public static void CPAorder(final Activity activity, final String payCode,final int type){
        Log.e("cpa","EgCPA CPAorder");
        // The fee is only shown in the dialog; order still receives the raw price from the map.
        float mylocalprice=0.0F;
        if(prices.get(payCode)==1){
            mylocalprice=0.1F;
        }else {
            // Integer division drops the last digit before scaling, so a price of 1503 becomes 150
            // and then 15.0. A price of 1 takes the branch above and shows 0.1.
            mylocalprice=(prices.get(payCode)/10)*0.1F;
        }
        // Copied into a final local so the anonymous Runnable can capture it.
        final float finalMylocalprice = mylocalprice;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any exception while building the dialog is printed, and then neither order nor
                // sdkPayFailed runs.
                try {
                    LinearLayout contentLayout = new LinearLayout(activity);
                    TextView txt = new TextView(activity);
                    txt.setText("点击确定表示二次确认购买");
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                    contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    layoutParams.setMargins(10, 10, 10, 10);
                    contentLayout.setLayoutParams(layoutParams);
                    contentLayout.addView(txt);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);


                    builder.setView(contentLayout);
                    builder.setTitle("尊敬的玩家，您即将购买" + goodNames.get(payCode) + "道具,"+"资费"+ finalMylocalprice+"元");
                    // With cancel disabled, the player must press a button, so either order or
                    // sdkPayFailed follows.
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //确定
                            order(activity,payCode,type);
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //取消
                            JiFei_Util.sdkPayFailed();
                        }
                    });
                    builder.show();
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing when online. Confirm re-checks connectivity at click time; if still offline, it
     * opens wireless settings and shows this prompt again. Cancel moves to the quit prompt.
     */
    public static void show_DialogCheckNet(final Context context) {
        if(!NetStateManager.isOnline(context)){
            AlertDialog.Builder build = new AlertDialog.Builder(context);
            String contentTxt = "    为了更好的游戏体验，请联网!";
            String title = "请联网:";
            String btnOK = "确定";
            String btnCancel="取消";
            build.setTitle(title).setMessage(contentTxt).setCancelable(false)
                    .setPositiveButton(btnOK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if(!NetStateManager.isOnline(context)){
                                context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                                show_DialogCheckNet(context);
                            }
                        }
                    })
                    .setNegativeButton(btnCancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            showExit(context);
                        }
                    })
            ;
            build.show();
        }
    }
    /**
     * Quit finishes the activity held in MainActivity.main, not the context passed in. Back
     * returns to the network prompt, which reappears only if the device is still offline.
     */
    private static void showExit(final Context context) {
        new AlertDialog.Builder(context).setMessage("您将退出游戏？")
                .setCancelable(false)
                .setPositiveButton("退出",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                MainActivity.main.finish();
                            }
                        })
                .setNegativeButton("返回",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                show_DialogCheckNet(context);
                            }
                        }).show();
    }
}
