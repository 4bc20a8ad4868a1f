package com.velnenor.support.service.cloudMessaging;

import com.igexin.sdk.PushService;

/**
 * A service that is extended from the PushService
 */
public class GetUiPushService extends PushService {}
