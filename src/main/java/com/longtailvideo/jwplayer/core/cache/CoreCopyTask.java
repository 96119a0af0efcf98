/*
 * Copies the bundled core assets into jw_core in the background when that folder is missing, the
 * stored version differs, or a debug setting forces it. Assets are extracted into a fresh jw_tmp_
 * folder which then replaces jw_core, and the version is saved only after that succeeds, so a
 * failed run is retried next time. The resulting CacheStatus, code -1 on success, reaches the
 * CopyListener on the main thread together with the flags.
 */
package com.longtailvideo.jwplayer.core.cache;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.longtailvideo.jwplayer.DebugSettings;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.core.CorePreferences;
import com.longtailvideo.jwplayer.util.AssetExtractor;
import com.longtailvideo.jwplayer.util.FileUtil;

import java.io.File;

/**
 * Responsible for copying the core files from this SDK out to the device's filesystem if not present (i.e. first-run)
 * or required (i.e. the stored version differs)
 */
final class CoreCopyTask extends AsyncTask {

    public interface CopyListener {

        void onCopySucceeded(byte flags);

        void onCopyFailed(CacheStatus error);

    }

    /**
     * 1 - core files copied
     */
    byte flags = 0;

    private final CopyListener listener;

    private final Context context;
    private final String cacheDir;
    private final String version;

    public CoreCopyTask(final Context context, final String cacheDir, final String version,
                        final CopyListener listener) {
        this.context = context;
        this.cacheDir = cacheDir;
        this.version = version;
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {

        // Clean up any leftover temp directories
        File cacheDirFile = new File(this.cacheDir);
        // Removes jw_tmp_ folders left by interrupted runs of this task or of ManifestFetchTask,
        // which creates its temp folders in this same directory.
        if (cacheDirFile.exists()) {
            for (File file : cacheDirFile.listFiles()) {
                if (file.isDirectory() && file.getName().startsWith("jw_tmp_")) {
                    FileUtil.deleteRecursively(file);
                }
            }
        }

        final String jwCoreDir = cacheDir + "/jw_core";

        // Check to see if we're actually out of date
        final String existingVersion = CorePreferences.get(context, "version");
        final File coreDirFile = new File(jwCoreDir);
        // On first run there is no stored version and no core folder, so either check triggers the
        // copy.
        final boolean shouldCopy = DebugSettings.FORCE_FIRST_RUN || !coreDirFile.exists() || !TextUtils.equals(version,
                existingVersion);

        if (shouldCopy) {
            // Extract into a temp folder first, then move it into place
            this.flags |= 1;
            // The timestamp suffix keeps the name distinct from earlier leftovers and marks it for
            // the cleanup loop above.
            final String tmpDir = cacheDir + "/jw_tmp_" + System.currentTimeMillis();
            final File tmpDirFile = new File(tmpDir);
            if (!tmpDirFile.mkdirs()) {
                // Error codes: 3 when the temp folder cannot be created, 5 when an asset tree
                // fails to extract, 4 when replacing jw_core fails; all share one message.
                return new CacheStatus(3, this.context.getString(R.string.first_run_file_copy_error));
            }
            final String[] assetDirs = new String[] {
                "com/longtailvideo/android",
                "com/longtailvideo/player"
            };
            for (final String assetDir : assetDirs) {
                if (!AssetExtractor.extract(context, assetDir, tmpDir)) {
                    FileUtil.deleteRecursively(tmpDirFile);
                    return new CacheStatus(5, this.context.getString(R.string.first_run_file_copy_error));
                }
            }
            // jw_core is replaced only after both asset trees have been extracted in full.
            if (!FileUtil.replaceDirectory(tmpDir, jwCoreDir)) {
                FileUtil.deleteRecursively(tmpDirFile);
                return new CacheStatus(4, this.context.getString(R.string.first_run_file_copy_error));
            }
            // Saved last, so any earlier failure keeps the old version and the copy runs again
            // next time.
            CorePreferences.put(context, "version", version);
        }

        return new CacheStatus(-1, "");
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final CacheStatus cacheResult = (CacheStatus) result;
        // A cancelled task reports nothing to its listener.
        if (!isCancelled()) {
            if (cacheResult.code == -1) {
                this.listener.onCopySucceeded(this.flags);
            } else {
                this.listener.onCopyFailed(cacheResult);
            }
        }
    }
}
