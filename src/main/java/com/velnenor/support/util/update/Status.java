package com.velnenor.support.util.update;

/** Result of an update check. */
public enum Status {
  /** An update is available. */
  UPDATE,
  /** The query answered, without an update. */
  NO_UPDATE,
  /** The query could not be made. */
  ERROR
}
