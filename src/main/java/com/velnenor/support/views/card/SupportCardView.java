/*
 * Shows a support card whose clicks launch support through DeviceCardHandler with
 * DeviceCard.LAUNCH_SUPPORT.
 */
package com.velnenor.support.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.R;
import com.velnenor.support.databinding.CardViewSupportBinding;
import com.velnenor.support.util.DeviceCardHandler;

public class SupportCardView extends RelativeLayout implements View.OnClickListener {

    /**
     * The field initializer runs right after super(...) in each constructor, so getContext() is
     * already set when the layout is inflated.
     */
    private CardViewSupportBinding binding =
            CardViewSupportBinding.inflate(LayoutInflater.from( getContext() ), this, true);


    public SupportCardView(final Context context) {
        super(context);


        binding.getRoot().setOnClickListener(this);
        binding.supportCardView.setOnClickListener(this);
    }

    public SupportCardView(final Context context, final AttributeSet attrs) {
        super(context);

        // Only this constructor consults the enable_support resource; when it is false the card is
        // hidden and no listeners are attached.
        if (context.getResources().getBoolean(R.bool.enable_support)) {
            binding.getRoot().setVisibility(VISIBLE);
            binding.getRoot().setOnClickListener(this);
            binding.supportCardView.setOnClickListener(this);
        }
        else {
            binding.getRoot().setVisibility(GONE);
        }
    }

    @Override
    public void onClick(final View view) {
        // Both the root and the supportCardView child forward clicks here, but only a view with
        // the support_card_view id launches support; any other click just logs an error.
        if (view.getId() == R.id.support_card_view) {
            DeviceCardHandler.handleDeviceCard(view.getContext(), DeviceCard.LAUNCH_SUPPORT,
                    "Support card");
        } else {
            Log.e("CLIENT", "Unhandled click on view " + view);
        }
    }
}
