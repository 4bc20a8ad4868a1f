/*
 * Models the capture session states, each pairing a session id with the server-side SessionStatus
 * from the matching factory. The capture session pushes these through its subject and picks which
 * transitions it allows by subclass type.
 */
package com.velnenor.support.util.screencapture

import com.velnenor.support.server.communication.api.SessionStatus

sealed class Status(
    val sessionStatus: SessionStatus,
    val sessionId: String
) {
    class STARTED(sessionId: String) :
        Status(SessionStatus.createStarted(), sessionId)

    class ACCEPTED(sessionId: String) :
        Status(SessionStatus.createAccepted(), sessionId)

    class REJECTED(sessionId: String) :
        Status(SessionStatus.createRejected(), sessionId)

    class PAUSED(sessionId: String) :
        Status(SessionStatus.createPaused(), sessionId)

    /**
     * RESUMED sends the same server status as ACCEPTED, so only the subclass tells the two apart.
     */
    class RESUMED(sessionId: String) :
        Status(SessionStatus.createAccepted(), sessionId)

    class BLOCKED(sessionId: String) :
        Status(SessionStatus.createBlocked(), sessionId)

    class STOPPED(sessionId: String) :
        Status(SessionStatus.createStopped(), sessionId)
}
