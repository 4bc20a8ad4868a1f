package com.velnenor.support.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

/**
 * Class for the static routines we use for giving the app a right colour
 */
public class Colorize {

    /**
     * Alpha 38 out of 255 is about 15% opacity. It fits in a signed byte, so it stays positive.
     */
    private static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 38;

    /**
     * Full opacity for Drawable.setAlpha, whose range is 0 to 255.
     */
    private static final int MAX_OPAC = 255;

    private static final int[] ACTIONBAR_STYLE = {android.R.attr.actionBarStyle};

    private static final int[] BACKGROUND = {android.R.attr.background};

    /**
     * Get the accent color of the app.
     *
     * @param context The context is initiate for the computed theme ID
     * @return the current Accent colour
     */
    public static int getAccentColor(Context context) {
        return getSystemColor(context, android.R.attr.colorAccent, Color.parseColor("#6ca9d4"));
    }

    /**
     * Retrieves a Color for an attribute.
     *
     * @param context the current context.
     * @param attr the attribute reference used to resolve and return the color resource id.
     * @param defaultColor the color returned when the attribute could not be resolved
     * @return The color to retrieve.
     */
    public static int getSystemColor(Context context, int attr, int defaultColor) {
        // On a failed lookup the error is logged and the caller's default is returned.
        try {
            TypedArray a = context.obtainStyledAttributes(
                    new TypedValue().data, new int[]{attr});
            final int color = a.getColor(0, 0);
            a.recycle();
            return color;
        } catch (Resources.NotFoundException | NoClassDefFoundError e) {
            InDeviceLog.e("Could not fetch color:" + e.getMessage());
            return defaultColor;
        }
    }

    /**
     * Used for getting the theme's background
     *
     * @param context Of the Activity/App where the theme is in
     * @return Drawable background
     */
    public static Drawable getActionBarBackground(Context context) {
        final TypedArray actionBarStyle =
                context.obtainStyledAttributes(ACTIONBAR_STYLE);
        // Read the style id before recycle(), because the TypedArray must not be used after it is
        // recycled.
        int actionBarStyleId = actionBarStyle.getResourceId(0, 0);
        actionBarStyle.recycle();

        // Returns null when the theme defines no action bar style. It also returns null when that
        // style has no background.
        if (actionBarStyleId != 0) {
            TypedArray backgrounds =
                    context.obtainStyledAttributes(actionBarStyleId, BACKGROUND);
            Drawable backgroundDrawable = backgrounds.getDrawable(0);
            if (backgroundDrawable != null) {
                // mutate() lets callers alter the returned drawable without affecting other
                // drawables loaded from the same resource.
                backgroundDrawable = backgroundDrawable.mutate();
            }
            backgrounds.recycle();
            return backgroundDrawable;
        }
        return null;
    }

    /**
     * Fetch primary color of the systemUI
     *
     * @param context Of the Activity/App where the theme is in
     * @return either the primary color or default white
     */
    public static int getPrimaryColor(Context context) {
        return getSystemColor(context, android.R.attr.colorPrimary,
                Color.parseColor("#ffffff"));
    }

    /**
     * Fetch primary color (dark version) of the systemUI
     *
     * @param context Of the Activity/App where the theme is in
     * @return either the primary color or default white
     */
    public static int getPrimaryColorDark(Context context) {
        return getSystemColor(context, android.R.attr.colorPrimaryDark,
                Color.parseColor("#ffffff"));
    }

    /**
     * Apply a color filter with the accent color
     *
     * @param drawable The layer drawable to apply this on
     * @param context The context to get the currently used theme
     * @return LayerDrawable The final drawable
     */
    public static LayerDrawable colorizeAccendant(LayerDrawable drawable,
                                                  Context context) {
        return colorize(drawable, context, getAccentColor(context), MAX_OPAC);
    }

    /**
     * Colorize a drawable to a given opactiy with the accent color
     *
     * @param drawable The layer drawable to apply this on
     * @param context The context to get the currently used theme
     * @param alpha alpha to apply
     * @return LayerDrawable The colored drawable
     */
    public static LayerDrawable colorizeAccendant(LayerDrawable drawable,
                                                  Context context,
                                                  int alpha) {
        return colorize(drawable, context, getAccentColor(context), alpha);
    }

