/*
 * Click handler that starts the shared fade on the tapped view, moves AnimalActivty's index
 * forward with wrap-around over animalImageIds, then calls showAnimal.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class AnimalNextListener implements View.OnClickListener{

    final AnimalActivty activity;

    AnimalNextListener(AnimalActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        activity.index=activity.index + 1;
        // Wraps past the end: with 5 images, index 4 becomes 5, then 5 % 5 = 0.
        activity.index = activity.index % activity.animalImageIds.length;
        activity.showAnimal(activity.index);
    }

}
