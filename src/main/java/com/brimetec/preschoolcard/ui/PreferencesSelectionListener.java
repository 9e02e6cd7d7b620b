/*
 * Relays an AdapterView's selection changes to PreferencesActivity.selectOption, passing the
 * chosen position as the option index.
 */
package com.brimetec.preschoolcard.ui;

import android.view.View;
import android.widget.AdapterView;

class PreferencesSelectionListener implements AdapterView.OnItemSelectedListener {
    final PreferencesActivity activity;

    PreferencesSelectionListener(PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectOption(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // An empty selection is treated as position 0, so the first option is applied.
        activity.selectOption(0);
    }
}
