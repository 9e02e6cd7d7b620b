/*
 * Click handler that moves AnimalActivty's index forward with wrap-around over animalImageIds,
 * calls showAnimal with it, then flipCard; it starts no fade animation.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class AnimalNextFlipListener implements View.OnClickListener{

    final AnimalActivty activity;

    AnimalNextFlipListener(AnimalActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.index=activity.index + 1;
        // Wraps past the end: with 5 images, index 4 becomes 5, then 5 % 5 = 0.
        activity.index = activity.index % activity.animalImageIds.length;

        activity.showAnimal(activity.index);
        activity.flipCard();
    }

}
