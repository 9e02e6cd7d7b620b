/*
 * Loads a drawable resource as a smaller Bitmap by decoding it twice with the same Options: once
 * for its size and once for its pixels.
 */
package com.brimetec.preschoolcard.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image resources downsampled, for when a full-size decode fails.
 */
public class BitmapDecoder {

	/**
	 * Reads the bounds first, then decodes with the largest power-of-two sample size that keeps
	 * both sides at or above the requested size. Example: 1000x800 asked for 230x300 gives 2, as a
	 * 4 would make the height 200.
	 */
	public static Bitmap decodeSampled(Resources res, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, the call returns no bitmap and only fills outWidth and
		// outHeight.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= reqWidth
				&& options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inSampleSize = sampleSize;
		// This must be cleared, or the second decode would also return only the bounds.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}
}
