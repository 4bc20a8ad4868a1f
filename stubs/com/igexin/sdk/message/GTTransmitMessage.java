// Stand-in for the Getui push SDK's GTTransmitMessage (com.igexin.sdk.message), which no Maven registry serves:
// a pass-through (transmitted) message handed to GTIntentService. The app reads none of its fields.
package com.igexin.sdk.message;

/**
 * Empty in this stub, while the SDK's message carries a payload read with getPayload.
 */
public class GTTransmitMessage {
}
