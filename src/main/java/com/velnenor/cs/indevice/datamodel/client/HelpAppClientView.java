/*
 * Pairs an internal view name with an optional localized label and orders views by that label when
 * it can.
 */
package com.velnenor.cs.indevice.datamodel.client;

public class HelpAppClientView implements Comparable<HelpAppClientView> {

    private String viewName;
    private String localizedViewName;

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getLocalizedViewName() {
        return this.localizedViewName;
    }

    public void setLocalizedViewName(String localizedViewName) {
        this.localizedViewName = localizedViewName;
    }

    @Override
    public int compareTo(HelpAppClientView another) {
        // Localized names are compared only when both sides have one; otherwise the raw view names
        // are compared, and then this view's name must be non-null.
        if(localizedViewName != null && another.getLocalizedViewName() != null){
            return this.localizedViewName.compareTo(another.getLocalizedViewName());
        } else {
            return this.viewName.compareTo(another.getViewName());
        }
    }
}
