package com.brimetec.preschoolcard;

import android.view.View;

class ShapeNextListener implements View.OnClickListener{

    final ShapeActivty activity;

    ShapeNextListener(ShapeActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        // Moves to the next shape. The modulo wraps the last index back to 0.
        activity.index=activity.index + 1;
        activity.index = activity.index % activity.imageIds.length;

        activity.showShape(activity.index);
    }

}
