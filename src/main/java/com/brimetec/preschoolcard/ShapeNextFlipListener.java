/*
 * Click handler that moves ShapeActivty's currentIndex forward with wrap-around over shapeIcons,
 * calls showShape with it, then flipCard; it starts no fade animation.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class ShapeNextFlipListener implements View.OnClickListener{

    final ShapeActivty activity;

    ShapeNextFlipListener(ShapeActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentIndex=activity.currentIndex + 1;
        // Wraps past the end: with 6 icons, currentIndex 5 becomes 6, then 6 % 6 = 0.
        activity.currentIndex = activity.currentIndex % activity.shapeIcons.length;

        activity.showShape(activity.currentIndex);
        activity.flipCard();
    }

}
