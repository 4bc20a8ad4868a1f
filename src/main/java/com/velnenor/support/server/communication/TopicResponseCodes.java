/*
 * Integer response codes declared as interface constants, which are implicitly public, static and
 * final.
 */
package com.velnenor.support.server.communication;

public interface TopicResponseCodes {

    int RESPONSE_CODE_DEFAULT = 0;
    int RESPONSE_CODE_TOPIC_OBSOLETE = 8;
    int RESPONSE_CODE_UNKNOWN = -1;

    int RESPONSE_CODE_HOST_NOT_FOUND = -2;
}
