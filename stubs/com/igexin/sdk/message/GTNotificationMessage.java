// Stand-in for the Getui push SDK's GTNotificationMessage (com.igexin.sdk.message), which no Maven registry serves:
// a notification message handed to GTIntentService. The app reads none of its fields.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
