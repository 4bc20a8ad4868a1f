package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import server.SupportServer;

/** A help:// link from another app opens its topic behind the new-EULA dialog; the vote and message reach the server. */
public class TopicViewFragmentTest extends HelpScreens {

    @Test
    public void helpLinkOpensTopicAndStoresVote() {
        // The link carries the app, category, topic id and a version; the vote below is checked
        // against the topic id and category.
        InDeviceMainActivity activity = openAccepted(
                "help://com.velnenor.helpapp/support?app=com.example.camera&category=capture&topicViewId=topic-blurry&version=80504");
        see(activity, "Wipe the lens.");
        assertTrue(shows(activity, "Blurry photos"));
        assertTrue(shows(activity, "Low light"));

        tap(activity.findViewById(R.id.dislike_image));
        // The dislike tap sends one upload to the vote endpoint; the wait holds until the server
        // has it.
        waitFor(() -> server.uploads("/wtih/wtih.php").size() == 1);
        SupportServer.Upload vote = server.uploads("/wtih/wtih.php").get(0);
        assertEquals("topic-blurry", vote.query().get("article"));
        assertEquals("no", vote.query().get("vote"));
        assertEquals("capture", vote.query().get("appviewid"));
        // The article version expected here is "3", not the version parameter in the link.
        assertEquals("3", vote.query().get("articleversion"));

        // The free-text box appears only after the vote, so the wait comes before setText.
        waitFor(() -> activity.findViewById(R.id.free_text).isShown());
        ((EditText) activity.findViewById(R.id.free_text)).setText("Still blurry");
        tap(activity.findViewById(R.id.send_image));
        waitFor(() -> server.uploads("/wtih/addMessage.php").size() == 1);
        assertEquals("Still blurry", server.uploads("/wtih/addMessage.php").get(0).query().get("message"));
    }

    @Test
    public void topicShowsEachTestOnceAndEveryActionCard() {
        // The microphone feature is switched on before opening, since the test expects the topic
        // to offer the media test.
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        InDeviceMainActivity activity = openAccepted(
                "help://com.velnenor.helpapp/support?app=com.example.camera&topicViewId=topic-sound");
        see(activity, "Test the speakers and the microphone.");
        List<String> texts = screenTexts(activity);
        // The media test title must appear exactly once among all texts on screen, even though the
        // topic mentions both speakers and microphone.
        assertEquals(1, Collections.frequency(texts, activity.getString(R.string.test_media_test_list_title2)));
        assertTrue(texts.contains(activity.getString(R.string.launch_online_support_title))
                && texts.contains(activity.getString(R.string.diagnostics)));
    }

    @Test
    public void topicLinkWithoutCategoryOpensTheHelpPageWithTheDeviceDetails() {
        // The app is started once before the link is opened.
        start();
        InDeviceMainActivity activity = open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("help://com.velnenor.helpapp/support?topic=focus")));
        // Without a category the activity finishes instead of showing a topic; the next started
        // activity is the browser intent.
        waitFor(activity::isFinishing);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("focus", browser.getData().getQueryParameter("topic"));
        assertEquals(Build.VERSION.RELEASE, browser.getData().getQueryParameter("androidVersion"));
    }

    /** Opens the help link and accepts the new-EULA dialog shown over it. */
    private static InDeviceMainActivity openAccepted(String link) {
        InDeviceMainActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // The wait holds until the latest dialog exists and is showing; the checkbox is ticked
        // before Accept is tapped.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog eula = ShadowDialog.getLatestDialog();
        tap(eula.findViewById(R.id.chkEula));
        tap(eula.findViewById(R.id.btnAccept));
        return activity;
    }
}
