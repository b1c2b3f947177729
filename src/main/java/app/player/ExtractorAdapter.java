/*
 * One object serves three roles, and each reads payload as a different type. As a listener event
 * it reports available commands or shuffle mode, and as an extractor factory it builds a subtitle
 * extractor for a Format. As an alert click it closes a CatalogActivity. A payload that does not
 * match the role fails with ClassCastException when the method runs.
 */
package app.player;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.SubtitleExtractor;
import com.google.android.exoplayer2.util.ListenerSet;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.tools.AlertTool;

import extractors.ExtractorsFactoryDefaults;

import java.util.Map;

public final class ExtractorAdapter implements ListenerSet.Event, ExtractorsFactory, AlertTool.AlertClick {
   public final Object payload;
   public final int eventType;

   // eventType selects which listener callback is dispatched
   @Override
   public final void invoke(Object listener) {
      switch(this.eventType) {
         // Case 0 expects an ExoPlayerImpl payload; any other eventType expects a
         // SimpleBasePlayer.State.
         case 0:
            ((Player.Listener)listener).onAvailableCommandsChanged(((ExoPlayerImpl) this.payload).availableCommands);
            break;
         default:
            ((Player.Listener)listener).onShuffleModeEnabledChanged(((SimpleBasePlayer.State)this.payload).shuffleModeEnabled);
      }

   }

   public @Override
   Extractor[] createExtractors() {
        Format format = (Format)this.payload;
      // Returns exactly one extractor: a SubtitleExtractor with a decoder from the default factory
      // when that factory supports the format, otherwise an UnknownSubtitlesExtractor for the same
      // format.
      return new Extractor[]{SubtitleDecoderFactory.DEFAULT.supportsFormat(format) ? new SubtitleExtractor(SubtitleDecoderFactory.DEFAULT.createDecoder(format), format) : new DefaultMediaSourceFactory.UnknownSubtitlesExtractor(format)};
   }

   public ExtractorAdapter(Object payload, int eventType) {
      this.eventType = eventType;
      this.payload = payload;
   }

   public @Override
   void click() {
      ((CatalogActivity)this.payload).finish();
   }

   public @Override
   Extractor[] createExtractors(Uri uri, Map map) {
      // The URI and header map are handed, together with this factory, to
      // ExtractorsFactoryDefaults.
      return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
   }
}
