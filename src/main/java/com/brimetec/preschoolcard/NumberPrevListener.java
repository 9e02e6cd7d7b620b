/*
 * Click handler that starts the fade on the tapped view, moves NumberActivty's currentIndex back
 * with wrap-around over imageIds, then calls showNumber.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class NumberPrevListener implements View.OnClickListener{

    final NumberActivty activity;

    NumberPrevListener(NumberActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeInAnimation);
        activity.currentIndex=activity.currentIndex - 1;
        // Adding the length first avoids a negative index, since Java's % keeps the sign: with 10
        // images, 0 becomes -1, then (-1 + 10) % 10 = 9.
        activity.currentIndex = (activity.currentIndex + activity.imageIds.length) % activity.imageIds.length;

        activity.showNumber();
    }

}
