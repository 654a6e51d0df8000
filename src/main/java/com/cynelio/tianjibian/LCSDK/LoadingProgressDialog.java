package com.cynelio.tianjibian.LCSDK;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingProgressDialog extends Dialog {

	private  Context mContext;

	private  WindowManager.LayoutParams lp;

	public LoadingProgressDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;

		lp = this.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.5f;
		lp.alpha = 1.0f; // 透明度
		this.getWindow().setAttributes(lp);


		this.setCancelable(false);

		try {
			RelativeLayout mainLayout = new RelativeLayout(mContext);
			mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			this.setContentView(mainLayout);

			mainLayout.setBackgroundColor(Color.parseColor("#86222222"));

			android.view.ViewGroup.LayoutParams params;

			ProgressBar bm = new ProgressBar(mContext);

			Drawable circle = NinePatchUtils.decodeDrawableFromAsset(mContext, "mm3/loading.png");

			bm.setIndeterminateDrawable(circle);
			params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT);
			bm.setLayoutParams(params);
			mainLayout.addView(bm);
		} catch (Exception e) {
		}
	}
}
