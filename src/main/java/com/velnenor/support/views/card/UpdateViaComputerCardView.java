/*
 * Card explaining how to update via a computer, showing the new software version once initialize
 * is called.
 */
package com.velnenor.support.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnenor.support.R;

/**
 * A card view displaying information on how to update via Computer.
 */
public class UpdateViaComputerCardView extends RelativeLayout {

    private TextView mNewSoftwareVersion;

    public UpdateViaComputerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.card_view_update_via_computer, this);
        mNewSoftwareVersion = findViewById(R.id.new_software_version);
    }

    public void initialize(final String version) {
        // The version is passed as the format argument of the string resource, and each call
        // replaces the previous text.
        String softwareVersionString =
                getResources().getString(R.string.new_software_version_with_version, version);
        mNewSoftwareVersion.setText(softwareVersionString);
    }
}
