/*
 * Keeps the jw_core files in step with a remote manifest, at most once a day, and reports the file
 * names the player page should use. doInBackground reads the local manifest; if the last
 * successful fetch is over a day old, fetchManifest downloads the new manifest into a jw_tmp_
 * folder, copies files both manifests list from the current core, downloads the rest and swaps the
 * folder in. Any failure keeps the local list and attaches a CacheStatus. onPostExecute passes the
 * error and the list to the listener, with bits 2 and 4 added to the flags from the copy step.
 */
package com.longtailvideo.jwplayer.core.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.format.DateUtils;

import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.util.FileDownloader;
import com.longtailvideo.jwplayer.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the core manifest and updates the local core files when the last fetch is more than a day old.
 */
final class ManifestFetchTask extends AsyncTask {

    public interface ManifestListener {

        void onManifestReady(List<String> files, byte flags);

        void onManifestError(CacheStatus error);

    }

    private String url;
    private Context context;
    private String cacheDir;
    private ManifestListener listener;
    /**
     * Starts with the copy task's bits; bit 2 is added when a fetch is attempted and bit 4 when
     * any file must be downloaded.
     */
    private byte flags;

    public ManifestFetchTask(final Context context, final String url, final String cacheDir,
                             final ManifestListener listener, byte flags) {
        this.context = context;
        this.url = url;
        this.cacheDir = cacheDir;
        this.listener = listener;
        this.flags = flags;
    }

    private static List<String> toFileNames(final List<String> mrls) {
        final List<String> fileNames = new ArrayList<String>();
        for (final String mrl : mrls) {
            fileNames.add(fileName(mrl));
        }
        return fileNames;
    }

    private static String fileName(final String path) {
        // Returns the text after the last slash, e.g. a/b/c.js gives c.js; with no slash
        // lastIndexOf returns -1, so the whole string is returned.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    private static List<String> filterManifestLines(final List<String> lines) {
        final List<String> filteredLines = new ArrayList<String>();
        for (String line : lines) {
            // Blank lines and lines starting with # are dropped; the rest are compared as whole
            // strings and later used as download URLs.
            if (!line.isEmpty() && !line.startsWith("#")) {
                filteredLines.add(line);
            }
        }
        return filteredLines;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {

        final long now = System.currentTimeMillis();
        final SharedPreferences prefs = this.context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE);
        // A missing timestamp reads as 0, so the first run always fetches.
        final long lastFetch = prefs.getLong("lastManifestFetch", 0);

        String manifestName = fileName(url);

        final File manifest = new File(cacheDir + "/" + manifestName);
        final List<String> localFiles = filterManifestLines(FileUtil.readLines(manifest));

        // Example: a fetch 25 hours ago exceeds DAY_IN_MILLIS and fetches again; one 23 hours ago
        // reuses the local manifest.
        final boolean shouldFetchAndCopy = now - lastFetch > DateUtils.DAY_IN_MILLIS;

        if (shouldFetchAndCopy) {
            this.flags |= 2;
            return this.fetchManifest(now, manifestName, localFiles);
        } else {
            return new ManifestResult(toFileNames(localFiles));
        }
    }

    private ManifestResult fetchManifest(final long now, String manifestName, List<String> localFiles) {

        // The temp folder sits beside jw_core in the jwplayer directory, where CoreCopyTask
        // deletes leftover jw_tmp_ folders on its next run.
        String tmpDir = new File(this.cacheDir).getParentFile().getAbsolutePath() + "/jw_tmp_" + System.currentTimeMillis();
        final File tmpDirFile = new File(tmpDir);
        File css_Dir = new File(tmpDir + "/css");
        if (!tmpDirFile.mkdirs() || !css_Dir.mkdirs()) {
            // Failures return the current local names with the error, so the listener can still
            // build a page from the existing core.
            return new ManifestResult(toFileNames(localFiles), new CacheStatus(3, this.context.getString(R.string.core_update_fs_error)));
        }

        String manifestFile = tmpDir + "/" + manifestName;
        CacheStatus result = new FileDownloader(url, manifestFile, context).download();
        if (result.code != -1) {
            FileUtil.deleteRecursively(tmpDirFile);
            return new ManifestResult(toFileNames(localFiles), result);
        }

        // Determine what we need to pull in vs. what we already have
        final List<String> remoteFiles = filterManifestLines(FileUtil.readLines(new File(manifestFile)));
        final List<String> filesToCopy = new ArrayList<String>();
        final List<String> filesToPull = new ArrayList<String>();
        for (final String remoteFile : remoteFiles) {
            // A line present in both manifests is reused from the current core; any other line is
            // downloaded, so the same file name at a different URL counts as new.
            if (localFiles.contains(remoteFile)) {
                filesToCopy.add(remoteFile);
            } else {
                filesToPull.add(remoteFile);
            }
        }

        // See if we can migrate any existing files
        for (String fileToCopy : filesToCopy) {
            String file = fileName(fileToCopy);

            // Stylesheets live in a css subfolder in both jw_core and the temp folder, matching
            // the css/ paths CacheManager builds.
            if(file.endsWith(".css")) {
                FileUtil.copyFile(this.cacheDir + "/css/" + file, tmpDir + "/css/" + file);
            } else {
                FileUtil.copyFile(this.cacheDir + "/" + file, tmpDir + "/" + file);
            }
        }

        if (filesToPull.size() > 0) {
            this.flags |= 4;
        }
        // See if we can pull in any new files
        for (final String fileToPull : filesToPull) {
            String file = fileName(fileToPull);

            String targetPath;
            if(file.endsWith(".css")) {
                targetPath = tmpDir + "/css/" + file;
            } else {
                targetPath = tmpDir + "/" + file;
            }

            // Each new file is downloaded from its manifest line; the first failure discards the
            // temp folder and aborts the update.
            result = new FileDownloader(fileToPull, targetPath, this.context).download();
            if (result.code != -1) {
                FileUtil.deleteRecursively(tmpDirFile);
                return new ManifestResult(toFileNames(localFiles), result);
            }
        }

        // We've successfully downloaded all the files; now we need to replace the existing ones
        final List<String> allFiles = toFileNames(remoteFiles);
        // The new manifest was downloaded into the temp folder, so it replaces the old one
        // together with the files.
        final boolean copySuccess = FileUtil.replaceDirectory(tmpDir, this.cacheDir);
        if (!copySuccess) {
            FileUtil.deleteRecursively(tmpDirFile);
            return new ManifestResult(toFileNames(localFiles), new CacheStatus(4, this.context.getString(R.string.core_update_fs_error)));
        }

        final SharedPreferences prefs = this.context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE);
        // Stored only after a successful replacement, so any failure leads to another attempt on
        // the next run.
        prefs.edit().putLong("lastManifestFetch", now).apply();
        return new ManifestResult(allFiles);

    }

    @Override
    protected final void onPostExecute(final Object result) {
        final ManifestResult manifestResult = (ManifestResult) result;
        if (!isCancelled()) {
            // Both callbacks can fire: a failed fetch reports the error and then the unchanged
            // local file list.
            if (manifestResult.error != null) {
                this.listener.onManifestError(manifestResult.error);
            }
            if (manifestResult.files != null) {
                this.listener.onManifestReady(manifestResult.files, this.flags);
            }
        }
    }

    /**
     * Pairs the file names for the page with an optional error; both constructors set the names.
     */
    protected final class ManifestResult {

        List<String> files;
        CacheStatus error;

        public ManifestResult(final List<String> files) {
            this.files = files;
        }

        public ManifestResult(final List<String> files, final CacheStatus error) {
            this(files);
            this.error = error;
        }
    }

}