    /**
     * Apply a color filter from the darkest primary color of device
     *
     * @param drawable Resource id of the layer drawable to apply.
     * @param context The context to load the drawable and get the currently used theme
     * @return LayerDrawable The colored drawable
     */
    public static LayerDrawable colorizePrimaryColor(int drawable, Context context) {
        // The resource must be a layer-list, or the cast throws ClassCastException.
        return colorizePrimaryColor((LayerDrawable) context.getDrawable(drawable), context);
    }

    /**
     * Apply a color filter from the darkest primary color of device
     *
     * @param drawable Resource id of the layer drawable to apply.
     * @param context The context to load the drawable and get the currently used theme
     * @param alpha int alpha to apply
     * @return LayerDrawable The colored drawable
     */
    public static LayerDrawable colorizePrimaryColor(int drawable, Context context, int alpha) {
        return colorizePrimaryColor((LayerDrawable) context.getDrawable(drawable), context, alpha);
    }

    /**
     * Apply a color filter from the darkest primary color of device
     *
     * @param drawable The layer drawable to apply.
     * @param context The context to get the currently used theme
     * @return LayerDrawable The colored drawable
     */
    public static LayerDrawable colorizePrimaryColor(LayerDrawable drawable, Context context) {
        return colorize(drawable, context, getPrimaryColorDark(context), MAX_OPAC);
    }

    /**
     * Apply a color filter from the darkest primary color of device
     *
     * @param drawable The layer drawable to apply.
     * @param context The context to get the currently used theme
     * @param alpha to apply
     * @return LayerDrawable The colored drawable
     */
    public static LayerDrawable colorizePrimaryColor(LayerDrawable drawable,
                                                     Context context,
                                                     int alpha) {
        return colorize(drawable, context, getPrimaryColorDark(context), alpha);
    }

    /**
     * This is where the magic happens. Here we do the color filtering on the final layer.
     *
     * @param drawable The layer drawable to apply.
     * @param context The context of the caller.
     * @param alpha to apply
     * @param colorOfApp The color to fill the bottom layer of the LayerDrawable XML with
     * @return LayerDrawable The colored drawable
     */
    private static LayerDrawable colorize(LayerDrawable drawable, Context context, int colorOfApp,
                                          int alpha) {
        // The last layer is the one at index count - 1. A LayerDrawable with no layers gives index
        // -1, and the lookup fails. Only this layer is tinted and faded; the other layers are left
        // as they are.
        Drawable bottomLayer = drawable.getDrawable(drawable.getNumberOfLayers() - 1);
        bottomLayer.setColorFilter(colorOfApp, PorterDuff.Mode.MULTIPLY);
        // The alpha is applied to the last layer only, not to the whole LayerDrawable. 255 keeps
        // it opaque and 0 hides it.
        bottomLayer.setAlpha(alpha);
        return drawable;
    }

    /**
     * This method neutralizes the color filter on the final layer by multiplying with white
     *
     * @param drawable The layer drawable to apply.
     * @param context The context of the caller.
     * @param alpha Will set the alpha level
     * @return LayerDrawable The colored drawable
     */
    public static LayerDrawable clearColorize(LayerDrawable drawable, Context context, int alpha) {
        Drawable bottomLayer = drawable.getDrawable(drawable.getNumberOfLayers() - 1);
        // -1 is 0xFFFFFFFF, opaque white. MULTIPLY scales each channel by 255/255, so the layer
        // draws in its own colours again.
        bottomLayer.setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
        bottomLayer.setAlpha(alpha);
        return drawable;
    }

    /**
     * Take an existing LayerDrawable with a bottom layer an return it with full opacity
     *
     * @param drawable The layer drawable to apply.
     * @param context The context of the caller.
     * @return LayerDrawable The drawable with full opacity
     */
    public static LayerDrawable clearColorize(LayerDrawable drawable, Context context) {
        return clearColorize(drawable, context, MAX_OPAC);
    }

    /**
     * Set the default opacity of a color
     *
     * @param color Color For applying the default alpha to.
     * @return color Same color, but with the default alpha
     */
    public static int setDefaultColorAlpha(int color) {
        int r = android.graphics.Color.red(color);
        int g = android.graphics.Color.green(color);
        int b = android.graphics.Color.blue(color);
        // Red, green and blue are kept and the alpha is replaced, so 0xFF4186F3 becomes
        // 0x264186F3.
        return Color.argb(DEFAULT_BOTTOM_BORDER_COLOR_ALPHA, r, g, b);
    }

