/*
 * StreamAdapter.Click used by the selector alert. When an item is chosen it dismisses the dialog,
 * finishes the host Activity if the context is one, and opens the player for the video with the
 * two indexes it received.
 */
package app.alert;

import android.app.Activity;
import android.content.Context;

import com.obneto.app.LoadingDialog;
import com.obneto.app.Util;
import com.obneto.app.adapters.StreamAdapter;
import com.obneto.app.models.Video;
import com.obneto.app.tools.AlertTool;

public final class SelectorStreamClick implements StreamAdapter.Click {
   public final AlertTool.Selector selector;
   public final Context context;
   public final Video video;

   public SelectorStreamClick(AlertTool.Selector selector, Context context, Video video) {
      this.selector = selector;
      this.context = context;
      this.video = video;
   }

   @Override
   public final void listen(int first, int second) {
      AlertTool tool = this.selector;
      Context ctx = this.context;
      Video item = this.video;
      tool.dialog.dismiss();
      if (ctx instanceof Activity) {
         ((Activity)ctx).finish();
      }

      // The loading dialog gets the application context because ctx may be an Activity that has
      // just been told to finish.
      Util.playerOpen(ctx, item, first, second, new LoadingDialog(ctx.getApplicationContext()));
   }
}
