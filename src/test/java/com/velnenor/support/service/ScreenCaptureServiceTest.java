/*
 * Drives a screen-capture session from push to upload. A push starts the session, the app asks the
 * user to open it, the capture activity gets the system's consent, the service accepts the
 * session, and a later capture push makes the service read a frame and upload it. Two shadows
 * provide a display: Screen remembers the surface of the last image reader opened and can post a
 * frame to it, and ScreenFrame gives each frame one plane of solid pixels. Because the service
 * runs under a controller, every start the app requests has to be handed on explicitly with
 * deliverStart, in the order the app requests them.
 */
package com.velnenor.support.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Looper;
import android.view.Surface;

import com.google.firebase.messaging.RemoteMessage;
import com.velnenor.support.activities.InDeviceStartupActivity;
import com.velnenor.support.activities.ScreenCaptureActivity;
import com.velnenor.support.service.cloudMessaging.CloudMessagingService;
import com.velnenor.support.util.EulaUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Map;

/**
 * Installs the two shadows below for this class's tests only.
 */
@Config(shadows = {ScreenCaptureServiceTest.Screen.class, ScreenCaptureServiceTest.ScreenFrame.class})
public class ScreenCaptureServiceTest extends BackgroundJobs {

    /** The display's capture surfaces: the surface of the last image reader opened. */
    @Implements(ImageReader.class)
    public static class Screen extends ShadowImageReader {
        /**
         * Static so that showFrame can reach the surface without a reader instance. Each new
         * reader replaces the stored surface.
         */
        static Surface surface;

        @Implementation
        @Override
        protected Surface nativeGetSurface() {
            // The real surface is still returned. The shadow only remembers it.
            return surface = super.nativeGetSurface();
        }

        /** The screen shows a frame on the capture surface. */
        static void showFrame() {
            // Locking and posting an untouched canvas queues one frame for the image reader.
            Canvas canvas = surface.lockCanvas(null);
            surface.unlockCanvasAndPost(canvas);
        }
    }

    /** A frame of the screen as a capture reads it: one RGBA plane, all pixels of one colour. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class ScreenFrame extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject Object image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            // 4 bytes per RGBA pixel. Each putInt writes one whole pixel, so the loop fills the
            // buffer exactly.
            ByteBuffer pixels = ByteBuffer.allocateDirect(getWidth() * getHeight() * 4);
            while (pixels.hasRemaining()) pixels.putInt(0x3366ccff);
            // The buffer is rewound so the reader starts at the first pixel rather than at the
            // end.
            pixels.rewind();
            // The plane class is hidden, so it is looked up by name and built through its private
            // constructor.
            Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> make = plane.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            make.setAccessible(true);
            Object planes = Array.newInstance(plane, 1);
            // The row stride is width * 4 and the pixel stride is 4, which matches the tightly
            // packed buffer above.
            Array.set(planes, 0, make.newInstance(image, getWidth() * 4, 4, pixels));
            return planes;
        }
    }

    /** What the system's capture consent dialog returns when the user allows it: the projection token. */
    private static Intent consent() {
        // The binder answers queries for the projection interface with a local implementation
        // whose start does nothing, so a projection can be built from it without a system service.
        Binder token = new Binder();
        token.attachInterface(new IMediaProjection.Default() {
            @Override
            public void start(IMediaProjectionCallback callback) {
            }
        }, IMediaProjection.Stub.DESCRIPTOR);
        Intent result = new Intent();
        result.putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return result;
    }

    private static void push(Map<String, String> data) {
        Robolectric.buildService(CloudMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("support").setData(data).build());
    }

    private static Notification notification() {
        // The capture notification is looked up by its fixed id. This returns null until it is
        // posted.
        return shadowOf(context().getSystemService(NotificationManager.class)).getNotification(10124364);
    }

    /** Delivers the next service start the app asked for to the running capture service. */
    private static void deliverStart(ServiceController<ScreenCaptureService> service) {
        // Each call takes the next queued start intent and passes it to onStartCommand with flags
        // 0 and start id 1.
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
    }

    @Test
    public void acceptedSessionUploadsARequestedCapture() throws Exception {
        EulaUtils.acceptEula(context(), context().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        // The server reports the session as started when the app checks it.
        server.setStatus("/screencapture/S1/", "STARTED");

        // The agent starts a session: the phone asks the user to open the app.
        push(Map.of("type", "screencapture", "action", "start", "sessionid", "S1"));
        // The notification's first action leads to the startup activity.
        notification().actions[0].actionIntent.send();
        InDeviceStartupActivity startup = Robolectric.buildActivity(InDeviceStartupActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Moves the main looper forward 500 ms so the startup activity's delayed launches run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent capture = shadowOf(startup).getNextStartedActivity();
        // Skips any other activities the startup activity launched until it reaches the capture
        // activity's intent.
        while (!ScreenCaptureActivity.class.getName().equals(capture.getComponent().getClassName())) {
            capture = shadowOf(startup).getNextStartedActivity();
        }

        // The capture activity asks for consent; the user allows it.
        ScreenCaptureActivity consentScreen = Robolectric.buildActivity(ScreenCaptureActivity.class, capture).setup().get();
        Intent ask = shadowOf(consentScreen).getNextStartedActivityForResult().intent;
        // Returns the consent result to the activity, as the system dialog would when the user
        // allows the capture.
        shadowOf(consentScreen).receiveResult(ask, Activity.RESULT_OK, consent());
        ServiceController<ScreenCaptureService> service = Robolectric.buildService(ScreenCaptureService.class).create();
        System.gc(); // a collection while the service fetches its push token must not lose the token
        deliverStart(service);

        // The session starts; the user taps the notification's start button.
        waitFor(() -> notification() != null && notification().actions != null);
        notification().actions[0].actionIntent.send();
        deliverStart(service);
        // Accepting the session is reported to the server asynchronously, so the test polls the
        // status.
        waitFor(() -> "ACCEPTED".equals(server.status("/screencapture/S1/")));

        // The agent asks for a capture of the screen.
        server.setStatus("/screencapture/S1/capture/C1/", "START");
        push(Map.of("type", "screencapture", "action", "capture", "sessionid", "S1", "captureid", "C1"));
        // The capture push queues another service start, which has to be delivered like the
        // earlier ones.
        deliverStart(service);
        // The frame is posted only after the capture has started, so the reader receives it.
        Screen.showFrame();
        waitFor(() -> "UPLOADED".equals(server.status("/screencapture/S1/capture/C1/")));
        assertEquals(1, server.uploads("/report/uploadScreenCapture/").size());
        // The capture id is sent in a request header as well as in the status path.
        assertEquals("C1", server.uploads("/report/uploadScreenCapture/").get(0).headers().get("x-app-sc-capture"));
    }
}
