/*
 * Click handler that starts the fade on the tapped view, moves ShapeActivty's currentIndex forward
 * with wrap-around over shapeIcons, then calls showShape.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class ShapeNextListener implements View.OnClickListener{

    final ShapeActivty activity;

    ShapeNextListener(ShapeActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeInAnimation);
        activity.currentIndex=activity.currentIndex + 1;
        // Wraps past the end: with 6 icons, currentIndex 5 becomes 6, then 6 % 6 = 0.
        activity.currentIndex = activity.currentIndex % activity.shapeIcons.length;

        activity.showShape(activity.currentIndex);
    }

}
