/*
 * Holds the data for one power-saving entry: id, title, body, an optional intent and icon, and an
 * analytics name. It can also carry either a seek-bar control or a switch control. Each
 * constructor fills one of these forms. The nested holders pair an item with the view it is shown
 * in. SwitchItem and SeekBarItem pass every update to their wrapped Updateable.
 */
package com.velnenor.support.fragment;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public class PowerSavingItem {
    public final String mId;
    public final int mIconResId;
    public final String mTitle;
    public final String mBody;
    public final Intent mIntent;
    public final String mFirebaseName;
    /**
     * These fields are set only by the seek-bar and switch constructors and stay null for
     * intent-based items.
     */
    public SeekBarItem mSeekBarItem;
    public SwitchItem mSwitchItem;
    public String mBodySecond;

    /**
     * Intent-based form; the icon resource id and intent are set only here.
     */
    public PowerSavingItem(String id, String title, String body, Intent intent, int resId, String firebaseName) {
        mId = id;
        mTitle = title;
        mBody = body;
        mIntent = intent;
        mIconResId = resId;
        mFirebaseName = firebaseName;
    }

    /**
     * Seek-bar form with no intent and an icon id of -1, plus a second body text.
     */
    public PowerSavingItem(String id, String title, String body, String bodySecond, SeekBarItem seekBarItem, String firebaseName) {
        this(id, title, body, null, -1, firebaseName);
        mBodySecond = bodySecond;
        mSeekBarItem = seekBarItem;
    }

    /**
     * Switch form with no intent, an icon id of -1 and no second body text.
     */
    public PowerSavingItem(String id, String title, String body, SwitchItem switchItem, String firebaseName) {
        this(id, title, body, null, -1, firebaseName);
        this.mSwitchItem = switchItem;
    }

    public SeekBarItem getSeekBarItem() {
        return mSeekBarItem;
    }

    public SwitchItem getSwitchItem() {
        return mSwitchItem;
    }

    /**
     * Generic holder linking an item to its TextView and a value of any type.
     */
    public static class PowerSavingItemHolder<T> {
        public final PowerSavingItem mItem;
        public final TextView mTextView;
        public final T mValue;

        public PowerSavingItemHolder(PowerSavingItem item, TextView textView, T value) {
            mItem = item;
            mTextView = textView;
            mValue = value;
        }
    }

    public static class PowerSavingItemSwitchHolder {
        public final PowerSavingItem mItem;
        public final SwitchCompat mSwitch;

        public PowerSavingItemSwitchHolder(PowerSavingItem item, SwitchCompat aSwitch) {
            this.mItem = item;
            this.mSwitch = aSwitch;
        }
    }

    /**
     * The initial value is kept for the control's first display; update forwards each new value to
     * mUpdateable, which must be non-null.
     */
    public static class SwitchItem<T> implements Updateable<T>{
        public T mInitialValue;
        public Updateable mUpdateable;

        public SwitchItem(T initialValue, Updateable updateable){
            this.mInitialValue = initialValue;
            this.mUpdateable = updateable;
        }

        @Override
        public void update(T value) {
            mUpdateable.update(value);
        }
    }

    /**
     * The seek-bar range runs up to mMax; every update is forwarded to mUpdateable along with the
     * label text in mStringToUpdate.
     */
    public static class SeekBarItem<T> implements Updateable<T> {
        public final T mMax;
        public final T mInitialValue;
        public final Updateable mUpdateable;
        public final String mStringToUpdate;

        public SeekBarItem(T initialValue, T max, Updateable updateable, String stringToUpdate) {
            mInitialValue = initialValue;
            mMax = max;
            mUpdateable = updateable;
            mStringToUpdate = stringToUpdate;
        }

        @Override
        public void update(T value) {
            mUpdateable.update(value);
        }

        public String getStringToUpdate() {
            return mStringToUpdate;
        }
    }
}
