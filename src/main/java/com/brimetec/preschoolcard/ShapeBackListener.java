/*
 * Click handler for a ShapeActivty control: starts the activity's fadeInAnimation on the tapped
 * view, then calls onBackPressed.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class ShapeBackListener implements View.OnClickListener{

    final ShapeActivty activity;

    ShapeBackListener(ShapeActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeInAnimation);
        activity.onBackPressed();
    }

}
