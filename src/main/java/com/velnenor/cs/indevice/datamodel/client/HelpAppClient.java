/*
 * Mutable record of a client app: its display name, package names, named views and two color
 * strings. Sorting a list of clients orders them by friendly name.
 */
package com.velnenor.cs.indevice.datamodel.client;

import java.util.List;

public class HelpAppClient implements Comparable<HelpAppClient> {

    private List<HelpAppClientView> views;
    private String friendlyName;
    private List<String> packageNames;
    /**
     * These underscore-named fields are reached through the camel-case accessors getStatusColor
     * and getActionColor; colors stay raw strings and are never parsed here.
     */
    private String status_color;
    private String action_color;

    public List<HelpAppClientView> getViews() {
        return views;
    }

    public void setViews(List<HelpAppClientView> views) {
        this.views = views;
    }

    public List<String> getPackageNames() {
        return packageNames;
    }

    public void setPackageNames(List<String> packageNames) {
        this.packageNames = packageNames;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getStatusColor() {
        return status_color;
    }

    public void setStatusColor(String status_color) {
        this.status_color = status_color;
    }

    public String getActionColor() {
        return action_color;
    }

    public void setActionColor(String action_color) {
        this.action_color = action_color;
    }

    /**
     * Case-sensitive String comparison, so "Zebra" sorts before "apple"; a null friendly name on
     * either side throws NullPointerException.
     */
    @Override
    public int compareTo(HelpAppClient another) {
        return this.friendlyName.compareTo(another.getFriendlyName());
    }
}
