package com.velnenor.diagnostics.persistence.externalstorage;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Storage state is read once, at construction. Later mounts or unmounts are only seen by a new
 * instance.
 */
public class ExternalStorageHelper {

    public ExternalStorageHelper() {
       checkExternalStorageState();
    }

    /**
     * Instance initializers run before the constructor body, so these false defaults never
     * overwrite what checkExternalStorageState sets.
     */
    private boolean mExternalStorageAvailable = false;

    public boolean isExternalStorageAvailable() {
        return mExternalStorageAvailable;
    }

    private boolean mExternalStorageWritable = false;

    public boolean isExternalStorageWritable() {
        return mExternalStorageWritable;
    }

    /**
     * Determine whether external storage is available, and whether it is writable.
     * It is available when mounted, and writable only when not mounted read-only.
     */
    private void checkExternalStorageState() {
        String state = Environment.getExternalStorageState();
        // Any other state, such as removed or unmounted, marks storage as both unavailable and
        // unwritable.
        switch (state) {
            case Environment.MEDIA_MOUNTED:
                mExternalStorageAvailable = true;
                mExternalStorageWritable = true;
                break;
            case Environment.MEDIA_MOUNTED_READ_ONLY:
                mExternalStorageAvailable = true;
                mExternalStorageWritable = false;
                break;
            default:
                mExternalStorageAvailable = false;
                mExternalStorageWritable = false;
                break;
        }
    }

    public Uri cacheImageTestResult(final Context context, final byte[] imageBytes) {
        Uri imagePathUri = null;
        FileOutputStream fout = null;
        final File rootFolder;

        if (isExternalStorageWritable()) {
            //external storage is writable, put the folder under the cache dir
            rootFolder = new File(context.getCacheDir(),
                    "Android/data/com.velnenor.androidapp.diagnostics/cache");
        } else {
            //put it in the internal storage
            rootFolder = context.getFilesDir();
        }

        if(rootFolder != null) {
            // exists() is checked first, because mkdirs() returns false for a folder that is
            // already there.
            if(!(rootFolder.exists() || rootFolder.mkdirs())) {
                throw new IllegalArgumentException("could not create root folder");
            }

            //add empty .nomedia file so that the gallery scanner does not scan our files
            final File noMedia = new File(rootFolder, ".nomedia");
            try {
                // Same pattern as above: createNewFile() returns false if the file already exists.
                if(!(noMedia.exists() || noMedia.createNewFile())) {
                    throw new IllegalArgumentException("Could not create no media file");
                }

                //create/overwrite the file that will be used for the jpeg image
                final File imageFile = new File(rootFolder, "ImageTestResult.jpg");

                //write the file and construct the return uri
                fout = new FileOutputStream(imageFile);

                fout.write(imageBytes);

                imagePathUri = Uri.parse("file://" + imageFile.getPath());
            } catch(IOException e) {
                e.printStackTrace();
                imagePathUri = null;
            } finally {
                try {
                    // Closing also flushes, flush is invoked explicitly anyway.
                    if (fout != null) {
                        fout.flush();
                        fout.close();
                    }
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imagePathUri;
    }
}
