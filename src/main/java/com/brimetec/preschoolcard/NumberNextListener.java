/*
 * Click handler that starts the fade on the tapped view, moves NumberActivty's currentIndex
 * forward with wrap-around over imageIds, then calls showNumber.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class NumberNextListener implements View.OnClickListener{

    final NumberActivty activity;

    NumberNextListener(NumberActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeInAnimation);
        activity.currentIndex=activity.currentIndex + 1;
        // Wraps past the end: with 10 images, currentIndex 9 becomes 10, then 10 % 10 = 0.
        activity.currentIndex = activity.currentIndex % activity.imageIds.length;
        activity.showNumber();
    }

}
