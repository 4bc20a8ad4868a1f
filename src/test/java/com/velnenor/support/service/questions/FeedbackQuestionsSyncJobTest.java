/*
 * Checks the feedback questions sync job under a Swedish default locale. The job is scheduled as
 * the home screen does it and then run, and it must end without asking to be rescheduled. The app
 * component's repository must then hold the Swedish battery questions, with a first page and a
 * second page of their own.
 */
package com.velnenor.support.service.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.service.BackgroundJobs;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

public class FeedbackQuestionsSyncJobTest extends BackgroundJobs {

    /**
     * Captured when the test instance is built, before the test changes it, so restoreLocale can
     * put back the JVM default that later tests run under.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void batteryQuestionsOfThePhoneLocaleAreStoredForBothPages() {
        Locale.setDefault(new Locale("sv", "SE"));
        // As the home screen does.
        FeedbackQuestionsSyncJobKt.scheduleFeedbackQuestionsJob(context(), false);

        FeedbackQuestionsSyncJob job = run(FeedbackQuestionsSyncJob.class);

        assertFalse(org.robolectric.Shadows.shadowOf(job).getIsRescheduleNeeded());
        BatteryFeedbackQuestions questions = ((InDeviceApplication) context()).getAppComponent()
                .feedbackQuestionsRepository().getBatteryFeedbackQuestions();
        assertEquals("Batteriet tar slut fort", questions.getFirstPageQuestions().get(0).getText());
        assertEquals("battery_drain", questions.getFirstPageQuestions().get(0).getTitle());
        assertEquals("Telefonen blir varm", questions.getSecondPageQuestions().get(0).getText());
    }
}
