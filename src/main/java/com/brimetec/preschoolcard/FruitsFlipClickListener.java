/*
 * Handles a tap on either face of the fruit card. It moves currentIndex one step with wraparound,
 * loads that fruit through showItem and then calls flipCard.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class FruitsFlipClickListener implements View.OnClickListener{

    final FruitsActivty activity;

    FruitsFlipClickListener(FruitsActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Attached to both faces: advances with wraparound, shows the new fruit, then flips.
        activity.currentIndex = activity.currentIndex + 1;
        // imageIds must not be empty; a zero length makes this modulo throw ArithmeticException.
        activity.currentIndex = activity.currentIndex % activity.imageIds.length;

        activity.showItem(activity.currentIndex);
        activity.flipCard();
    }

}
