// Stand-in for setupdesign's GlifLayout (com.google.android.setupdesign), which no Maven registry
// serves: the FrameLayout root of the setup screens, handing out its footer bar mixin.
package com.google.android.setupdesign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.setupcompat.template.FooterBarMixin;

public class GlifLayout extends FrameLayout {
    private FooterBarMixin footerBarMixin;

    public GlifLayout(Context context) {
        super(context);
    }

    public GlifLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlifLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Returns the mixin of the given class, or null when the layout has none of that kind. */
    public <T> T getMixin(Class<T> mixinClass) {
        // Every class but FooterBarMixin gives null here, while setupdesign's GlifLayout also
        // holds header, icon and progress mixins.
        if (mixinClass != FooterBarMixin.class) {
            return null;
        }
        if (footerBarMixin == null) {
            footerBarMixin = new FooterBarMixin(this);
        }
        return mixinClass.cast(footerBarMixin);
    }
}
