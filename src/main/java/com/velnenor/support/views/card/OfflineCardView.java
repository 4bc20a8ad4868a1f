/*
 * Shows an offline or error card whose single three-button bar serves three modes:
 * showEnableWiFiOrData, showTryAgain and showCtaCard each rewrite the texts, icon and button
 * visibility. onClick decides what to report to the OfflineActionListener from which buttons are
 * currently visible, so the mode set by the last show call picks the action. Only in the
 * data-or-WiFi mode does the clicked button itself matter. Each action is also logged as a click
 * event.
 */
package com.velnenor.support.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.velnenor.support.R;
import com.velnenor.support.databinding.CardViewOfflineBinding;
import com.velnenor.support.interfaces.OfflineActionListener;
import com.velnenor.support.util.FirebaseHelper;

public class OfflineCardView extends RelativeLayout implements View.OnClickListener {

    /**
     * Stays null until setListener is called; clicks before then are ignored.
     */
    private OfflineActionListener mListener;
    private final CardViewOfflineBinding binding;
    private Context mContext;

    public OfflineCardView(final Context context) {
        this(context, null);
    }

    public OfflineCardView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineCardView(final Context context, final AttributeSet attrs, final int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * All three buttons share this view as their listener, which is why onClick must tell the
     * modes apart by visibility.
     */
    public OfflineCardView(final Context context, final AttributeSet attrs, final int defStyle,
            final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;
        binding = CardViewOfflineBinding.inflate(LayoutInflater.from(mContext), this, true);
        // Init the button listeners.
        binding.buttonBarLayout.button1.setOnClickListener(this);
        binding.buttonBarLayout.button2.setOnClickListener(this);
        binding.buttonBarLayout.button3.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        if (mListener == null) {
            return;
        }

        // The button3 check must come first: in the CTA mode button2 is also GONE, so testing
        // button2 first would report a retry.
        if (binding.buttonBarLayout.button3.getVisibility() == VISIBLE) {
            mListener.onDenyCTA();
            FirebaseHelper.getInstance().logEvent("Click",
                    "Settings");
        } else if (binding.buttonBarLayout.button2.getVisibility() == GONE) {
            // Reached in the showTryAgain mode, where button2 and button3 are both GONE, so a
            // click on any visible button counts as a retry.
            mListener.onRetry();
            FirebaseHelper.getInstance().logEvent("Click",
                    "Retry");
        } else if (view == binding.buttonBarLayout.button1) {
            // Button is for data
            mListener.onData();
            FirebaseHelper.getInstance().logEvent("Click",
                    "Mobile data");
        } else {
            // Button is for WiFi
            mListener.onWiFi();
            FirebaseHelper.getInstance().logEvent("Click",
                    "Wifi");
        }
    }

    public void setListener(final OfflineActionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Show card with buttons for enabling data or wifi.
     */
    public void showEnableWiFiOrData() {
        binding.cardHeader.setText(R.string.offline_no_data_title);
        binding.cardBody.setText(R.string.offline_no_data_body);
        binding.buttonBarLayout.button1.setText(R.string.offline_no_data_button);
        binding.buttonBarLayout.button2.setText(R.string.offline_no_data_wifi_button);
        // Sets button2 visible and button3 gone explicitly, since an earlier showTryAgain or
        // showCtaCard may have changed them.
        binding.buttonBarLayout.button2.setVisibility(VISIBLE);
        binding.buttonBarLayout.button3.setVisibility(GONE);
        binding.headerImage.setImageDrawable(
                mContext.getDrawable(R.drawable.ic_cloud_off_black_40dp));
    }

    /**
     * Show card with retry button.
     */
    public void showTryAgain() {
        // Logged on every call, even when the card is already in this mode.
        FirebaseHelper.getInstance().logEvent("error_card_shown");
        binding.cardHeader.setText(R.string.error_title);
        binding.cardBody.setText(R.string.error_text);
        binding.buttonBarLayout.button1.setText(R.string.offline_no_internet_button);
        binding.buttonBarLayout.button2.setVisibility(GONE);
        binding.buttonBarLayout.button3.setVisibility(GONE);
        binding.headerImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_error_icon));
    }

    /**
     * Show card with CTA button instead of the usual others.
     */
    public void showCtaCard() {
        // Only button3 stays visible here, so onClick routes every click to onDenyCTA.
        binding.cardHeader.setText(R.string.offline_title_china);
        binding.cardBody.setText(R.string.offline_text_china);
        binding.buttonBarLayout.button3.setText(R.string.offline_button_text_china);
        binding.buttonBarLayout.button3.setVisibility(VISIBLE);
        binding.buttonBarLayout.button2.setVisibility(GONE);
        binding.buttonBarLayout.button1.setVisibility(GONE);
        binding.headerImage.setImageDrawable(
                mContext.getDrawable(R.drawable.ic_permission));
    }
}
