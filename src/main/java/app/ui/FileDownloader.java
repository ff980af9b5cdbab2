/*
 * Runs one DownloadRequest to completion on the calling thread and reports the outcome in a
 * LoadState. It looks up a stored Page record by downloadId to resume a partial temp file,
 * prepares the request through DownloadDatabase and DownloadUtils.applyRange, and restarts from
 * zero on a 416 status or a changed ETag. The body is copied in 4096-byte chunks into a FileSink,
 * with progress posted through a ProgressHandler and, when resuming, periodically saved back to
 * the Page record. request.state is rechecked at each stage, so a completion or cancellation set
 * while this runs stops it at the next checkpoint. On success the temp file is renamed to
 * directory/fileName.
 */
package app.ui;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs one DownloadRequest on the calling thread, writing to tempFilePath and then renaming the
 * file into place. Resume data is a Page record keyed by request.downloadId.
 */
public final class FileDownloader {
    private static final String[] API_PACKAGES = {"android.", "com.android.", "dalvik.", "java.", "javax."};
    /**
     * Prepared by prepare() and then replaced by whatever applyRange returns; it supplies status
     * code, headers, content length and the body stream.
     */
    private DownloadDatabase response;
    private InputStream inputStream;
    /**
     * Built from request.directory and request.fileName; the finished file is renamed from here
     * into its final location.
     */
    private String tempFilePath;
    private FileSink output;
    /**
     * Only created when the request has a listener, so progress messages are skipped when it is
     * null.
     */
    private ProgressHandler headers;
    private int statusCode;
    /**
     * True only for a 206 response; it decides whether progress is written to the Page record and
     * whether the partial file survives an error.
     */
    private boolean resumed;
    private String etag;
    private DownloadRequest request;
    /**
     * Byte count and time of the last saved progress, both starting at zero, used to limit how
     * often flushStream runs inside the copy loop.
     */
    private long lastReportedBytes;
    private long lastReportTime;
    /**
     * Expected size of the whole file, from the stored record or, when that is zero, from the
     * response's content length.
     */
    private long totalBytes;

    FileDownloader(final DownloadRequest request) {
        this.request = request;
    }

    public FileDownloader() {

    }

