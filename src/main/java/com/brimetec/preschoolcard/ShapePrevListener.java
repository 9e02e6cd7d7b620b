package com.brimetec.preschoolcard;

import android.view.View;

class ShapePrevListener implements View.OnClickListener{

    final ShapeActivty activity;

    ShapePrevListener(ShapeActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        // Adding the length before the modulo keeps the index non-negative: 0 becomes n-1.
        activity.index=activity.index - 1;
        activity.index = (activity.index + activity.imageIds.length) % activity.imageIds.length;

        activity.showShape(activity.index);
    }

}
