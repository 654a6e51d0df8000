/*
 * A non-cancelable, translucent dialog that shows a centered indeterminate spinner over a
 * semi-transparent dark background, with the spinner image loaded from an app asset through
 * NinePatchUtils. Any exception while building the views is swallowed, and the dialog keeps
 * whatever content was set before the failure.
 */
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


		// The back key cannot dismiss it, so the caller has to call dismiss.
		this.setCancelable(false);

		try {
			RelativeLayout mainLayout = new RelativeLayout(mContext);
			mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			this.setContentView(mainLayout);

			// ARGB colour with alpha 0x86, so the screen behind stays partly visible.
			mainLayout.setBackgroundColor(Color.parseColor("#86222222"));

			RelativeLayout.LayoutParams params;

			ProgressBar progressBar = new ProgressBar(mContext);

			// The spinner image comes from the assets folder, not from resources.
			Drawable circle = NinePatchUtils.decodeDrawableFromAsset(mContext, "mm3/loading.png");

			progressBar.setIndeterminateDrawable(circle);
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			progressBar.setLayoutParams(params);
			mainLayout.addView(progressBar);
		} catch (Exception e) {
		}
	}
}
