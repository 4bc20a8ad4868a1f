/*
 * Compound card view: the constructor inflates the action button layout into itself, finds its
 * button, toggle switch, title and body, and initComponentStates shows only the button. Subclasses
 * reach the children through the protected fields.
 */
package com.velnenor.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.support.R;

/**
 * Simple view to show title, body, action toggle switch and button
 */
public class CardButton extends LinearLayout {
    protected final TextView mButton;
    protected final ActionToggleSwitch mActionToggleSwitch;
    protected final TextView mTitle;
    protected final TextView mBody;

    public CardButton(Context context) {
        this(context, null);
    }

    public CardButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.action_button_layout, this);
        mButton = findViewById(R.id.action_button_button);
        mActionToggleSwitch = findViewById(R.id.action_button_action_toggle);
        mTitle = findViewById(R.id.action_button_title);
        mBody = findViewById(R.id.action_button_body);

        // Runs from the constructor, so a subclass override executes before that subclass's own
        // field initializers.
        initComponentStates();
    }

    protected void initComponentStates(){
        mActionToggleSwitch.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);
        mBody.setVisibility(View.GONE);
        mButton.setVisibility(View.VISIBLE);
    }

    public void setText(String text) {
        // Upper-cased with the default locale; a null text throws.
        mButton.setText(text.toUpperCase());
    }

}
