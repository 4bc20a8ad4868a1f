/*
 * Reuses the shared button bar layout for two buttons by hiding the third button with GONE after
 * the base holder takes the binding.
 */
package com.velnenor.support.views.buttonbar;

import android.view.View;

import androidx.annotation.NonNull;

import com.velnenor.support.databinding.ButtonBarLayoutBinding;

/**
 * Button bar implementation for two buttons
 */
public class TwoButtonBarHolder extends BaseButtonBarHolder<ButtonBarLayoutBinding> {

    public TwoButtonBarHolder(@NonNull final ButtonBarLayoutBinding binding) {
        super(binding);

        binding.button3.setVisibility(View.GONE);
    }
}
