/*
 * Shows a related-tests list card. The constructor inflates the list layout, sets its header and
 * records how many children the list holder already has. initialize() then adds an HWTestButton
 * per DeviceCard and tells each one whether its card is last in the input list. Buttons whose
 * hardware is unsupported are dropped, so containsTests() compares the current child count with
 * the recorded one to tell whether any test was actually added.
 */
package com.velnenor.support.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.R;
import com.velnenor.support.views.HWTestButton;

import java.util.List;

/**
 * HWTestCardView class provide HW test view
 */
public class HWTestCardView extends RelativeLayout {

    private Context mContext;
    private final ViewGroup mListHolder;
    private int nbrOfChildViewsWithoutAddedTests;

    public HWTestCardView(Context context) {
        this(context, null);
    }

    public HWTestCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        inflate(context, R.layout.card_view_list, this);
        mListHolder = findViewById(R.id.card_list_item_holder);
        // Recorded before any test is added; containsTests() depends on this baseline.
        nbrOfChildViewsWithoutAddedTests = mListHolder.getChildCount();

        TextView listHeader = findViewById(R.id.card_list_header);
        listHeader.setText(R.string.related_tests);
    }

    /**
     * Inserts hw tests into support views
     * @param hwTestCards List<DeviceCard> objects
     */
    public void initialize(final List<DeviceCard> hwTestCards) {
        for (int i = 0; i < hwTestCards.size(); i++) {
            DeviceCard action = hwTestCards.get(i);
            // isLast reflects the input position, so with three cards only index 2 gets true, and
            // if that card is unsupported, no added button is marked last.
            addTest(action, (i == hwTestCards.size() - 1));
        }
    }

    private void addTest(final DeviceCard hwTestCard, final boolean isLast) {

        HWTestButton testButton = new HWTestButton(mContext);
        testButton.initialize(hwTestCard, isLast);

        // Unsupported tests are built and initialized but never added, so they leave the child
        // count unchanged.
        if (testButton.isHardwareSupported()) {
            mListHolder.addView(testButton);
        }
    }

    public boolean containsTests() {
        // Children present before any test was added come from the layout
        return mListHolder.getChildCount() > nbrOfChildViewsWithoutAddedTests;
    }
}
