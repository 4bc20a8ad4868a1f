/*
 * Passes the shared button bar binding to the base holder unchanged and hides no buttons, unlike
 * the one- and two-button holders.
 */
package com.velnenor.support.views.buttonbar;

import androidx.annotation.NonNull;

import com.velnenor.support.databinding.ButtonBarLayoutBinding;

/**
 * Button bar implementation for three buttons
 */
public class ThreeButtonBarHolder extends BaseButtonBarHolder<ButtonBarLayoutBinding> {

    public ThreeButtonBarHolder(@NonNull final ButtonBarLayoutBinding binding) {
        super(binding);
    }
}
