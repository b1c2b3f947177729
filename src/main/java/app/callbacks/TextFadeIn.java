/*
 * Sets the text on a TextView and fades the view to full opacity over 200 ms, so it must run on
 * the main thread.
 */
package app.callbacks;

import android.widget.TextView;

public final class TextFadeIn implements Runnable {
    public final TextView view;
    public final String text;
    public TextFadeIn(TextView view, String text){
        this.view=view;
        this.text=text;
    }
    @Override
    public void run() {
        view.setText(text);
        view.animate().alpha(1f).setDuration(200).start();
    }
}
