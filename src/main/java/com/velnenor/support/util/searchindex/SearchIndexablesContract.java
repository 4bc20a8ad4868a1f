/*
 * Holds the strings that a search-index provider and its caller share. These are the content paths
 * under the provider's authority, the MIME type that answers for each path, and the column order
 * of the cursor each path returns. SearchIndexablesProvider registers these paths and returns
 * these types from getType. Its subclasses build their cursors with these column arrays.
 */
package com.velnenor.support.util.searchindex;

/**
 * Paths and columns through which the platform settings search reads an app's indexable data
 * (the same names as the platform's search-index contract).
 */
public class SearchIndexablesContract {

    /**
     * The intent action a search-index provider declares in the manifest.
     */
    public static final String PROVIDER_INTERFACE =
            "android.content.action.SEARCH_INDEXABLES_PROVIDER";

    /**
     * Each path is matched under the provider authority, so the three must stay distinct for each
     * query to reach its own builder.
     */
    public static final String INDEXABLES_XML_RES_PATH = "settings/indexables_xml_res";
    public static final String INDEXABLES_RAW_PATH = "settings/indexables_raw";
    public static final String NON_INDEXABLES_KEYS_PATH = "settings/non_indexables_key";

    /**
     * The cursor.dir type marks each path as returning a set of rows rather than a single item.
     */
    public static final String INDEXABLES_XML_RES_MIME_TYPE =
            "vnd.android.cursor.dir/indexables_xml_res";
    public static final String INDEXABLES_RAW_MIME_TYPE = "vnd.android.cursor.dir/indexables_raw";
    public static final String NON_INDEXABLES_KEYS_MIME_TYPE =
            "vnd.android.cursor.dir/non_indexables_key";

    /**
     * Columns of the XML resource rows: rank, xmlResId, className, iconResId, intentAction,
     * intentTargetPackage, intentTargetClass.
     */
    public static final String[] INDEXABLES_XML_RES_COLUMNS = new String[] {
            "rank", "xmlResId", "className", "iconResId", "intentAction", "intentTargetPackage",
            "intentTargetClass"
    };

    /**
     * Columns of the raw rows. Index: 0 rank, 1 title, 2 summaryOn, 3 summaryOff, 4 entries,
     * 5 keywords, 6 screenTitle, 7 className, 8 iconResId, 9 intentAction, 10 intentTargetPackage,
     * 11 intentTargetClass, 12 key, 13 user_id, 14 payload_type, 15 payload.
     */
    public static final String[] INDEXABLES_RAW_COLUMNS = new String[] {
            "rank", "title", "summaryOn", "summaryOff", "entries", "keywords", "screenTitle",
            "className", "iconResId", "intentAction", "intentTargetPackage", "intentTargetClass",
            "key", "user_id", "payload_type", "payload"
    };

    /**
     * The single column of the keys to leave out of the search.
     */
    public static final String[] NON_INDEXABLES_KEYS_COLUMNS = new String[] {"key"};
}
