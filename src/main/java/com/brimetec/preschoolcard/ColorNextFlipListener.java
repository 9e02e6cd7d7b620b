/*
 * Click handler that moves ColorActivity's index forward with wrap-around over colorIds, calls
 * showColor with it, then flipCard; it starts no fade animation.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class ColorNextFlipListener implements View.OnClickListener{

    final ColorActivity activity;

    ColorNextFlipListener(ColorActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.index=activity.index + 1;
        // Wraps past the end: with 5 colors, index 4 becomes 5, then 5 % 5 = 0.
        activity.index = activity.index % activity.colorIds.length;

        activity.showColor(activity.index);
        activity.flipCard();
    }

}
