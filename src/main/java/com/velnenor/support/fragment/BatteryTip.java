package com.velnenor.support.fragment;

/**
 * An immutable tip. Every field is final and set once by a constructor.
 */
public class BatteryTip {
    /**
     * Marks a tip that has no right icon. The five-argument constructor always sets this value.
     */
    public static final int UNKNOWN = -1;
    public final int iconResId;
    public final int iconRightResId;
    public final String title;
    public final String body;
    public final Action action;
    public final String firebaseName;

    /**
     * Class for a battery tip without a right icon.
     * @param icon resource id of the icon
     * @param theTitle a title
     * @param theBody a body
     * @param actionListener the action of the tip
     * @param firebaseName a name to identify the item in firebase
     */
    public BatteryTip(int icon, String theTitle, String theBody, Action actionListener,
                      String firebaseName) {
        iconResId = icon;
        iconRightResId = UNKNOWN;
        title = theTitle;
        body = theBody;
        action = actionListener;
        this.firebaseName = firebaseName;
    }

    /**
     * Construct a BatteryTip.
     * @param icon resource id of the icon
     * @param iconRight resource id of the icon on the right
     * @param theTitle the title
     * @param theBody the body
     * @param actionListener the action of the tip
     * @param firebaseName a name to identify the item in firebase
     */
    public BatteryTip(int icon, int iconRight, String theTitle, String theBody,
                      Action actionListener, String firebaseName) {
        iconResId = icon;
        iconRightResId = iconRight;
        title = theTitle;
        body = theBody;
        action = actionListener;
        this.firebaseName = firebaseName;
    }
}
