/*
 * Builds a content card from a CardComposition: initialize() fills the title, header icon, media
 * area, bullet list and body from the authored content, then appends one ActionButton per
 * call-to-action. Images load asynchronously through Picasso, and HeaderImageCallback reveals the
 * media image when the load succeeds. For YouTube media the callback also shows the play overlay
 * and makes the image open the stored video URI. List icons load into ListItemTarget objects,
 * which place each icon beside its row text. mYoutubeUri is state shared between setMediaView()
 * and the callback, so it is assigned before the thumbnail load starts.
 */
package com.velnenor.support.views.card;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velnenor.cs.indevice.datamodel.card.CardComposition;
import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.cs.indevice.datamodel.card.content.AuthoredContent;
import com.velnenor.cs.indevice.datamodel.card.content.ContentList;
import com.velnenor.cs.indevice.datamodel.card.content.Header;
import com.velnenor.cs.indevice.datamodel.card.content.ListItem;
import com.velnenor.cs.indevice.datamodel.card.content.ListType;
import com.velnenor.cs.indevice.datamodel.card.content.Media;
import com.velnenor.support.R;
import com.velnenor.support.activities.VideoPlayerActivity;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.databinding.CardViewContentBinding;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.views.ActionButton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ContentCardView class provide content card view
 */

public class ContentCardView extends RelativeLayout {

    /**
     * Bullet character as HTML entity
     */
    public static final String BULLET_POINT = "&#8226;";

    /**
     * Shared by the VIDEO and YouTube click listeners; a click acts only when click() returns
     * true.
     */
    private final ClickDelayHelper mClickDelayHelper = new ClickDelayHelper();
    /**
     * Set only for YouTube media; HeaderImageCallback treats a non-null value as meaning the
     * loaded image is a video thumbnail.
     */
    private Uri mYoutubeUri;
    private final CardViewContentBinding binding;

    /**
     * A lookbehind for the URL fragment that precedes a video ID, in plain or percent-encoded
     * form, so the match is the ID alone, ending before a #, &, ? or newline.
     */
    private static final String VIDEO_ID_REGEX =
            "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|" +
                    "%2Fvideos%2F|embed%\u200c\u200b2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

    /**
     * The thumbnail URL is these two strings with the extracted video ID between them.
     */
    private static final String THUMBNAIL_PREFIX = "https://img.youtube.com/vi/";
    private static final String THUMBNAIL_SUFFIX = "/maxresdefault.jpg";
    /**
     * Either package being installed is enough for isYoutubeSupported() to allow YouTube media.
     */
    private static final String PACKAGE_NAME_YOUTUBE = "com.google.android.youtube";
    private static final String PACKAGE_NAME_CHROME = "com.android.chrome";


    public ContentCardView(Context context) {
        this(context, null);
    }

