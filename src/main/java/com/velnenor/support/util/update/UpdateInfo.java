/*
 * An immutable value: all three fields are final and set once in the constructor.
 */
package com.velnenor.support.util.update;

import androidx.annotation.Nullable;

/** The outcome of {@link UpdateCheck#checkUpdate()}: id and version are set only with an update. */
public class UpdateInfo {
  private final Status status;
  @Nullable private final String appId;
  @Nullable private final String version;

  /**
   * The constructor does not check that the id and version agree with the status, so callers must
   * keep that rule.
   */
  public UpdateInfo(Status status, @Nullable String appId, @Nullable String version) {
    this.status = status;
    this.appId = appId;
    this.version = version;
  }

  public Status getStatus() {
    return status;
  }

  @Nullable
  public String getAppId() {
    return appId;
  }

  @Nullable
  public String getVersion() {
    return version;
  }
}
