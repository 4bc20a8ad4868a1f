/*
 * Holds a document's url, ids, title, body, modified time, priority, source and TestData. If
 * testData is set at serialization time, TestData must itself be serializable.
 */
package com.velnenor.support.datamodel;

import com.velnenor.diagnostics.tests.TestData;

import java.io.Serializable;

public class CategoryDocument implements Serializable {
    public String url;
    public String uniqueId;
    public long modifiedDate;
    public String body;
    public String title;
    public String documentId;
    public TestData testData;
    public int priority;
    public String infoSource;
}
