/*
 * Wraps an AlertDialog around the inflated dialog layout and keeps its views in public fields, so
 * subclasses and click helpers can add content to textBase and wire the buttons. The constructor
 * hides all three buttons and makes the dialog non-cancelable. setClick reveals one button and
 * attaches its click, and show displays the dialog. The static factories return subclasses that
 * fill textBase with their own widgets: a password field, text fields, a season picker, a profile
 * choice or a device list. None of the constructors show the dialog.
 */
package com.obneto.app.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.R;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.adapters.DisposotivosAdapter;
import com.obneto.app.databinding.DialogBinding;
import com.obneto.app.models.Video;

import java.util.ArrayList;
import java.util.List;

import app.alert.AlertOkClick;
import app.alert.EditTextConfirmClick;
import app.alert.InputConfirmClick;
import app.alert.InputEditorActionListener;
import app.alert.KidsCatalogClick;
import app.alert.SeasonClick;
import app.alert.SelectorStreamClick;
import app.player.PlayerEventAdapter;

/**
 * The app's dialog, built on the dialog layout: a title, a text base and up to three buttons
 * (0 = success, 1 = reject, 2 = neutral), each shown once a click is set for it.
 */
public class AlertTool {
    public final Context context;
    public final View view;
    public final AlertDialog dialog;
    public final TextView titleText, descText;
    public final LinearLayout textBase;
    public final Button successBtn, rejectBtn, neutralBtn;

    public AlertTool(Context context, CharSequence title, CharSequence msg) {
        this.context = context;
        DialogBinding binding = DialogBinding.inflate(LayoutInflater.from(context));
        view = binding.getRoot();
        titleText = binding.dialogTitle;
        descText = binding.dialogDesc;
        textBase = binding.dialogTextBase;
        successBtn = binding.dialogSuccessBtn;
        rejectBtn = binding.dialogRejectBtn;
        neutralBtn = binding.dialogNeutralBtn;
        titleText.setText(title);
        descText.setText(msg);
        successBtn.setVisibility(View.GONE);
        rejectBtn.setVisibility(View.GONE);
        neutralBtn.setVisibility(View.GONE);
        // With setCancelable(false), back presses and outside taps do not close the dialog until
        // setCancelable(true) is called.
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
    }

    public static AlertTool create(Context context, CharSequence title, CharSequence msg) {
        return new AlertTool(context, title, msg);
    }

    /**
     * getText keeps any styling in the string resource, unlike getString.
     */
    public static AlertTool create(Context context, @StringRes int title, CharSequence msg) {
        return new AlertTool(context, context.getText(title), msg);
    }

    public static AlertTool create(Context context, CharSequence title, @StringRes int msg) {
        return new AlertTool(context, title, context.getText(msg));
    }

    public static AlertTool create(Context context, @StringRes int title, @StringRes int msg) {
        return new AlertTool(context, context.getText(title), context.getText(msg));
    }

    /**
     * Season and episode picker of a series; picking an episode opens the player.
     */
    public static AlertDialog selector(Context context, Video video) {
        // Returns the bare AlertDialog rather than the AlertTool, so the caller must call show()
        // on it.
        return new Selector(context, video).dialog;
    }

    /**
     * Who is watching: the full catalogue or the kids one.
     */
    public static AlertTool user(Context context) {
        return new User(context);
    }

    /**
     * The account's devices; picking one replaces it with this device.
     */
    public static AlertTool dispositivos(Context context, ArrayList<String> deviceNames) {
        return new Dispositivos(context, deviceNames);
    }

    /**
     * Asks for a text (the password) and hands it to the listener on confirm.
     */
    public static AlertTool editextAlert(Context context, GetStrigEditext listener) {
        return new EdiTextAlert(context, listener);
    }

