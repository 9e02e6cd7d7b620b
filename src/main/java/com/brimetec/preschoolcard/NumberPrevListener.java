package com.brimetec.preschoolcard;

import android.view.View;

class NumberPrevListener implements View.OnClickListener{

    final NumberActivty activity;

    NumberPrevListener(NumberActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        // Adding the length before the modulo keeps the index non-negative: 0 becomes (-1+n)%n =
        // n-1.
        activity.index=activity.index - 1;
        activity.index = (activity.index + activity.pictureIds.length) % activity.pictureIds.length;

        activity.showNumber();
    }

}
