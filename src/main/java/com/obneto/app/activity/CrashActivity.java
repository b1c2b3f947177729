/*
 * Shows a crash report passed in by intent: the "title" extra heads a listing of the "trace" stack
 * frames. The "thread" extra, upper-cased, replaces "%s" in the thread view's layout text. A
 * bundled sound plays once when the screen opens. The two View-taking methods either relaunch the
 * app from SplashActivity in a fresh task or just close this screen.
 */
package com.obneto.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obneto.app.R;

import java.util.Locale;

public class CrashActivity extends AppCompatActivity {
    public TextView traceview, threadView;
    private MediaPlayer player;
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        TextView titleview = findViewById(R.id.error_title_view);
        traceview = findViewById(R.id.error_trace_view);
        threadView = findViewById(R.id.error_thread_view);
        Button btnFinish = findViewById(R.id.close_btn_err);
        Intent intent = getIntent();
        String error_title=intent.getStringExtra("title");
        String error_thread=intent.getStringExtra("thread");
        StackTraceElement[] data=(StackTraceElement[])intent.getSerializableExtra("trace");
        traceview.setText(error_title+"\n\n   ");
        // Each frame is appended to the text already shown, and its trailing indentation becomes
        // the next line's indent.
        for(StackTraceElement element :data){
            String stackl=element.toString()+"\n      ";
            traceview.setText(traceview.getText().toString()+stackl);
        }
        threadView.setText(threadView.getText().toString().replace("%s", error_thread.toUpperCase(Locale.ROOT)));
        player = MediaPlayer.create(this, R.raw.windows);
        // Releasing the player in the completion listener and nulling the field stops onDestroy
        // from releasing the same player twice.
        player.setOnCompletionListener(mp -> { mp.release(); player = null; });
        player.start();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    public void restart(View v){
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so this crash screen does
        // not stay behind the new splash screen.
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void close(View view) {
        finish();
    }
}
