/*
 * Card that starts hidden and is shown in one of two forms: a fixed testing notice, or a privacy
 * card with caller-supplied legal text and button label. Both public show methods store the
 * dismiss listener and attach it to the first button before filling in the card and making it
 * visible. The second and third buttons are hidden once at inflation. A click never hides the card
 * itself; it only notifies the listener, which decides what happens next.
 */
package com.velnenor.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velnenor.support.R;
import com.velnenor.support.databinding.TestWizardBinding;
import com.velnenor.support.interfaces.TestWizardDismissListener;

public class TestWizardView extends LinearLayout {

    private TestWizardDismissListener mListener;
    private TestWizardBinding binding;

    public TestWizardView(Context context) {
        super(context);
        initViews();
    }

    public TestWizardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TestWizardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Only this view's own visibility is checked, unlike View.isShown, which also requires every
     * ancestor to be visible.
     */
    public boolean isShown() {
        return getVisibility() == View.VISIBLE;
    }

    public void showWizard(final TestWizardDismissListener listener) {
        mListener = listener;
        setDismissListener(binding.buttonBarLayout.button1);
        showTestWizardCard();
    }

    public void showPrivacyCard(String legalText, String button1Text,
            final TestWizardDismissListener listener) {
        mListener = listener;
        setDismissListener(binding.buttonBarLayout.button1);
        showPrivacyCard(legalText, button1Text);
    }

    private void hideUnusedButtons() {
        binding.buttonBarLayout.button2.setVisibility(View.GONE);
        binding.buttonBarLayout.button3.setVisibility(View.GONE);
    }

    private void initViews() {
        // Attaching to this LinearLayout makes the inflated layout its child, so each constructor
        // must run this before any binding field is used.
        binding = TestWizardBinding.inflate(LayoutInflater.from(getContext()), this, true);
        hideUnusedButtons();
        // Hidden until showWizard or showPrivacyCard is called.
        setVisibility(View.GONE);
    }

    private void setDismissListener(Button button) {
        button.setOnClickListener(view -> {
            // The click only forwards to the listener; a null listener leaves the click with no
            // effect.
            if (mListener != null) {
                mListener.onTestWizardDismissed();
            }
        });
    }

    private void showTestWizardCard() {
        binding.buttonBarLayout.button1.setText(R.string.device_issue_card_button_dismiss);
        binding.title.setText(R.string.about_testing);
        binding.body.setText(R.string.about_testing_text);
        this.setVisibility(View.VISIBLE);
    }

    private void showPrivacyCard(String legalText, String button1Text) {
        binding.buttonBarLayout.button1.setText(button1Text);
        binding.buttonBarLayout.button1.setAllCaps(false);
        // The privacy card has no title, so the legal text sits directly above the button.
        binding.title.setVisibility(View.GONE);
        binding.body.setText(legalText);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins here are in pixels, giving the button a 25 px gap below it.
        params.setMargins(0, 0, 0, 25);
        binding.buttonBarLayout.button1.setLayoutParams(params);
        this.setVisibility(View.VISIBLE);
    }
}