    /**
     * Shows the button and runs the click, then dismisses the dialog. A null label keeps the
     * button's text.
     */
    public AlertTool setClick(int which, @Nullable CharSequence label, AlertClick click) {
        // which selects the button: 0 is success, 1 is reject, and any other value is neutral.
        Button button = button(which);
        if (label != null) button.setText(label);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new AlertOkClick(this, click));
        return this;
    }

    /**
     * The wrapped listener receives the button that was tapped.
     */
    public AlertTool setClick(int which, @Nullable CharSequence label, View.OnClickListener click) {
        return setClick(which, label, () -> click.onClick(button(which)));
    }

    public AlertTool setClick(int which, @Nullable CharSequence label, DialogInterface.OnClickListener click) {
        // The listener gets this tool's index (0, 1 or 2) as which, not DialogInterface's BUTTON_
        // constants.
        return setClick(which, label, () -> click.onClick(dialog, which));
    }

    public AlertTool setCancelable(boolean cancelable) {
        // This is the only way, other than building a subclass, to undo the constructor's
        // non-cancelable default.
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertTool setTitle(CharSequence title) {
        titleText.setText(title);
        return this;
    }

    public AlertDialog show() {
        dialog.show();
        return dialog;
    }

    private Button button(int which) {
        // Every value other than 0 and 1, including negative ones, maps to neutralBtn.
        return which == 0 ? successBtn : which == 1 ? rejectBtn : neutralBtn;
    }

    public interface AlertClick {
        void click();
    }

    public interface GetStrigEditext {
        void listen(String text);
    }

    public static class Input extends AlertTool {
        /**
         * The field ids in the order they were added, which is also the fields' order in textBase.
         */
        public final Iterable<Integer> inputIds;

        /**
         * One field per id; confirm (or Enter in a field) hands their texts to click in id order.
         */
        public Input(Context context, CharSequence title, CharSequence msg, List<Integer> inputIds, InputClick click) {
            super(context, title, msg);
            this.inputIds = inputIds;
            for (Integer id : inputIds) {
                EditText editText = new EditText(context);
                // Each field's view id comes from the list. Two fields given the same id could not
                // be told apart by findViewById.
                editText.setId(id);
                editText.setSingleLine(true);
                editText.setOnEditorActionListener(new InputEditorActionListener(this));
                textBase.addView(editText);
            }
            // The success button is shown and wired here directly, not through setClick, so it
            // keeps the layout's own label.
            successBtn.setVisibility(View.VISIBLE);
            successBtn.setOnClickListener(new InputConfirmClick(this, click));
        }

        public interface InputClick {
            void click(String[] values);
        }
    }

    public static class EdiTextAlert extends AlertTool {
        public EdiTextAlert(Context context, GetStrigEditext listener) {
            // An empty title and a hidden description leave only the field and the button visible.
            super(context, "", "");
            descText.setVisibility(View.GONE);
            EditText editText = new EditText(context);
            // The password variation masks the characters as they are typed.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            textBase.addView(editText);
            successBtn.setVisibility(View.VISIBLE);
            // The confirm helper receives the EditText itself, not its text, which is still empty
            // at this point.
            successBtn.setOnClickListener(new EditTextConfirmClick(this, listener, editText));
        }
    }

    public static class Selector extends AlertTool {
        public Selector(Context context, @NonNull Video video) {
            super(context, video.getName(), "");
            descText.setVisibility(View.GONE);
            // Unlike the base dialog, this one can be closed with back.
            dialog.setCancelable(true);
            // Season buttons sit in a horizontally scrolling row above a vertical list, and that
            // list is passed to each season click.
            LinearLayout buttonRow = new LinearLayout(context);
            buttonRow.setOrientation(LinearLayout.HORIZONTAL);
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.addView(buttonRow);
            textBase.addView(scroll);
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            textBase.addView(list);
            // One episode click handler is shared by the lists of all seasons.
            SelectorStreamClick click = new SelectorStreamClick(this, context, video);
            // With an empty season list no buttons are added, and the check after the loop skips
            // the first-season click, since getChildAt(0) would be null.
            List<Video.Season> seasons = video.getSeasonList();
            for (int i = 0; i < seasons.size(); i++) {
                Video.Season season = seasons.get(i);
                // The style is passed both as the theme wrapper and as defStyleRes, so the button
                // takes on Obneto_Button.
                Button button = new Button(new ContextThemeWrapper(context, R.style.Obneto_Button), null, 0, R.style.Obneto_Button);
                button.setText(season.getName());
                // Each season click receives the shared list, the season's index, the season
                // itself, the episode click and the button row.
                button.setOnClickListener(new SeasonClick(list, context, video, i, season, click, buttonRow));
                buttonRow.addView(button);
            }
            // The first season is shown from the start.
            if (!seasons.isEmpty()) buttonRow.getChildAt(0).performClick();
        }
    }

    public static class User extends AlertTool {
        public User(Context context) {
            super(context, "¿Quién está viendo?", "");
            descText.setVisibility(View.GONE);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            textBase.addView(row);

            // Both tiles are inflated from the same user layout; only their labels and click
            // handlers differ.
            View adult = LayoutInflater.from(context).inflate(R.layout.user, row, false);
            ((TextView) adult.findViewById(R.id.adapter_user_name)).setText("Adultos");
            adult.setOnClickListener(v -> {
                // The dialog is dismissed before the catalogue starts, because CLEAR_TASK finishes
                // the activities of the current task.
                dialog.dismiss();
                // NEW_TASK combined with CLEAR_TASK starts the catalogue in a cleared task, so
                // back does not return to the screens behind it. The "user" extra carries "adult".
                context.startActivity(new Intent(context, CatalogActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putExtra("user", "adult"));
            });
            row.addView(adult);

            View kids = LayoutInflater.from(context).inflate(R.layout.user, row, false);
            ((TextView) kids.findViewById(R.id.adapter_user_name)).setText("Niños");
            kids.setOnClickListener(new KidsCatalogClick(this, context));
            row.addView(kids);
            // Focus starts on the adult tile, giving key navigation a starting point.
            adult.requestFocus();
        }
    }

    public static class Dispositivos extends AlertTool {
        public Dispositivos(Context context, ArrayList<String> deviceNames) {
            // The description stays visible in this dialog and explains the list below it.
            super(context, "Límite de dispositivos", "Elija el dispositivo que desea reemplazar");
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // No button is shown and the dialog is non-cancelable. Unless the caller adds a button
            // with setClick or calls setCancelable, only the list's click handler acts on the
            // dialog.
            list.setAdapter(new DisposotivosAdapter(context, deviceNames).setClick(new PlayerEventAdapter(this, 0)));
            textBase.addView(list);
        }
    }
}
