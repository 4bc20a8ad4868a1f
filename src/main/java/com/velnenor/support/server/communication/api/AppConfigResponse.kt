/*
 * Wrapper whose settings field carries the AppConfig returned by ConfigApi.getAppConfig.
 */
package com.velnenor.support.server.communication.api

data class AppConfigResponse(val settings: AppConfig)
