/*
 * A non-cancelable dialog with the full-screen theme, showing a progress spinner above a fixed
 * "processing, please wait" label in a centered vertical column. The constructor reads the display
 * metrics through the static getScreenDensity helper and sets the window to a square whose side is
 * the shorter screen dimension. It then builds the view tree in code and swallows any exception
 * from that step.
 */
package com.cynelio.tianjibian.LCSDK;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

public class MyProgressDialog extends Dialog {

	private Context mContext;
	private  WindowManager.LayoutParams lp;

	/**
	 * Despite the name, returns the full DisplayMetrics of the default display, read fresh from
	 * the WindowManager on every call.
	 */
	public static DisplayMetrics getScreenDensity(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public MyProgressDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		mContext = context;


		lp = this.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.5f;
		lp.alpha = 1.0f; // 透明度
		this.getWindow().setAttributes(lp);

		DisplayMetrics dm = getScreenDensity(mContext);

		WindowManager.LayoutParams layoutParams = this.getWindow()
				.getAttributes();
		// Takes the shorter side: on a 1920x1080 landscape screen both width and height become
		// 1080, and on a 1080x1920 portrait screen both are also 1080.
		if (dm.widthPixels > dm.heightPixels) {
			layoutParams.width = dm.heightPixels;
			layoutParams.height = dm.heightPixels;
		} else {
			layoutParams.width = dm.widthPixels;
			layoutParams.height = dm.widthPixels;
		}
		// Neither the back key nor a touch outside can close it; only dismiss does.
		this.setCancelable(false);// 设置进度条是否可以按退回键取消
		this.setCanceledOnTouchOutside(false);// 设置是否可以外部点击取消

		try {
			RelativeLayout mainLayout = new RelativeLayout(mContext);
			mainLayout.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			this.setContentView(mainLayout);

			// 进度视图
			LinearLayout linearLayout = new LinearLayout(mContext);
			// CENTER_IN_PARENT centers the whole spinner-and-label column inside mainLayout.
			LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// 设置自己对于父视图的布局方式为居中
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			linearLayout.setLayoutParams(params);
			// 设置子视图垂直排列并居中
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setGravity(Gravity.CENTER);
			mainLayout.addView(linearLayout);

			// 进度条
			ProgressBar progressBar = new ProgressBar(mContext);
			progressBar.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			linearLayout.addView(progressBar);
			// 进度框文字
			TextView tv = new TextView(mContext);
			params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			tv.setLayoutParams(params);
			tv.setText("处理中，请稍等");// 默认是处理中
			tv.setTextColor(Color.BLACK);
			// setTextSize(float) is in scaled pixels (sp), so the label follows the user's font
			// scale.
			tv.setTextSize(20);
			linearLayout.addView(tv);

		} catch (Exception e) {
		}
	}
}
