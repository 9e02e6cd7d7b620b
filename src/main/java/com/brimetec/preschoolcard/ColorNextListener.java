/*
 * Click handler that starts the shared fade on the tapped view, moves ColorActivity's index
 * forward with wrap-around over colorIds, then calls showColor.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class ColorNextListener implements View.OnClickListener{

    final ColorActivity activity;

    ColorNextListener(ColorActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        activity.index=activity.index + 1;
        // Wraps past the end: with 5 colors, index 4 becomes 5, then 5 % 5 = 0.
        activity.index = activity.index % activity.colorIds.length;

        activity.showColor(activity.index);
    }

}
