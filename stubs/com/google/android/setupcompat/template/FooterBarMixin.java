// Stand-in for setupcompat's FooterBarMixin (com.google.android.setupcompat), which no Maven
// registry serves: shows the primary footer button at the bottom end of its layout.
package com.google.android.setupcompat.template;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class FooterBarMixin {
    private final FrameLayout layout;
    private Button primaryButtonView;

    public FooterBarMixin(FrameLayout layout) {
        this.layout = layout;
    }

    /** Replaces the primary button with a view built from the given footer button. */
    public void setPrimaryButton(FooterButton footerButton) {
        if (primaryButtonView != null) {
            layout.removeView(primaryButtonView);
        }
        primaryButtonView = new Button(layout.getContext());
        primaryButtonView.setText(footerButton.getText());
        primaryButtonView.setOnClickListener(footerButton.getListener());
        layout.addView(primaryButtonView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public Button getPrimaryButtonView() {
        return primaryButtonView;
    }
}