    /**
     * Change opacity of a color to no matter what byte
     *
     * @param color Color to apply alpha to
     * @param alpha byte value of alpha, 0 = invisible
     * @return color Will return the color with given alpha value
     */
    public static int setColorAlpha(int color, byte alpha) {
        int r = android.graphics.Color.red(color);
        int g = android.graphics.Color.green(color);
        int b = android.graphics.Color.blue(color);
        // The byte widens to int with its sign. Only the low 8 bits survive the shift into the
        // alpha position, so (byte) 200, which is -56, still yields alpha 200 (0xC8).
        return Color.argb(alpha, r, g, b);
    }

    /**
     * Fetch the app based color for the action bar. It will match with the selected one.
     *
     * @param pkg The applications package name
     * @return the color
     */
    public static int getActionBarAppColor(String pkg) {
        // A null pkg throws NullPointerException, since a String switch hashes the value. Any
        // package not listed falls through to the default below. Add new packages here and in
        // getStatusBarAppColor together, so the action bar and status bar colours stay paired.
        switch (pkg) {
            case "com.velnenor.lifelog":
                return Color.parseColor("#29ABE2");   // Lifelog
            case "com.velnenor.email":
            case "com.android.email":
                return Color.parseColor("#4186F3");   // Email
            case "com.android.settings":
                return Color.parseColor("#4F6778");   // Settings
            case "com.android.calendar":
            case "com.velnenor.calendar":
                return Color.parseColor("#4186F3");   // Calendar
            case "com.velnenor.support":
                return Color.parseColor("#073266");   // Support
            case "com.velnenor.android.contacts":
            case "com.sonyericsson.android.socialphonebook":
                return Color.parseColor("#AD076A");   // Contact
            case "com.velnenor.phone":
                return Color.parseColor("#4186F3");   // Phone
            case "com.sonyericsson.music":
                return Color.parseColor("#5C3BB5");   // Music
            case "com.sonyericsson.android.camera":
                return Color.parseColor("#4F6778");   // Camera
            case "com.sonyericsson.video":
                return Color.parseColor("#DC3333");   // Video
            case "com.sonyericsson.updatecenter":
                return Color.parseColor("#4F6778");   // Update center
            case "com.sonyericsson.album":
                return Color.parseColor("#F99A1E");   // Album
        }
        // Same value as the com.velnenor.support case.
        return Color.parseColor("#073266");   // Default Color for support
    }

    /**
     * Get statusbar app based color
     *
     * @param pkg The applications package name
     * @return the color
     */
    public static int getStatusBarAppColor(String pkg) {
        // Each entry is a darker shade of the matching getActionBarAppColor value. For Lifelog,
        // #29ABE2 becomes #1D7BA3, with each channel about 0.72 of the original: 0x29 = 41 becomes
        // 0x1D = 29, and 0xAB = 171 becomes 0x7B = 123. The ratio is not the same for every entry.
        switch (pkg) {
            case "com.velnenor.lifelog":
                return Color.parseColor("#1D7BA3");   // Lifelog
            case "com.velnenor.email":
            case "com.android.email":
                return Color.parseColor("#2E60AF");   // Email
            case "com.android.settings":
                return Color.parseColor("#394A56");   // Settings
            case "com.android.calendar":
            case "com.velnenor.calendar":
                return Color.parseColor("#2E60AF");   // Calendar
            case "com.velnenor.support":
                return Color.parseColor("#071A5C");   // Support
            case "com.velnenor.android.contacts":
            case "com.sonyericsson.android.socialphonebook":
                return Color.parseColor("#7C054C");   // Contact
            case "com.velnenor.phone":
                return Color.parseColor("#2E60AF");   // Phone
            case "com.sonyericsson.music":
                return Color.parseColor("#422A82");   // Music
            case "com.sonyericsson.android.camera":
                return Color.parseColor("#394A56");   // Camera
            case "com.sonyericsson.video":
                return Color.parseColor("#9E2424");   // Video
            case "com.sonyericsson.updatecenter":
                return Color.parseColor("#394A56");   // Update center
            case "com.sonyericsson.album":
                return Color.parseColor("#B36F15");   // Album
        }
        // Same value as the com.velnenor.support case.
        return Color.parseColor("#071A5C");   // Default Color for support
    }

}
