package com.brimetec.preschoolcard;

import android.view.View;

class NumberNextListener implements View.OnClickListener{

    final NumberActivty activity;

    NumberNextListener(NumberActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        // Moves to the next number. The modulo wraps the last index back to 0.
        activity.index=activity.index + 1;
        activity.index = activity.index % activity.pictureIds.length;
        activity.showNumber();
    }

}
