/*
 * Applies one Android audio focus change code to the AudioFocusManager reached through
 * owner.this$0, turning it into a player command and a state call on that manager. Codes -2 and -3
 * share a branch, -1 and 1 have their own, and any other code only logs a warning. Player commands
 * are skipped whenever the manager's PlayerControl is null.
 */
package app.player;

import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.Log;

public final class AudioFocusChangeTask implements Runnable {
    public final int focusChange;
    public final AudioFocusManager.a_2 owner;

    public AudioFocusChangeTask(AudioFocusManager.a_2 owner, int focusChange) {
        this.owner = owner;
        this.focusChange = focusChange;
    }

    @Override
    public void run() {
        AudioFocusManager.a_2 owner = this.owner;
        int focusChange = this.focusChange;
        AudioFocusManager audioFocusManager = owner.this$0;
        boolean isSpeech = true;
        // For -3 the player keeps running with c(3) unless the content type is 1, in which case it
        // is handled like -2: the player gets command 0 and the state becomes c(2).
        if (focusChange != -3 && focusChange != -2) {
            if (focusChange != -1) {
                if (focusChange != 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Unknown focus change type: ");
                    sb.append(focusChange);
                    Log.w("AudioFocusManager", sb.toString());
                } else {
                    // The state is set to c(1) before the player is told to resume with command 1.
                    audioFocusManager.c(1);
                    AudioFocusManager.PlayerControl playerControl = audioFocusManager.c;
                    if (playerControl != null) {
                        playerControl.executePlayerCommand(1);
                    }
                }
            } else {
                AudioFocusManager.PlayerControl playerControl = audioFocusManager.c;
                if (playerControl != null) {
                    // On -1 the player gets command -1 before a() is called on the manager.
                    playerControl.executePlayerCommand(-1);
                }
                audioFocusManager.a();
            }
        } else {
            if (focusChange != -2) {
                AudioAttributes audioAttributes = audioFocusManager.d;
                if (audioAttributes == null || audioAttributes.contentType != 1) {
                    isSpeech = false;
                }
                if (!isSpeech) {
                    audioFocusManager.c(3);
                    return;
                }
            }
            AudioFocusManager.PlayerControl playerControl = audioFocusManager.c;
            if (playerControl != null) {
                playerControl.executePlayerCommand(0);
            }
            audioFocusManager.c(2);
        }
    }
}
