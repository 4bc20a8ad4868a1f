/*
 * Opens a survey from the notification list and answers it. The first page's answer decides which
 * question group the server sends next. The answers go to the server as JSON, and the survey ends
 * on the thank-you page. Mandatory questions left unanswered raise an alert and are marked red,
 * and an answered survey no longer shows in the notification list. openSurvey and answerFirstPage
 * give every test the same start: the bell, the survey card, the first page and Next.
 */
package com.velnenor.support.fragment.dynamicsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnenor.support.MainScreenTest;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.home.HomeFragment;
import com.velnenor.support.fragment.notificationlist.NotificationListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A survey opened from the notification list, answered page by page to the thank-you page. */
public class DynamicSurveyTest extends MainScreenTest {

    @Test
    public void answersReachTheServerAndTheAnsweredSurveyLeavesTheList() {
        InDeviceMainActivity activity = openSurvey();
        // The answer picks the next page: the server returns the questions of group G2.
        answerFirstPage(activity, "Yes", "Articles");
        // The first sub-questionnaire request holds the survey id and the chosen answer with its
        // destination group.
        JsonObject asked = server.uploads("/dynsurvey/questions/subquestionaire").get(0).json().getAsJsonObject();
        assertEquals(1, asked.get("survey_id").getAsInt());
        assertEquals(JsonParser.parseString("[{\"question_id\":101,\"answer_id\":\"1\",\"destination_question_group_id\":\"G2\"}]"),
                asked.get("user_answer_list"));
        // Back in the app after leaving it, the page is neither fetched nor sent again.
        leaveAndReturn(activity);
        ((CheckBox) find(activity, "Articles")).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_text_area)).setText("More videos");
        // Submit is clicked directly, without the two-second tap delay.
        activity.findViewById(R.id.btn_submit).performClick();

        waitFor(() -> top(activity) instanceof ThankYouFragment && screenTexts(activity).contains("Thank you!"));
        assertTrue(screenTexts(activity).contains("Your answers were sent."));
        // Two submit uploads are expected; the one whose JSON contains the typed text is picked
        // out below.
        waitFor(() -> server.uploads("/dynsurvey/questions/submit").size() == 2);
        // The app has the server's answer once its progress bar goes.
        waitFor(() -> !top(activity).requireView().findViewById(R.id.progress_bar).isShown());
        // Still one sub-questionnaire request after leaving and returning, so the page was not
        // fetched again.
        assertEquals(1, server.uploads("/dynsurvey/questions/subquestionaire").size());
        JsonObject submitted = server.uploads("/dynsurvey/questions/submit").stream()
                .map(u -> u.json().getAsJsonObject()).filter(o -> o.toString().contains("More videos")).findFirst().get();
        assertEquals("support-app-satisfaction", submitted.get("survey_name").getAsString());
        JsonArray answers = submitted.getAsJsonArray("feedback");
        // The ticked checkbox comes first in feedback with answer id "3"; the free-text answer
        // comes second, with the typed text as its answer_id.
        assertEquals("3", answers.get(0).getAsJsonObject().get("answer_id").getAsString());
        assertEquals("More videos", answers.get(1).getAsJsonObject().get("answer_id").getAsString());

        // "No" to another survey leaves for Home; the bell no longer lists the answered survey.
        activity.findViewById(R.id.btn_No).performClick();
        waitFor(() -> top(activity) instanceof HomeFragment);
        menu(activity, R.id.notifications);
        waitFor(() -> top(activity) instanceof NotificationListFragment
                && !top(activity).requireView().findViewById(R.id.progress_bar).isShown());
        assertTrue(activity.findViewById(R.id.notification_list_main_container).isShown());
        assertFalse(screenTexts(activity).contains("Tell us what you think"));
    }

    @Test
    public void mandatoryQuestionMustBeAnswered() {
        InDeviceMainActivity activity = openSurvey();
        // Next with no answer picked shows an alert. Closing it leaves the survey on top, and
        // nothing has been sent.
        activity.findViewById(R.id.btn_next).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(top(activity) instanceof DynamicSurveyFragment);
        assertTrue(server.uploads("/dynsurvey/questions/subquestionaire").isEmpty());
    }

    @Test
    public void alertMarksOnlyTheUnansweredMandatoryQuestions() {
        InDeviceMainActivity activity = openSurvey();
        // The first page is answered No, and only the text question is filled on the next page, so
        // the other mandatory question stays unanswered.
        answerFirstPage(activity, "No", "What went wrong?");
        ((EditText) activity.findViewById(R.id.et_text_area)).setText("It froze");
        activity.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Only the unanswered Q.302 label turns warning red; the answered Q.301 must keep another
        // colour.
        int red = context().getColor(R.color.warning_red);
        waitFor(() -> ((TextView) find(activity, "Q.302 *")).getCurrentTextColor() == red);
        assertNotEquals(red, ((TextView) find(activity, "Q.301 *")).getCurrentTextColor());
    }

    /** Picks the answer, Next, and waits for the page the answer leads to. */
    private static void answerFirstPage(InDeviceMainActivity activity, String answer, String shownNext) {
        // The wait checks both the fragment type and a text of the page the answer leads to,
        // because each answer leads to a different page.
        find(activity, answer).performClick();
        activity.findViewById(R.id.btn_next).performClick();
        waitFor(() -> top(activity) instanceof DynamicSurveySubFragment && screenTexts(activity).contains(shownNext));
    }

    /** The bell, then the survey's notification. */
    private static InDeviceMainActivity openSurvey() {
        // The click goes to the card container next to the title text, not to the title itself.
        InDeviceMainActivity activity = start();
        menu(activity, R.id.notifications);
        waitFor(() -> screenTexts(activity).contains("Tell us what you think"));
        View title = find(activity, "Tell us what you think");
        ((View) title.getParent()).findViewById(R.id.card_container).performClick();
        waitFor(() -> screenTexts(activity).contains("Did the app solve your problem?"));
        return activity;
    }
}
