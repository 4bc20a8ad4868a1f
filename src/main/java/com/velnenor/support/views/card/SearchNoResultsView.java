/*
 * Shows a fixed list of three instructions when a search has no results: init inflates the layout
 * and reads the instruction strings from resources, and initList adds one bulleted row per string
 * to the item holder.
 */
package com.velnenor.support.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.support.R;
import com.velnenor.support.util.InDeviceUtils;

import java.util.Arrays;
import java.util.List;

/**
 * A view displaying bulleted instructions when a search found no results.
 */
public class SearchNoResultsView extends LinearLayout {

    /**
     * An HTML entity rather than a literal character, so it only turns into a bullet after passing
     * through InDeviceUtils.fromHtml.
     */
    public static final String BULLET_POINT = "&#8226;";

    public SearchNoResultsView(Context context) {
        super(context);
        init();
    }

    public SearchNoResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchNoResultsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.search_no_results_found, this);
        LinearLayout listHolder = findViewById(R.id.card_list_item_holder);
        List<String> instructions = Arrays.asList(getContext().getString(
                R.string.no_searches_found_first_instruction), getContext().getString(
                R.string.no_searches_found_second_instruction), getContext().getString(
                R.string.search_no_searches_found_third_instruction));
        initList(listHolder, instructions);
    }

    private void initList(LinearLayout layout, List<String> list) {
        for (String string : list) {
            // Inflated with a null root and then added to the layout, so each row is a fresh view;
            // the instruction text also goes through fromHtml, so markup in the string resources
            // is rendered.
            View instruction = inflate(getContext(), R.layout.list_item_bullet, null);
            ((TextView) instruction.findViewById(R.id.instruction_bullet)).setText(
                    InDeviceUtils.fromHtml(BULLET_POINT));
            ((TextView) instruction.findViewById(R.id.list_item)).setText(
                    InDeviceUtils.fromHtml(string));

            layout.addView(instruction);
        }
    }
}
