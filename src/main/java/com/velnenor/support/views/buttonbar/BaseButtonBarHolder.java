/*
 * Keeps a view binding and, when constructed, has ButterKnife fill the bar and its three button
 * fields from the binding's root view. Subclasses then reach the buttons through these fields and
 * the rest of the layout through mBinding.
 */
package com.velnenor.support.views.buttonbar;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnenor.support.R;

/**
 * Base of the button bar holders: keeps the binding and binds the bar and its three buttons from
 * the binding's root.
 */
public abstract class BaseButtonBarHolder<T extends ViewBinding> {

    @BindView(R.id.button_bar)
    ButtonBarLayout buttonBar;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;

    protected final T mBinding;

    protected BaseButtonBarHolder(@NonNull final T binding) {
        mBinding = binding;
        ButterKnife.bind(this, binding.getRoot());
    }
}
