/*
 * Runnable that holds one byte count taken from a DownloadTool; when it runs, it turns that count
 * into a percentage of the tool's total and passes it to the tool's listener.
 */
package app.alert;

import com.obneto.app.Util;
import com.obneto.app.tools.DownloadTool;

public final class DownloadProgressRunnable implements Runnable {
   public final DownloadTool tool;
   public final long downloadedBytes;

   public DownloadProgressRunnable(DownloadTool tool, long downloadedBytes) {
      this.tool = tool;
      this.downloadedBytes = downloadedBytes;
   }

   @Override
   public final void run() {
      DownloadTool downloadTool = this.tool;
      long downloaded = this.downloadedBytes;
      // The total is read when the runnable runs, not when the count was captured.
      downloadTool.listener.onProgress(Util.toPercent(downloaded, downloadTool.total));
   }
}
