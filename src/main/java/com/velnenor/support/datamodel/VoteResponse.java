/*
 * Public fields for a vote result: id, yes, submissions and an error flag.
 */
package com.velnenor.support.datamodel;

public class VoteResponse {
    public long id;
    public int yes;
    public int submissions;
    public boolean error;
}
