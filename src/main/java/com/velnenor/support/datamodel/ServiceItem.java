/*
 * An immutable entry built through its Builder. The title is required, the message and extra
 * message come from the chosen Builder constructor, and chained add methods set the icon id,
 * flags, Intent, ClickAction, extra message and GAEventView string. build copies the builder's
 * current values, so later add calls on the same Builder do not change items already built. Unset
 * values stay null, 0 or false.
 */
package com.velnenor.support.datamodel;

import android.content.Intent;

import com.velnenor.support.fragment.ClickAction;

public class ServiceItem {
    public final String mTitle;
    public final String mMessage;
    public final int mIconId;
    public final boolean mIsEnabled;
    public final boolean mIsTimeZero;
    public final Intent mIntent;
    public final ClickAction mAction;
    public final String mExtraMessage;
    /**
     * Unlike the other fields it is private, and it is read only through getGAEventView.
     */
    private final String mGAEventView;

    private ServiceItem(Builder builder) {
        mTitle = builder.title;
        mMessage = builder.message;
        mExtraMessage = builder.extraMessage;
        mIconId = builder.iconId;
        mIsEnabled = builder.isEnabled;
        mIntent = builder.intent;
        mAction = builder.action;
        mGAEventView = builder.gAEventView;
        mIsTimeZero = builder.isTimeZero;
    }

    public String getGAEventView() {
        return mGAEventView;
    }

    public static class Builder {
        private String title;
        private String message;
        private int iconId;
        private boolean isEnabled;
        private boolean isTimeZero;
        private Intent intent;
        private ClickAction action;
        private String extraMessage;
        private String gAEventView;

        public Builder(String title, String message, String extraMessage) {
            this.title = title;
            this.message = message;
            this.extraMessage = extraMessage;
        }

        /**
         * Leaves extraMessage null unless addExtraMessage is called afterwards.
         */
        public Builder(String title, String message) {
            this.title = title;
            this.message = message;
        }

        /**
         * Leaves both message and extraMessage null.
         */
        public Builder(String title) {
            this.title = title;
        }

        public Builder addIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder addIsEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }
        public Builder addisTimeZero(boolean isTimeZero) {
            this.isTimeZero = isTimeZero;
            return this;
        }
        public Builder addIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        public Builder addAction(ClickAction action) {
            this.action = action;
            return this;
        }
        public Builder addGAEventView(String gaEventView) {
            this.gAEventView = gaEventView;
            return this;
        }

        /**
         * Overwrites any extra message passed to the three-argument constructor.
         */
        public Builder addExtraMessage(String extraMessage) {
            this.extraMessage = extraMessage;
            return this;
        }
        /**
         * Can be called repeatedly, and each call creates a new item from the builder's state at
         * that moment.
         */
        public ServiceItem build() {
            return new ServiceItem(this);
        }
    }
}
