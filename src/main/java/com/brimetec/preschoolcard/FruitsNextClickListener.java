/*
 * Steps the fruit screen forward one card from the next button, after starting the fade on that
 * button.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class FruitsNextClickListener implements View.OnClickListener{

    final FruitsActivty activity;

    FruitsNextClickListener(FruitsActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeInAnimation);
        // Moves to the next fruit. The modulo wraps the last index back to 0.
        activity.currentIndex = activity.currentIndex + 1;
        // Example with ten fruits: index 9 becomes 10, and 10 % 10 gives 0.
        activity.currentIndex = activity.currentIndex % activity.imageIds.length;

        activity.showItem(activity.currentIndex);
    }

}
