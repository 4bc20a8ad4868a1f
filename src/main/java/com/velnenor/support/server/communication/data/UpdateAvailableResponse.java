/*
 * Plain holders for a parsed update reply: a ReleaseList carries the releases, and each Release
 * keeps its fields as text apart from its update types.
 */
package com.velnenor.support.server.communication.data;

import java.util.List;

/**
 * XML model of an update availability reply, read and written by the TikXml adapters
 * Release$$TypeAdapter and ReleaseList$$TypeAdapter.
 */
public class UpdateAvailableResponse {

    public static class ReleaseList {
        public List<Release> releases;
    }

    public static class Release {
        public String swVersion;
        public String cdfVersion;
        public String update;
        /**
         * UpdateTypes has no fields, so a Release can only hold such an element or null.
         */
        public UpdateTypes updateTypes;
        public String releaseNotesUrl;
    }

    /** The updateTypes element of a release. */
    public static class UpdateTypes {
    }
}
