// Stand-in for the Getui push SDK's GTCmdMessage (com.igexin.sdk.message), which no Maven registry serves:
// the result of a command handed to GTIntentService. The app reads none of its fields.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
