package app.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.tools.AlertTool;

import decoders.BufferDecoder;

import functions.FailableDoublePredicateDefaults;
import functions.FailableLongPredicateDefaults;

import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * owner must match the role in use: State, SplashActivity or PlayerNewActivity2, BufferDecoder, or
 * a long or double predicate.
 */
public final class PlayerCallback implements ListenerSet.Event, DecoderOutputBuffer.Owner, AlertTool.AlertClick, FailableDoublePredicate, FailableLongPredicate{
   public final Object owner;
   public final int eventType;

   /**
    * eventType is ignored here; owner must always be a SimpleBasePlayer.State.
    */
   public void invoke(Object listener) {
      ((Player.Listener)listener).onMetadata(((SimpleBasePlayer.State)this.owner).timedMetadata);
   }

   public void click() {
      switch(this.eventType) {
         // Type 2 expects a SplashActivity; every other value expects a PlayerNewActivity2.
         case 2:
            ((SplashActivity)this.owner).finish();
            break;
         default:
            PlayerNewActivity2 activity = (PlayerNewActivity2)this.owner;
            try {
               // A null player throws NullPointerException, which the catch absorbs before the
               // activity is left.
               activity.player.seekToDefaultPosition();
               activity.player.prepare();
            } catch (Exception e) {
               // the activity is left even if the player cannot be reset
            }
            activity.onBackPressed();
      }

   }

    public PlayerCallback(Object owner, int eventType) {
      this.eventType = eventType;
      this.owner = owner;
   }

   /**
    * The and and or overloads differ only by parameter type, one set per predicate interface.
    */
   public @Override FailableDoublePredicate and(FailableDoublePredicate other) {
      return FailableDoublePredicateDefaults.and(this, other);
   }

   public FailableLongPredicate and(FailableLongPredicate other) {
      return FailableLongPredicateDefaults.and(this, other);
   }

   /**
    * Negation for the double predicate; negate() below covers the long one.
    */
   public FailableDoublePredicate negateDouble() { return FailableDoublePredicateDefaults.negate(this);  }

   public FailableLongPredicate negate() {
      return FailableLongPredicateDefaults.negate(this);
   }

   public @Override FailableDoublePredicate or(FailableDoublePredicate other) { return FailableDoublePredicateDefaults.or(this, other); }

   public FailableLongPredicate or(FailableLongPredicate other) { return FailableLongPredicateDefaults.or(this, other);   }

   public @Override
   void releaseOutputBuffer(DecoderOutputBuffer buffer) {
      ((BufferDecoder)this.owner).releaseOutputBuffer((BufferDecoder.OutputBuffer)buffer);
   }

   /**
    * Both test methods invert the owner's answer, so owner must implement the matching predicate
    * type.
    */
   public @Override boolean test(double value) {
      return !((FailableDoublePredicate)this.owner).test(value);
   }

   public boolean test(long value) {
      return !((FailableLongPredicate)this.owner).test(value);
   }
}