    /**
     * Returns a LoadState with exactly one outcome set: isLoaded when the request is already
     * COMPLETED, isCancelled when CANCELLED, isCompleted after a successful rename, or a Payload
     * flagged httpError for a non-2xx status or ioError for an IOException or
     * IllegalAccessException.
     */
    final LoadState download() {
        final LoadState readData = new LoadState();
        if (request.state == DownloadState.COMPLETED) {
            readData.isLoaded = true;
            return readData;
        } else if (request.state == DownloadState.CANCELLED) {
            readData.isCancelled = true;
            return readData;
        }
        try {
            if (request.listener != null) {
                headers = new ProgressHandler(request.listener);
            }
            tempFilePath = DownloadUtils.buildPath(request.directory, request.fileName);
            File dataFile = new File(tempFilePath);
            Page model = null;
            model = DownloadConfig.getInstance().getHttpClient().get(request.downloadId);
            // A stored record is used only while its partial file still exists; otherwise the
            // record is removed and both counters reset so the download starts from byte zero.
            if (model != null) {
                if (dataFile.exists()) {
                    request.contentLength = model.totalBytes;
                    request.downloadedBytes = model.downloadedBytes;
                } else {
                    DownloadConfig.getInstance().getHttpClient().remove(request.downloadId);
                    model = null;
                    request.downloadedBytes = 0;
                    request.contentLength = 0;
                }
            }
            response = DownloadConfig.getInstance().getDatabase();
            response.prepare(request);
            if (request.state == DownloadState.COMPLETED) {
                readData.isLoaded = true;
                return readData;
            } else if (request.state == DownloadState.CANCELLED) {
                readData.isCancelled = true;
                return readData;
            }
            response = DownloadUtils.applyRange(response, request);
            statusCode = response.getStatusCode();
            etag = response.getHeader("ETag");
            boolean isFormatted = false;
            // A 416 status or an ETag differing from the stored one means the partial data cannot
            // be continued: the record and partial file are dropped, the counters reset and the
            // request is prepared again from zero. For example, stored ETag A against a server
            // ETag B forces this restart.
            if (statusCode == 416 ||
                    (etag != null && model != null &&
                            model.etag != null && !model.etag.equals(etag))) {
                if (model != null) {
                    DownloadConfig.getInstance().getHttpClient().remove(request.downloadId);
                }
                dataFile = new File(tempFilePath);
                if (dataFile.exists()) {
                    dataFile.delete();
                }
                model = null;
                request.downloadedBytes = 0;
                request.contentLength = 0;
                response = DownloadConfig.getInstance().getDatabase();
                response.prepare(request);
                response = DownloadUtils.applyRange(response, request);
                statusCode = response.getStatusCode();
                isFormatted = true;
            }
            if (isFormatted) {
                model = null;
            }
            if (statusCode >= 200 && statusCode < 300) {
                // Only a 206 partial response continues the existing file; a 200 carries the whole
                // body, so any old partial file is deleted before writing.
                resumed = (statusCode == 206);
                totalBytes = request.contentLength;
                if (!resumed) {
                    if (dataFile.exists()) {
                        dataFile.delete();
                    }
                }
                if (totalBytes == 0) {
                    totalBytes = response.getContentLength();
                    request.contentLength = totalBytes;
                }
                // A resumable response with no stored record gets a new one here, so later flushes
                // have an entry for updateRange to update.
                if (resumed && model == null) {
                    model = new Page();
                    model.key = request.downloadId;
                    model.url = request.url;
                    model.etag = etag;
                    model.directory = request.directory;
                    model.fileName = request.fileName;
                    model.downloadedBytes = (request.downloadedBytes);
                    model.totalBytes = totalBytes;
                    model.lastModified = System.currentTimeMillis();
                    DownloadConfig.getInstance().getHttpClient().put(model);
                }
                if (request.state == DownloadState.COMPLETED) {
                    readData.isLoaded = true;
                    return readData;
                } else if (request.state == DownloadState.CANCELLED) {
                    readData.isCancelled = true;
                    return readData;
                }
                final DownloadRequest startedRequest = request;
                if (startedRequest.state != DownloadState.COMPLETED) {
                    // The start event is posted to the main-thread executor, so listeners see it
                    // on that thread and not on this one.
                    DownloadCore.getInstance().executors.mainThread()
                            .execute(new DownloadRequest.StartEventTask(startedRequest));
                }
                inputStream = response.getInputStream();
                final byte[] buffer = new byte[4096];
                int bytesCoped;
                // The temp file and any missing parent directories are created before FileSink
                // opens it.
                if (!new File(tempFilePath).exists()) {
                    final File parentFile = new File(tempFilePath).getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        if (parentFile.mkdirs()) {
                            new File(tempFilePath).createNewFile();
                        }
                    } else {
                        new File(tempFilePath).createNewFile();
                    }
                }
                output = new FileSink(new File(tempFilePath));
                // Resuming download if needed
                if (resumed) {
                    if (request.downloadedBytes != 0) {
                        // Seeking to downloadedBytes makes new bytes follow the ones already on
                        // disk; with 10,000 bytes stored, writing starts at offset 10,000.
                        output.seek(request.downloadedBytes);
                    }
                }

                if (request.state == DownloadState.COMPLETED) {
                    readData.isLoaded = true;
                    return readData;
                } else if (request.state == DownloadState.CANCELLED) {
                    readData.isCancelled = true;
                    return readData;
                }
                while ((bytesCoped = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    output.write(buffer, bytesCoped);
                    request.downloadedBytes += bytesCoped;
                    if (request.state != DownloadState.COMPLETED) {
                        if (headers != null) {
                            // Message code 1 carries a Progress holding the bytes so far and the
                            // expected total.
                            headers.obtainMessage(1, new Progress(request.downloadedBytes, totalBytes)).sendToTarget();
                        }
                    }
                    // Save progress only after more than 64 KiB and 2 s since the last save
                    final long downloadedBytes = request.downloadedBytes;
                    final long now = System.currentTimeMillis();
                    if (downloadedBytes - lastReportedBytes > 65536L && now - lastReportTime > 2000L) {
                        // For example, with the last save at 0 bytes, a save is made once 70,000
                        // bytes are in and more than 2 seconds have passed; at 70,000 bytes after
                        // 1 second nothing is saved yet.
                        flushStream(output);
                        lastReportedBytes = downloadedBytes;
                        lastReportTime = now;
                    }
                    if (request.state == DownloadState.COMPLETED) {
                        readData.isLoaded = true;
                        return readData;
                    } else if (request.state == DownloadState.CANCELLED) {
                        // Flushing before returning on cancellation stores the latest offset, so a
                        // later run can resume from it.
                        flushStream(output);
                        readData.isCancelled = true;
                        return readData;
                    }
                }
                final String oldFile = tempFilePath;
                final String xf = request.directory + File.separator + request.fileName;
                // A failed rename becomes an IOException, which the catch below turns into an
                // ioError result.
                if (!renameTempFile(oldFile, xf)) {
                    throw new IOException("Rename Failed");
                }
                readData.isCompleted = true;
                if (resumed) {
                    // Once the file is complete the resume record is no longer needed and is
                    // removed.
                    DownloadConfig.getInstance().getHttpClient().remove(request.downloadId);
                }
            } else {
                readData.result = new Payload();
                readData.result.httpError = true;
            }
        } catch (final IOException | IllegalAccessException e) {
            // After an error the partial file is kept only when resuming, so a later attempt can
            // continue it; a non-resumed file is deleted.
            if (!resumed) {
                final File file = new File(tempFilePath);
                if (file.exists()) {
                    file.delete();
                }
            }
            readData.result = new Payload();
            readData.result.ioError = true;
        } finally {
            // closeStreams also flushes once more, so the final offset is saved on every exit path
            // that opened the sink.
            closeStreams(output);
        }
        return readData;
    }

