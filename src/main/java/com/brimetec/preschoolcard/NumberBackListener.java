/*
 * Click handler for a NumberActivty control: starts the activity's fadeInAnimation on the tapped
 * view, then calls onBackPressed.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class NumberBackListener implements View.OnClickListener{

    final NumberActivty activity;

    NumberBackListener(NumberActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeInAnimation);
        activity.onBackPressed();
    }

}
