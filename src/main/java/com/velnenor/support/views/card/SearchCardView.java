/*
 * Inflates the search card layout into itself through view binding and exposes the binding
 * publicly, so callers reach its child views directly.
 */
package com.velnenor.support.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.velnenor.support.databinding.CardViewSearchBinding;

public class SearchCardView extends RelativeLayout {

    public CardViewSearchBinding binding;

    public SearchCardView(final Context context) {
        super(context);
        init();
    }

    public SearchCardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchCardView(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor calls this once; attaching to this view makes the binding's views children
     * of the card.
     */
    private void init() {
        binding = CardViewSearchBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
