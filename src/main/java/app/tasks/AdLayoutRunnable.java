/*
 * Runs one of two tasks chosen by kind. Kind 0 walks the playlist of the player held in an
 * ImaServerSideAdInsertionMediaSource and throws IllegalStateException when more than one item has
 * an ssai URI on dai.google.com. Any other kind spreads a b_2 target's views across the groups f
 * and g. It first returns g's items to the front of f. If f then overflows a's inner width, it
 * moves items from f's front into g and shows k; otherwise it may start r.
 */
package app.tasks;

import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.ima.ImaServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;

public class AdLayoutRunnable implements Runnable{
    public final int kind;
    public final Object target;

    public AdLayoutRunnable(final Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch(kind){
            case 0:
                Player player =
                        Assertions.checkNotNull(((ImaServerSideAdInsertionMediaSource) target).m);
                int imaServerSideAdInsertionMediaSourceCount = 0;
                for (int i = 0; i < player.getMediaItemCount(); i++) {
                    MediaItem mediaItem = player.getMediaItemAt(i);
                    // Items without localConfiguration are skipped, and a single matching item is
                    // allowed; the exception fires on the second match.
                    if (mediaItem.localConfiguration != null
                            && "ssai".equals(mediaItem.localConfiguration.uri.getScheme())
                            && "dai.google.com".equals(mediaItem.localConfiguration.uri.getAuthority())) {
                        imaServerSideAdInsertionMediaSourceCount++;
                        if (imaServerSideAdInsertionMediaSourceCount > 1) {
                            throw new IllegalStateException(
                                    "Multiple IMA server side ad insertion sources not supported.");
                        }
                    }
                }
                break;
            default:
                com.google.android.exoplayer2.ui.b_2 client = (com.google.android.exoplayer2.ui.b_2) target;

                // If either group is null, the pass returns and no view moves.
                if (client.f == null || client.g == null) {
                    return;
                }

                // Example: a width of 1080 with 24 of padding on each side leaves 1032.
                int totalWidth = client.a.getWidth() - client.a.getPaddingLeft() - client.a.getPaddingRight();

                // Move every extra item except the last child back to the front of the primary row.
                while (client.g.getChildCount() > 1) {
                    // Each step takes the item just before g's last child and puts it at f's
                    // front, which keeps the original order: g = [A, B, L] moves B, then A, so f
                    // begins A, B and g keeps only L.
                    int index = client.g.getChildCount() - 2;
                    View view = client.g.getChildAt(index);
                    client.g.removeViewAt(index);
                    client.f.addView(view, 0);
                }

                if (client.k != null) {
                    // k starts hidden so its width only counts when there is overflow.
                    client.k.setVisibility(View.GONE);
                }

                // Measure the primary row, leaving out its last child.
                int measuredWidth = com.google.android.exoplayer2.ui.b_2.d(client.i);
                // With an empty f, lastIndex is -1 and both loops over f are skipped.
                int lastIndex = client.f.getChildCount() - 1;
                for (int i = 0; i < lastIndex; i++) {
                    measuredWidth += com.google.android.exoplayer2.ui.b_2.d(client.f.getChildAt(i));
                }

                if (measuredWidth > totalWidth) {
                    if (client.k != null) {
                        client.k.setVisibility(View.VISIBLE);
                        // A shown k takes room too, so its width is added before deciding how many
                        // items to move.
                        measuredWidth += com.google.android.exoplayer2.ui.b_2.d(client.k);
                    }

                    // Take items from the front of the primary row until the rest fits.
                    ArrayList<View> itemsToMove = new ArrayList<>();
                    // Example: totalWidth 1000, measuredWidth 1150 and leading items 100 and 80
                    // wide. After the first item 1050 still overflows; after the second 970 fits,
                    // so two items move. f's last child is never taken.
                    for (int i = 0; i < lastIndex; i++) {
                        View view = client.f.getChildAt(i);
                        measuredWidth -= com.google.android.exoplayer2.ui.b_2.d(view);
                        itemsToMove.add(view);
                        if (measuredWidth <= totalWidth) {
                            break;
                        }
                    }

                    // Move them into the extra row, before its last child.
                    if (!itemsToMove.isEmpty()) {
                        // The moved items are exactly the first itemsToMove.size() children of f,
                        // so they can be removed as one block.
                        client.f.removeViews(0, itemsToMove.size());
                        for (int i = 0; i < itemsToMove.size(); i++) {
                            // Each item goes just before g's last child, so moving A and then B
                            // yields [A, B, L].
                            int index = client.g.getChildCount() - 1;
                            client.g.addView(itemsToMove.get(i), index);
                        }
                    }
                    return;
                }

                // This runs only when everything fits and h is visible: q is cancelled and r
                // started, and the step is skipped while r is already started.
                if (client.h != null && client.h.getVisibility() == View.VISIBLE && !client.r.isStarted()) {
                    client.q.cancel();
                    client.r.start();
                }
                break;
        }
    }
}
