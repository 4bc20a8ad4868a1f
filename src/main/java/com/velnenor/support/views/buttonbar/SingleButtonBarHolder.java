/*
 * Shows only the first button of the shared button bar layout by hiding the second and third
 * buttons after the base holder takes the binding.
 */
package com.velnenor.support.views.buttonbar;

import android.view.View;

import androidx.annotation.NonNull;

import com.velnenor.support.databinding.ButtonBarLayoutBinding;

/**
 * Button bar implementation for a single button
 */
public class SingleButtonBarHolder extends BaseButtonBarHolder<ButtonBarLayoutBinding> {

    public SingleButtonBarHolder(@NonNull final ButtonBarLayoutBinding binding) {
        super(binding);

        binding.button2.setVisibility(View.GONE);
        binding.button3.setVisibility(View.GONE);
    }
}
