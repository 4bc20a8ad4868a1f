/*
 * Asks the device's update-center content provider whether it has an update row for the
 * com.velnenor.support package, and reports the answer through a Single. The CTA flag is read
 * once, when checkUpdate is called. The class-presence check and the provider query run on each
 * subscription. If either the class check or the CTA flag fails, the Single emits an error instead
 * of an UpdateInfo.
 */
package com.velnenor.support.util.update;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.sonyericsson.updatecenter.UpdateContract;
import com.velnenor.support.cta.CTA;

import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

/** Checks for updates. */
public class UpdateCheck {
  private final Context context;
  private final CTA cta;
  private static final String UPDATE_CONTRACT = "com.sonyericsson.updatecenter.UpdateContract";
  private static final String[] PROJECTION = {"_id", "version"};

  @Inject
  public UpdateCheck(Context context, CTA cta) {
    this.context = context;
    this.cta = cta;
  }

  /**
   * Starts checking for update if the current variant is allowed.
   *
   * @return Single that emits the result from the query.
   */
  public Single<UpdateInfo> checkUpdate() {
    // This is read outside the lambda, so the value is fixed at call time and every later
    // subscription reuses it.
    boolean shouldShowCTADialog = cta.shouldShowCTADialog();
    return Single.create(
        emitter -> {
          // Status stays ERROR when the provider returns a null cursor, so a successful emission
          // can still carry ERROR.
          Status status = Status.ERROR;
          if (isUpdateContractAvailable() && shouldShowCTADialog) {
            String id = null;
            String version = null;
            Uri updateUri =
                Uri.withAppendedPath(
                    UpdateContract.ApplicationUpdate.CONTENT_URI, "com.velnenor.support");
            Cursor cursor =
                context.getContentResolver().query(updateUri, PROJECTION, null, null, null);

            // try-with-resources accepts a null resource, so the cursor is closed when present
            // without a separate null check.
            try (Cursor ignored = cursor) {
              if (cursor != null) {
                if (cursor.moveToFirst()) {
                  id = cursor.getString(cursor.getColumnIndex("_id"));
                  version = cursor.getString(cursor.getColumnIndex("version"));
                }
                // A cursor with no first row leaves id null, which gives NO_UPDATE; any non-empty
                // id gives UPDATE.
                status = TextUtils.isEmpty(id) ? Status.NO_UPDATE : Status.UPDATE;
              }
            }
            emitter.onSuccess(new UpdateInfo(status, id, version));
          } else {
            emitter.onError(new Throwable("No channel exists for this variant."));
          }
        });
  }

  private static boolean isUpdateContractAvailable() {
    try {
      // This only tests whether the class can be loaded; a ClassNotFoundException makes the method
      // return false.
      Class.forName(UPDATE_CONTRACT);
    } catch (ClassNotFoundException cnfe) {
      return false;
    }
    return true;
  }
}