    public ContentCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout as a child of this view, so every binding view
        // lives inside this card.
        binding = CardViewContentBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Initializes the view with card object data
     * @param card CardComposition card
     * @param picasso Picasso image loader
     */
    public void initialize(final CardComposition card, final Picasso picasso) {

        // Missing authored content hides the whole card, but the call-to-action section below
        // still runs.
        AuthoredContent authoredContent = card.getAuthoredContent();
        if (authoredContent != null) {
            setMediaView(authoredContent.getMedia(), picasso);

            final Header header = authoredContent.getHeader();
            if (header != null) {
                String headerText = header.getText();
                if (!TextUtils.isEmpty(headerText)) {
                    binding.title.setText(InDeviceUtils.fromHtml(headerText));
                } else {
                    hideView(binding.title);
                }

                String iconUrl = header.getIconUrl();
                if (!TextUtils.isEmpty(iconUrl)) {
                    // The header gives a relative icon path, which is formatted into the base
                    // image URL resource.
                    String url = getResources().getString(R.string.url_image_base_url, iconUrl);
                    binding.icon.setVisibility(View.VISIBLE);
                    // Use load with callback to handle incorrect image URLs from content db server
                    picasso.load(url).into(binding.icon, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Nothing else to show for the header icon
                        }

                        @Override
                        public void onError(Exception e) {
                            // The icon was made visible before loading, so a failed load hides it
                            // again instead of leaving an empty slot.
                            hideView(binding.icon);
                        }
                    });
                }
            }
            // Only a missing content list hides the list holder; a list whose items are null
            // leaves the holder as laid out.
            final ContentList contentList = authoredContent.getContentList();
            if (contentList != null) {
                final List<ListItem> listItem = contentList.getListItems();
                if (listItem != null) {
                    setTopicListView(contentList, listItem, picasso);
                }
            } else {
                hideView(binding.cardListItemHolder);
            }
            String body = (authoredContent.getBody());
            if (!TextUtils.isEmpty(body)) {
                binding.body.setText(InDeviceUtils.fromHtml(body));
            } else {
                hideView(binding.body);
            }
        } else {
            hideView(this);
        }


        // A null action list hides the holder and its divider, while an empty list keeps both
        // visible with no buttons.
        if (card.getCallToActions() != null) {
            for (final DeviceCard action : card.getCallToActions()) {
                final ActionButton actionButton = new ActionButton(getContext());
                actionButton.setAction(action, true);
                // The owner restriction is read from the button after setAction(); for a non-owner
                // user, restricted actions are skipped and never added.
                if (!InDeviceUtils.isCurrentUserOwner(getContext()) && actionButton.isRestrictedToOwner()) {
                    continue;
                }
                binding.cardActionHolder.addView(actionButton);
            }
        } else {
            hideView(binding.cardActionHolder);
            hideView(binding.actionDivider);
        }
    }

    /**
     * Initializes the view with card object data
     * @param deviceCard DeviceCard card
     */
    public void initializeDeviceFact(final DeviceCard deviceCard) {
        // Uses the enum constant's toString() as the title and leaves every other view as
        // inflated.
        if (!TextUtils.isEmpty(deviceCard.toString())) {
            binding.title.setText(deviceCard.toString());
        }
    }

    private String extractYoutubeId(final String youtubeUrl) {
        // Compiles the pattern on each call and returns the first match, or null when no known
        // fragment appears in the URL.
        Pattern compiledPattern = Pattern.compile(VIDEO_ID_REGEX);
        Matcher matcher = compiledPattern.matcher(youtubeUrl);
        if (matcher.find()) {
            return matcher.group();
        }

        return null;
    }

    /**
     * Opens mYoutubeUri with ACTION_VIEW, so any installed app that handles the URI plays the
     * video; when no activity handles it, the click does nothing.
     */
    private void launchYoutube() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(mYoutubeUri);

            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Do nothing
        }
    }


    private void setMediaView(final Media mediaItem, final Picasso picasso) {
        if (mediaItem != null) {
            switch (mediaItem.getContentType()) {
                case IMAGE:
                    if (!TextUtils.isEmpty(mediaItem.getMediaUrl())) {
                        String imageUrl = getResources().getString(R.string.url_image_base_url, mediaItem.getMediaUrl());
                        // Use load with callback to handle incorrect image URLs from content db server
                        picasso.load(imageUrl).into(binding.image, new HeaderImageCallback());
                    } else {
                        hideView(binding.image);
                    }
                    break;
                case YOUTUBE:
                    // YouTube media needs both a URL and isYoutubeSupported(); otherwise the image
                    // is hidden like an empty image item.
                    if (!TextUtils.isEmpty(mediaItem.getMediaUrl()) && isYoutubeSupported()) {
                        // Load the maxres quality thumbnail for youtube given using the video id
                        String mediaUrl = mediaItem.getMediaUrl();
                        // Stored before the load starts so that HeaderImageCallback.onSuccess()
                        // finds it and wires the play overlay and click.
                        mYoutubeUri = Uri.parse(mediaUrl);

                        String videoId = extractYoutubeId(mediaUrl);

                        String youtubeUrl = THUMBNAIL_PREFIX + videoId + THUMBNAIL_SUFFIX;

                        // When no ID is extracted, no load starts and no callback runs, so this
                        // branch neither shows nor hides the image.
                        if (!TextUtils.isEmpty(videoId)) {
                            picasso.load(youtubeUrl).into(binding.image, new HeaderImageCallback());
                        }
                    } else {
                        hideView(binding.image);
                    }
                    break;
                case VIDEO:
                    if (!TextUtils.isEmpty(mediaItem.getMediaUrl())) {
                        // VIDEO media loads nothing; it shows a fixed play icon, and a click
                        // starts VideoPlayerActivity with the URL under "VIDEO_PATH", passing the
                        // not-available toast text to launchIntent.
                        binding.image.setImageResource(R.drawable.ic_playlist_play_black_24dp);
                        binding.image.setOnClickListener(v -> {
                            if (mClickDelayHelper.click()) {
                                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                                intent.putExtra("VIDEO_PATH", mediaItem.getMediaUrl());
                                InDeviceUtils.launchIntent(v.getContext(), intent, v.getContext().getString(R.string.toast_action_not_available));
                            }
                        });
                    } else {
                        hideView(binding.image);
                    }
                    break;
                default:
                    hideView(binding.image);
                    break;
            }
        } else {
            hideView(binding.image);
        }
    }



    /**
     * Inflates one bullet row per item and appends it to the list holder in order. Markers appear
     * only with two or more items: ordered lists number from 1, so the second row shows "2.", and
     * other lists use BULLET_POINT. A single item hides its marker and zeroes the text padding.
     */
    private void setTopicListView(final ContentList listType, final List<ListItem> contentListItem, final Picasso picasso) {
        for (int i = 0; i < contentListItem.size(); i++) {
            final View listItem = inflate(getContext(), R.layout.list_item_bullet, null);

            TextView textViewItem = listItem.findViewById(R.id.list_item);
            textViewItem.setTextIsSelectable(true);
            TextView bullet = listItem.findViewById(R.id.instruction_bullet);

            if (contentListItem.size() > 1) {
                if (listType.getListType() == ListType.ORDERED) {
                    bullet.setText(String.valueOf(i + 1) + ".");
                } else {
                    bullet.setText(InDeviceUtils.fromHtml(BULLET_POINT));
                }
            // Contains only one item. Do not show bullet
            } else {
                hideView(bullet);

                // Decrease padding when removing bullet
                textViewItem.setPadding(0, 0, 0, 0);
            }

            textViewItem.setText(InDeviceUtils.fromHtml((contentListItem.get(i)).getBody()));

            String iconUrl = (contentListItem.get(i)).getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                String url = getResources().getString(R.string.url_image_base_url, iconUrl);
                // The icon is resized to a square whose side is the topic list icon dimension in
                // pixels.
                int imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.topic_list_icon_size);
                RequestCreator requestCreator = picasso.load(url).resize(imageSize, imageSize);
                // In dark mode the icon is tinted with the secondary text colour through
                // DarkThemeTint before it is delivered.
                if (InDeviceUtils.isInDarkMode(getContext())) {
                    int darkThemeTintColor = ContextCompat.getColor(getContext(), R.color.secondary_text_color);
                    requestCreator.transform(new DarkThemeTint(darkThemeTintColor));
                }
                // The icon is placed as the item's right compound drawable once it loads.
                // The target is kept as the view's tag so it stays reachable until the load ends.
                ListItemTarget target = new ListItemTarget(textViewItem);
                textViewItem.setTag(target);
                requestCreator.into(target);
            }
            binding.cardListItemHolder.addView(listItem);
        }

    }

    /**
     * Returns false whenever the CTA dialog should be shown; otherwise returns true if either
     * YouTube or Chrome is installed.
     */
    private boolean isYoutubeSupported() {
        if (CTA.getInstance(getContext()).shouldShowCTADialog()) {
            return false;
        }

        PackageManager pm = getContext().getPackageManager();
        boolean youtubeInstalled = InDeviceUtils.isPackageInstalled(pm, PACKAGE_NAME_YOUTUBE, true);
        boolean chromeInstalled = InDeviceUtils.isPackageInstalled(pm, PACKAGE_NAME_CHROME, true);
        return youtubeInstalled || chromeInstalled;
    }
    // Show or hide view
    private void showViewHelper(final View viewRes, final boolean show) {
        viewRes.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    // Convenience method
    private void hideView(final View viewRes) {
        showViewHelper(viewRes, false);
    }
    // Convenience method
    private void showView(final View viewRes) {
        showViewHelper(viewRes, true);
    }

    /**
     * Shared by the IMAGE and YOUTUBE loads; it tells them apart only by whether mYoutubeUri is
     * set.
     */
    private class HeaderImageCallback implements Callback {
        @Override
        public void onSuccess() {
            if (mYoutubeUri != null) {
                showView(binding.play);

                // Let user click thumbnail and watch video on youtube
                binding.image.setOnClickListener((v) -> {
                    if (mClickDelayHelper.click()) {
                        launchYoutube();
                    }
                });
            }
            showView(binding.image);
            // Makes the list holder visible together with the image.
            showView(binding.cardListItemHolder);
        }

        @Override
        public void onError(Exception e) {
            // Only update the view while it is attached
            if (isAttachedToWindow()) {
                hideView(binding.image);
            }
        }
    }

    /**
     * Delivers a loaded list icon to one row's TextView; setTopicListView keeps it reachable
     * through the view's tag.
     */
    private class ListItemTarget implements Target {

        private TextView mTextView;

        public ListItemTarget(TextView txtView) {
            mTextView = txtView;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Only update the view while it is attached
            if (isAttachedToWindow()) {
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                // setCompoundDrawablesWithIntrinsicBounds() then resets these bounds to the
                // drawable's intrinsic size.
                drawable.setBounds(0, 0, mTextView.getLayoutParams().width, 0);
                mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }

        /**
         * A failed icon load leaves the row showing its text without an icon.
         */
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            //Do nothing
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // Do nothing
        }
    }
}
