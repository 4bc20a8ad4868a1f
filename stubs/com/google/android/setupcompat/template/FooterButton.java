// Stand-in for setupcompat's FooterButton (com.google.android.setupcompat), which no Maven
// registry serves: the text, click listener and type of a footer bar button.
package com.google.android.setupcompat.template;

import android.content.Context;
import android.view.View;

public class FooterButton {
    /** The kinds of footer button the app uses. */
    public @interface ButtonType {
        int NEXT = 5;
    }

    private final CharSequence text;
    private final View.OnClickListener listener;
    private final int buttonType;

    private FooterButton(CharSequence text, View.OnClickListener listener, int buttonType) {
        this.text = text;
        this.listener = listener;
        this.buttonType = buttonType;
    }

    public CharSequence getText() {
        return text;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public int getButtonType() {
        return buttonType;
    }

    public static class Builder {
        private CharSequence text;
        private View.OnClickListener listener;
        private int buttonType;

        /**
         * The context is dropped in this stub, while setupcompat's builder keeps it to load string
         * resources given to setText.
         */
        public Builder(Context context) {
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setButtonType(@ButtonType int buttonType) {
            this.buttonType = buttonType;
            return this;
        }

        public FooterButton build() {
            return new FooterButton(text, listener, buttonType);
        }
    }
}