    /**
     * Deletes any existing target first and throws if that fails, then renames; the temp file is
     * deleted afterwards if it is still there, so a failed rename discards the downloaded data.
     * Returns whether renameTo succeeded.
     */
    private boolean renameTempFile(final String oldFile, final String newFile) throws IOException {
        boolean renamed = false;
        final File temp = new File(oldFile);
        try {
            final File normal = new File(newFile);
            if (normal.exists()) {
                if (!normal.delete()) {
                    throw new IOException("Deletion Failed");
                }
            }
            if (temp.renameTo(normal)) {
                renamed = true;
            }
        } finally {
            if (temp.exists()) {
                temp.delete();
            }
        }
        return renamed;
    }

    /**
     * The stored offset is updated only after a successful flush, so the record never claims bytes
     * that were not written; a flush IOException is ignored and leaves the record unchanged.
     */
    private void flushStream(final FileSink dataWriter) {
        boolean fromViolation = false;
        try {

            dataWriter.flush();
            fromViolation = true;
        } catch (final IOException e) {
        }
        if (fromViolation) {
            if (resumed) {
                DownloadConfig.getInstance().getHttpClient().
                        updateRange(request.downloadId, request.downloadedBytes, System.currentTimeMillis());
            }
        }
    }

    /**
     * Closes the input stream, flushes the sink (which may save progress) and then closes it; any
     * error in these steps is ignored so the rest still run.
     */
    private void closeStreams(final FileSink dataWriter) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (final IOException e) {
            }
        }
        try {
            if (dataWriter != null) {
                flushStream(dataWriter);
            }
        } catch (final Exception ef) {


        } finally {
            try {
                if (dataWriter != null) {
                    dataWriter.close();
                }
            } catch (final IOException e) {
            }
        }
    }

    public static boolean checkNotNull(final Context context) {
        if (context == null) {
            try {
                throw new NullPointerException("null reference");
            } catch (final Exception e) {
            }
        }
        return false;
    }
}
