/*
 * Click handler for a ColorActivity control: starts the activity's shared fadeAnimation on the
 * tapped view, then calls onBackPressed.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class ColorBackListener implements View.OnClickListener{

    final ColorActivity activity;

    ColorBackListener(ColorActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        activity.onBackPressed();
    }

}
