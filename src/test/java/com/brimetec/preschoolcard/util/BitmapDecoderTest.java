/*
 * Checks that BitmapDecoder.decodeSampled halves the bitmap size by powers of two against the
 * requested width and height.
 */
package com.brimetec.preschoolcard.util;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.brimetec.preschoolcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapDecoderTest {

    // The card pictures are 160 x 160: halved while both sides stay at or above the request.
    @Test
    public void decodesAtTheSmallestPowerOfTwoNotBelowTheRequest() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // For 50 × 60, 160 halves to 80, and 40 would fall below both sides, so the width is 80.
        assertEquals(80, BitmapDecoder.decodeSampled(res, R.drawable.circle, 50, 60).getWidth());
        // For 40 × 10, 160 goes to 80 and then 40; 20 would fall below 40.
        assertEquals(40, BitmapDecoder.decodeSampled(res, R.drawable.circle, 40, 10).getHeight());
        // The request is larger than the picture, so it is never halved and stays at 160.
        assertEquals(160, BitmapDecoder.decodeSampled(res, R.drawable.circle, 200, 200).getWidth());
    }
}
