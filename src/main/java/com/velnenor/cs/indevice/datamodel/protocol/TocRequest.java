package com.velnenor.cs.indevice.datamodel.protocol;

/**
 * This class describes a TOC-based request.
 */
public class TocRequest extends BasicRequest {

    /**
     * Sent as sourceAppName together with sourceAppView in toRequestParameterString.
     */
    private String mSourceAppName;

    private String mSourceAppView;

    /**
     * @return the app from which this content request was triggered
     */
    public String getSourceAppName() {
        return mSourceAppName;
    }

    public void setSourceAppName(String sourceAppName) {
        mSourceAppName = sourceAppName;
    }

    /**
     * @return the state the source app is in when the help request is made
     */
    public String getSourceAppView() {
        return mSourceAppView;
    }

    public void setSourceAppView(String sourceAppView) {
        mSourceAppView = sourceAppView;
    }

    @Override
    public String toString() {
        String lineSeparator = System.getProperty("line.separator");
        StringBuilder sb = new StringBuilder();
        // The base text has no trailing separator, so one is added here before the source fields.
        sb.append(super.toString()).append(lineSeparator);
        sb.append("sourceAppName=").append(mSourceAppName).append(lineSeparator);
        sb.append("sourceAppView=").append(mSourceAppView);
        return sb.toString();
    }

    @Override
    public String toRequestParameterString() {
        StringBuilder sb = new StringBuilder();
        // The "&" is always added, so an empty base string gives a leading "&". Null source values
        // are written as the text "null".
        sb.append(super.toRequestParameterString()).append("&");
        sb.append("sourceAppName=").append(mSourceAppName).append("&sourceAppView=")
                .append(mSourceAppView);
        return sb.toString();
    }
}
