/*
 * Click handler that starts the fade on the tapped view, moves ShapeActivty's currentIndex back
 * with wrap-around over shapeIcons, then calls showShape.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class ShapePrevListener implements View.OnClickListener{

    final ShapeActivty activity;

    ShapePrevListener(ShapeActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeInAnimation);
        activity.currentIndex=activity.currentIndex - 1;
        // Adding the length first avoids a negative index, since -1 % n stays -1 in Java: with 6
        // icons, 0 becomes -1, then (-1 + 6) % 6 = 5.
        activity.currentIndex = (activity.currentIndex + activity.shapeIcons.length) % activity.shapeIcons.length;

        activity.showShape(activity.currentIndex);
    }

}
