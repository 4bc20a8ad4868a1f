package com.velnenor.support.server.communication.data

/**
 * The latest software version offered on one update channel.
 *
 * @property version Build id of that software, compared with Build.ID
 */
data class LatestVersion(val version: String)
