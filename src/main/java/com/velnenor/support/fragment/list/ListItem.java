package com.velnenor.support.fragment.list;

public class ListItem {
    /**
     * A value of -1 marks a missing icon. The field is not final, so reassigning it changes the
     * default used by every ListItem built afterwards.
     */
    public static int UNKNOWN = -1;

    private String mTitle;
    private String mMessage;
    private int mIconIdLeft;
    private int mIconIdRight;
    private boolean mIsAvatar;

    /**
     * Create a template for ListItems. This is the most simple layout with only a title
     */
    public ListItem(String title) {
        // A title-only item gets an empty message rather than null.
        this(title, "", UNKNOWN, UNKNOWN);
    }

    /**
     * Create a template for ListItems with title and Message.
     */
    public ListItem(String title, String message) {
        this(title, message, UNKNOWN, UNKNOWN);
    }

    /**
     * Create a template for ListItems with title, message and icon on left side.
     */
    public ListItem(String title, String message, int icon) {
        this(title, message, icon, UNKNOWN);
    }

    /**
     * Create a template for ListItems with title, message and icon on left side,
     * optionally shown as an avatar.
     */
    public ListItem(String title, String message, int icon, boolean isAvatar) {
        // This delegates with UNKNOWN as the right icon, so an avatar item never has a right icon.
        // The other constructors leave mIsAvatar at its default, false.
        this(title, message, icon, UNKNOWN);
        mIsAvatar = isAvatar;
    }

    /**
     * Create a template for ListItems with all parts.
     */
    public ListItem(String title, String message, int iconIdLeft, int iconIdRight) {
        mTitle = title;
        mMessage = message;
        mIconIdLeft = iconIdLeft;
        mIconIdRight = iconIdRight;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getIconIdLeft() {
        return mIconIdLeft;
    }

    public int getIconIdRight() {
        return mIconIdRight;
    }

    public boolean hasAvatar() {
        return mIsAvatar;
    }
}
