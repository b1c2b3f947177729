/*
 * Click listener that dismisses the User alert's dialog and then starts CatalogActivity with the
 * given flags and the extra "user" set to "kids".
 */
package app.alert;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.tools.AlertTool;

public final class KidsCatalogClick implements View.OnClickListener {
   public final AlertTool.User user;
   public final Context context;

   public KidsCatalogClick(AlertTool.User user, Context context) {
      this.user = user;
      this.context = context;
   }

   @Override
   public final void onClick(View view) {
      AlertTool tool = this.user;
      Context ctx = this.context;
      // The dialog is dismissed before the new activity is started.
      tool.dialog.dismiss();
      ctx.startActivity((new Intent(ctx, CatalogActivity.class)).addFlags(268468224).putExtra("user", "kids"));
   }
}
