/*
 * Runs one download request and routes its outcome. A completed load not yet marked complete is
 * resubmitted to the network executor, and a cancelled one gets a cancel task queued there.
 * Failures are reported through the request. A static helper fetches a MessageDigest, returning
 * null instead of throwing when the algorithm is unavailable.
 */
package app.ui;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestRunnable
  implements Runnable
{
  public int rangeEnd;
  public int rangeStart;
  private DownloadRequest request;
  private static volatile int cachedValue = -1;
  
  public DigestRunnable() {}
  
  public static MessageDigest getDigest(String algorithm)
  {
    // Makes at most two attempts; a NoSuchAlgorithmException just moves on to the next try, so an
    // unknown algorithm yields null.
    for (int i = 0;; i++)
    {
      if (i >= 2) {
        return null;
      }
      try
      {
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        if (messageDigest != null) {
          return messageDigest;
        }
      }
      catch (NoSuchAlgorithmException e) {}
    }
  }
  
  public DigestRunnable(DownloadRequest request)
  {
    this.request = request;
    rangeStart = request.rangeStart;
    rangeEnd = request.rangeEnd;
  }
  
  @Override
  public final void run()
  {
    request.state = 2;
    FileDownloader downloader = new FileDownloader(request);
    LoadState state = downloader.download();
    if (state.isCompleted) {
      if (request.state != DownloadState.COMPLETED)
      {
        request.state = 4;
        DownloadCore.getInstance().executors.networkIO().execute(request);
      }
    } else if (state.isCancelled) {
      if (request.state != DownloadState.COMPLETED) {
        DownloadCore.getInstance().executors.networkIO().execute(new DownloadRequest.CancelRunnable(request));
      }
    } else if (state.result != null) {
      request.fail(state.result);
    } else if (!state.isLoaded) {
      request.fail(new Payload());
    }
  }
}
