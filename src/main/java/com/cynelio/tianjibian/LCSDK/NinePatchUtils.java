/*
 * Loads an image from the app's assets and wraps it as a drawable: a stretchable NinePatchDrawable
 * when the decoded bitmap carries a valid nine-patch chunk, a plain BitmapDrawable otherwise.
 */
package com.cynelio.tianjibian.LCSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.IOException;
import java.io.InputStream;

public class NinePatchUtils {

	/**
	 * 从 assets 读取图片：带 .9 信息时返回 NinePatchDrawable，否则返回 BitmapDrawable
	 */
	public static Drawable decodeDrawableFromAsset(Context context, String path) throws IOException {
		Bitmap bitmap;
		InputStream in = context.getAssets().open(path);
		try {
			bitmap = BitmapFactory.decodeStream(in);
		} finally {
			// Closing in finally releases the asset stream even when decoding throws.
			in.close();
		}
		byte[] chunk = bitmap.getNinePatchChunk();
		if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
			// An empty Rect means no padding, and the asset path becomes the drawable's name.
			return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), path);
		}
		return new BitmapDrawable(context.getResources(), bitmap);
	}
}
