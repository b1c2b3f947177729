/*
 * Scrolling-text effect: each run rotates the holder's details text left by one character, then
 * reschedules itself 100 ms later on the holder's handler.
 */
package app.listeners;

import com.obneto.app.adapters.holders.Episodios2Holder;

public final class MarqueeRunnable implements Runnable {
  public final Episodios2Holder holder;

  public MarqueeRunnable(Episodios2Holder holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    if (holder.detailsView != null && holder.detailsView.getText() != null) {
      String content = holder.detailsView.getText().toString();
      // Text of length 0 or 1 is left unchanged; for example, "abc" becomes "bca".
      if (content.length() > 1) {
        String newText = content.substring(1) + content.charAt(0);
        holder.detailsView.setText(newText);
      }
    }
    // Reposts even when there is no text, so the loop continues until the runnable is removed from
    // the handler.
    holder.handler.postDelayed(this, 100);
  }
}
