package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.SupportServer;

/** Job 5: a help:// link from another app opens its topic behind the new-EULA dialog; the vote and message reach the server. */
public class TopicViewFragmentTest extends HelpScreens {

    @Test
    public void helpLinkOpensTopicAndStoresVote() {
        InDeviceMainActivity activity = open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("help://com.velnenor.helpapp/support?app=com.example.camera&category=capture&topicViewId=topic-blurry&version=80504")));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog eula = ShadowDialog.getLatestDialog();
        tap(eula.findViewById(R.id.chkEula));
        tap(eula.findViewById(R.id.btnAccept));
        see(activity, "Wipe the lens.");
        assertTrue(shows(activity, "Blurry photos"));
        assertTrue(shows(activity, "Low light"));

        tap(activity.findViewById(R.id.dislike_image));
        waitFor(() -> server.uploads("/wtih/wtih.php").size() == 1);
        SupportServer.Upload vote = server.uploads("/wtih/wtih.php").get(0);
        assertEquals("topic-blurry", vote.query().get("article"));
        assertEquals("no", vote.query().get("vote"));
        assertEquals("capture", vote.query().get("appviewid"));
        assertEquals("3", vote.query().get("articleversion"));

        waitFor(() -> activity.findViewById(R.id.free_text).isShown());
        ((EditText) activity.findViewById(R.id.free_text)).setText("Still blurry");
        tap(activity.findViewById(R.id.send_image));
        waitFor(() -> server.uploads("/wtih/addMessage.php").size() == 1);
        assertEquals("Still blurry", server.uploads("/wtih/addMessage.php").get(0).query().get("message"));
    }
}
