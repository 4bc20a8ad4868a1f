/*
 * A read-only content provider base. attachInfo registers the three contract paths with a
 * UriMatcher. query and getType then route each uri by its match code, either to the subclass's
 * cursor builder or to the contract's MIME type. Unknown uris throw, and the three write methods
 * are final and always throw, so subclasses can only supply the three query methods. The
 * projection is passed on unchanged; selection, selection arguments and sort order are ignored.
 */
package com.velnenor.support.util.searchindex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * Base of a provider the platform settings search queries for indexable data. The subclass builds
 * one cursor per path; the provider is read-only.
 */
public abstract class SearchIndexablesProvider extends ContentProvider {

    /**
     * Match codes must differ from one another and from UriMatcher.NO_MATCH (-1), which any
     * unregistered uri yields.
     */
    private static final int MATCH_RES_CODE = 1;
    private static final int MATCH_RAW_CODE = 2;
    private static final int MATCH_NON_INDEXABLE_KEYS_CODE = 3;

    /**
     * The matcher is filled in attachInfo; until then every uri gives NO_MATCH.
     */
    private final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Registers the three paths under the authority given in the manifest.
     */
    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // The authority comes from the manifest's ProviderInfo, so the same base class serves
        // whatever authority a subclass is declared under.
        mMatcher.addURI(info.authority, SearchIndexablesContract.INDEXABLES_XML_RES_PATH,
                MATCH_RES_CODE);
        mMatcher.addURI(info.authority, SearchIndexablesContract.INDEXABLES_RAW_PATH,
                MATCH_RAW_CODE);
        mMatcher.addURI(info.authority, SearchIndexablesContract.NON_INDEXABLES_KEYS_PATH,
                MATCH_NON_INDEXABLE_KEYS_CODE);
        // The superclass call runs onCreate, so the paths are registered before a subclass's
        // onCreate runs.
        super.attachInfo(context, info);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        switch (mMatcher.match(uri)) {
            case MATCH_RES_CODE:
                return queryXmlResources(projection);
            case MATCH_RAW_CODE:
                return queryRawData(projection);
            case MATCH_NON_INDEXABLE_KEYS_CODE:
                return queryNonIndexableKeys(projection);
            default:
                // An unmatched uri throws instead of returning a null cursor.
                throw new UnsupportedOperationException("Unknown Uri " + uri);
        }
    }

    /**
     * Each builder gets the caller's projection as it was passed. By ContentProvider convention, a
     * null projection means all columns.
     */
    public abstract Cursor queryXmlResources(String[] projection);

    public abstract Cursor queryRawData(String[] projection);

    public abstract Cursor queryNonIndexableKeys(String[] projection);

    @Override
    public String getType(Uri uri) {
        switch (mMatcher.match(uri)) {
            case MATCH_RES_CODE:
                return SearchIndexablesContract.INDEXABLES_XML_RES_MIME_TYPE;
            case MATCH_RAW_CODE:
                return SearchIndexablesContract.INDEXABLES_RAW_MIME_TYPE;
            case MATCH_NON_INDEXABLE_KEYS_CODE:
                return SearchIndexablesContract.NON_INDEXABLES_KEYS_MIME_TYPE;
            default:
                // getType throws IllegalArgumentException for an unknown uri, while query throws
                // UnsupportedOperationException.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * The write methods are final, so no subclass can make the provider writable.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Insert not supported");
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Delete not supported");
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        throw new UnsupportedOperationException("Update not supported");
    }
}
