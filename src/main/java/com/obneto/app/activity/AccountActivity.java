/*
 * Shows the signed-in account read from the "share_iniciosesion" preferences and lets the user
 * edit gender, phone, profile picture, password, player choice and the adult-content setting.
 * onCreate binds the views and installs the listeners, then loads the stored User and
 * ActiveStatus; if either is missing it blanks both and sends the user to LoginActivity. Each of
 * the two save buttons builds a fresh User from userObj plus the form fields and hands it to
 * updatePerfil. updatePerfil writes the server's answer back into preferences and userObj. A
 * picked or captured image waits in bitmap until a save sends it as Base64 JPEG text.
 */
package com.obneto.app.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.obneto.app.Constants;
import com.obneto.app.EncryptionUtils;
import com.obneto.app.MyForegroundService;
import com.obneto.app.Network;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.ActiveStatus;
import com.obneto.app.models.User;
import com.obneto.app.tools.AlertTool;
import com.obneto.app.tools.TransformTool;
import com.obneto.app.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class AccountActivity extends AppCompatActivity {
    public TextView userName,email,type,expire;
    public EditText actual, nueva, confirmar, telefono;
    public Button logaut, cambiar, actualizar;
    public CircleImageView circuloimagenviewuser;
    public ImageView imageViewpickimagen, activity_back;
    /**
     * Gender values in saved order: index 0 "Male" for the male radio, index 1 "Female"; filled in
     * onCreate and compared against the stored gender.
     */
    public ArrayList<String> concentd2;
    /**
     * Holds the last image returned by the picker; it stays null until one arrives, and only a
     * non-null value is uploaded by the password-change save.
     */
    public Bitmap bitmap = null;
    /**
     * Created anew by each save click and dismissed by the updatePerfil callback, so updatePerfil
     * must not run before one is set.
     */
    public ProgressDialog progressDialog;
    public RadioButton male, female;
    public Switch switchContenidoAdulto, switchreproductor;
    /**
     * Account loaded from preferences in onCreate and replaced by the server reply after a
     * successful save; both save handlers copy id, name and email from it.
     */
    public User userObj;
    public ActiveStatus activeStatus;

    // Camera results arrive as a thumbnail in the extras; gallery picks arrive as a content URI and are scaled to 300x400
    public ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    // The branch is chosen by whether the returned intent carries extras, not by
                    // which app answered.
                    if (result.getData().getExtras() != null) {
                        try {
                            Bundle extras = result.getData().getExtras();
                            bitmap = (Bitmap) extras.get("data");
                            circuloimagenviewuser.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Uri uri = result.getData().getData();
                            Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            int width = originalBitmap.getWidth();
                            int height = originalBitmap.getHeight();
                            int newWidth = 300;
                            int newHeight = 400;
                            // Each axis is scaled on its own, so the aspect ratio is not kept: a
                            // 600x600 image gives factors 0.5 and about 0.667 and becomes 300x400.
                            float scaleWidth = ((float) newWidth) / width;
                            float scaleHeight = ((float) newHeight) / height;
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleWidth, scaleHeight);
                            bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, false);
                            circuloimagenviewuser.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
    );

    /**
     * Compresses the bitmap to JPEG at quality 50 and returns the bytes as Base64 text;
     * Base64.DEFAULT wraps long output into lines. The save handlers put this text in the User's
     * image field.
     */
    public String getStringImagen(Bitmap bmp) {
        ByteArrayOutputStream array = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, array);
        byte[] imagenByte = array.toByteArray();
        return Base64.encodeToString(imagenByte, Base64.DEFAULT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        activity_back = (ImageView) findViewById(R.id.activity_back);

        userName = findViewById(R.id.usuario);
        email = findViewById(R.id.correo);
        type = findViewById(R.id.tipo);
        expire = findViewById(R.id.expira);
        actual = findViewById(R.id.actual);
        nueva = findViewById(R.id.nueva);
        confirmar = findViewById(R.id.confirmar);
        logaut = findViewById(R.id.logaut);
        cambiar = findViewById(R.id.cambiar);
        actualizar = findViewById(R.id.actualizar);
        circuloimagenviewuser = findViewById(R.id.circuloimagenviewuser);
        imageViewpickimagen = findViewById(R.id.imageViewpickimagen);
        switchContenidoAdulto = findViewById(R.id.switch1);
        switchreproductor = findViewById(R.id.switchreproductor);

        SharedPreferences playerPreferences = getSharedPreferences("shareproductor", MODE_PRIVATE);
        String reproductor = playerPreferences.getString("shareproductor", "VLC");
        // An unsaved choice reads as "VLC", and the switch is checked only for "EXOPLAYER". The
        // state is set before the listener is attached, so loading it does not write the
        // preference back.
        switchreproductor.setChecked(reproductor.equals("EXOPLAYER"));
        switchreproductor.setOnCheckedChangeListener(new PlayerSwitchListener(playerPreferences));

        // Set before the listener below is attached, so restoring an already-enabled setting does
        // not ask for the password again.
        switchContenidoAdulto.setChecked(Constants.contenidoparaadulto);

        // Turning the switch on asks for the account password and keeps it on only if the password
        // matches the stored one; turning it off just clears the flag. A wrong or cancelled prompt
        // unchecks the switch, which calls this listener again with false.
        switchContenidoAdulto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Raised on every toggle, before any password check.
            CatalogActivity.actualiaporacount = true;
            if (isChecked) {
                SharedPreferences sharedPreferences = getSharedPreferences("share_iniciosesion", MODE_PRIVATE);
                AlertTool.editextAlert(AccountActivity.this, password -> {
                    String userInput =  sharedPreferences.getString("user", "");
                    // With no saved user there is nothing to compare against, so the screen gives
                    // way to LoginActivity.
                    if (Objects.equals(userInput, "")) {
                        startActivity(new Intent(AccountActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        User user = User.fromString(userInput);
                        String passDecry;
                        try {
                            // The stored password is turned back from its "Bdjw" form and
                            // decrypted; any decryption failure also sends the user to log in.
                            passDecry = EncryptionUtils.decrypt(user.getPass().replace("Bdjw", "="));
                        } catch (Exception e) {
                            startActivity(new Intent(AccountActivity.this, LoginActivity.class));
                            e.printStackTrace();
                            finish();
                            return;
                        }

                        // setChecked(true) fires no callback here because the switch is already
                        // checked.
                        if (passDecry.equals(password)) {
                            Constants.contenidoparaadulto=true;
                            switchContenidoAdulto.setChecked(true);
                        } else {
                            Toast.makeText(this, "Contraseña incorrecta", Toast.LENGTH_SHORT).show();
                            Constants.contenidoparaadulto=false;
                            switchContenidoAdulto.setChecked(false);
                        }
                    }
                }).setTitle("Escriba su contraseña").setClick(1, "Cancelar", () -> {
                    Constants.contenidoparaadulto=false;
                    switchContenidoAdulto.setChecked(false);
                }).show();
            } else {
                Constants.contenidoparaadulto=false;
            }
        });

        male = findViewById(R.id.male);
        female = findViewById(R.id.female);

        telefono = findViewById(R.id.telefono);

        concentd2 = new ArrayList<String>();
        concentd2.add("Male");
        concentd2.add("Female");

        activity_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        circuloimagenviewuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ccc","imaccge");
                // Tapping the avatar opens an enlarged view of its current drawable.
                new AccountActivity.CuadroDialogocapcha(AccountActivity.this);
            }
        });

        imageViewpickimagen.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("QueryPermissionsNeeded")
            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The chooser is built only when at least one app handles ACTION_IMAGE_CAPTURE;
                // otherwise the tap does nothing.
                if (photoPickerIntent.resolveActivity(getPackageManager()) != null) {
                    List<Intent> intentList = new ArrayList<>();
                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Each camera activity becomes its own explicit intent so that it is listed
                    // beside the gallery entry in the chooser.
                    List<android.content.pm.ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePhotoIntent, 0);
                    for (android.content.pm.ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        Intent intent2 = new Intent(takePhotoIntent);
                        intent2.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                        intent2.setPackage(packageName);
                        intentList.add(intent2);
                    }
                    Intent pickIntent = new Intent();
                    pickIntent.setType("image/*");
                    pickIntent.setAction(Intent.ACTION_GET_CONTENT);
                    // The gallery request is the chooser's main intent and the camera intents are
                    // added as extra initial entries; whichever one answers is handled by
                    // imagePickerLauncher.
                    Intent chooserIntent = Intent.createChooser(pickIntent, "Seleciona una aplicación");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[0]));
                    imagePickerLauncher.launch(chooserIntent);
                }
            }
        });

        cambiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and the first failure shows its toast and stops: current,
                // new and confirmation must be non-empty, and the confirmation must equal the new
                // password.
                if (actual.getText().toString().equals("")){
                    Toast.makeText(AccountActivity.this, "El campo de la contraseña actual no puede estar vacío", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (nueva.getText().toString().equals("")){
                    Toast.makeText(AccountActivity.this, "El campo de la contraseña Nueva no puede estar vacío", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (confirmar.getText().toString().equals("")){
                    Toast.makeText(AccountActivity.this, "El campo de confirmacion de contrasña no puede estar vacío", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!confirmar.getText().toString().equals(nueva.getText().toString())){
                    Toast.makeText(AccountActivity.this, "la contraseña nueva y su conformación no coincide", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is shown before encryption, so the early return below must dismiss
                // it.
                progressDialog = new ProgressDialog(AccountActivity.this);
                progressDialog.setTitle("Actualizando");
                progressDialog.show();
                // A fresh User is built instead of editing userObj, so userObj changes only when
                // the server answers with success.
                User user=new User();
                user.setUserId(userObj.getUserId());
                user.setName(userObj.getName());
                user.setEmail(userObj.getEmail());

                // The typed current password goes in the pass field, encrypted the same way as the
                // stored one.
                try {
                    // '=' padding of the encrypted text is stored as "Bdjw"
                    user.setPass(EncryptionUtils.encrypt(actual.getText().toString()).replace("=", "Bdjw"));
                }catch (Exception e){
                    Toast.makeText(AccountActivity.this, "Ocurrio un error", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    return;
                }
                // Any state other than male checked, including neither radio checked, saves as
                // "Female".
                if (male.isChecked()) {
                    user.setGender(concentd2.get(0));
                }else {
                    user.setGender(concentd2.get(1));
                }
                user.setPhone(telefono.getText().toString());
                // Without a newly picked image the image field is left unset here.
                if (bitmap!=null){
                    user.setImageUrl(getStringImagen(bitmap));
                }
                try {
                    // The new password, encrypted and with '=' replaced the same way, goes as
                    // updatePerfil's second argument and becomes the stored password on success.
                    updatePerfil(user,EncryptionUtils.encrypt(nueva.getText().toString()).replace("=", "Bdjw") );
                }catch (Exception e){
                    Toast.makeText(AccountActivity.this, "Ocurrio un error", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }
        });

        actualizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves gender, phone and image while keeping the current password: the stored
                // encrypted value is sent both as the user's pass and as the new pass.
                progressDialog = new ProgressDialog(AccountActivity.this);
                progressDialog.setTitle("Actualizando");
                progressDialog.show();
                User user=new User();
                user.setUserId(userObj.getUserId());
                user.setName(userObj.getName());
                user.setEmail(userObj.getEmail());
                try {
                    // Decrypting the stored password acts as a check; if it fails the session is
                    // treated as unusable and the user goes to LoginActivity.
                    String passDecr = EncryptionUtils.decrypt(userObj.getPass().replace("Bdjw", "="));
                    Util.convertMD5(passDecr);
                } catch (Exception e) {
                    startActivity(new Intent(AccountActivity.this, LoginActivity.class));
                    e.printStackTrace();
                    finish();
                    return;
                }
                user.setPass(userObj.getPass());
                if (male.isChecked()) {
                    user.setGender(concentd2.get(0));
                }else {
                    user.setGender(concentd2.get(1));
                }
                user.setPhone(telefono.getText().toString());
                Log.e("usss",user.toString());
                if (bitmap!=null){
                    user.setImageUrl(getStringImagen(bitmap));
                }  else {
                    // With no picked image an empty string is sent in the image field.
                    user.setImageUrl("");
                }
                updatePerfil(user,userObj.getPass() );
            }
        });

        SharedPreferences sharedPreferences =  getSharedPreferences("share_iniciosesion", MODE_PRIVATE);
        // The account is shown only when both the "user" and "active" entries are non-empty;
        // otherwise execution falls through to the not-logged-in path below.
        if (!sharedPreferences.getString("user","").equals("") && !sharedPreferences.getString("active","").equals("")){
            // User and ActiveStatus are rebuilt from their saved string forms; updatePerfil writes
            // the user in that same form with toString.
            userObj = User.fromString(sharedPreferences.getString("user",""));
            activeStatus = ActiveStatus.fromString(sharedPreferences.getString("active",""));
            // The avatar is loaded from the user's image URL, cropped to fit the view, passed
            // through TransformTool.Compress(40) and given rounded corners.
            Picasso.get().
                    load(userObj.getImageUrl()).
                    centerCrop().
                    fit().transform(new TransformTool.Compress(40)).
                    transform(new RoundedCornersTransformation(10, 10)).
                    into(circuloimagenviewuser);
            userName.setText(userObj.getName());
            email.setText(userObj.getEmail());
            type.setText(activeStatus.getPackageTitle());
            expire.setText(activeStatus.getExpireDate());
            // Only an exact "Male" selects the male radio; any other stored value selects female.
            if (userObj.getGender().equals(concentd2.get(0))) {
                male.setChecked(true);
            }else {
                female.setChecked(true);
            }
            telefono.setText(userObj.getPhone());
            // Logout is wired only for a loaded session; it opens login first, then blanks both
            // saved entries and finishes.
            logaut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(AccountActivity.this, LoginActivity.class));
                    sharedPreferences.edit().putString("user", "").apply();
                    sharedPreferences.edit().putString("active", "").apply();
                    finish();
                }
            });
            return;
        }

        // Both entries are blanked even if only one was missing, so a half-saved session is not
        // read again.
        Toast.makeText(this, "Usuario no Logueado", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, LoginActivity.class));
        sharedPreferences.edit().putString("user", "").apply();
        sharedPreferences.edit().putString("active", "").apply();
        finish();

    }

    /**
     * Refers to the most recently opened avatar dialog; each CuadroDialogocapcha construction
     * replaces it.
     */
    public Dialog dialog;

    /**
     * Constructing an instance is enough: the constructor builds, fills and shows the dialog, and
     * the object keeps nothing itself.
     */
    public class CuadroDialogocapcha {
        public CuadroDialogocapcha(Context context ) {
            dialog = new Dialog(context);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(dialog -> {
                dialog.dismiss();
            });
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the layout visible; tapping its fondo
            // view dismisses the dialog, as cancelling does.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialogo_imagen);
            LinearLayout fondo = (LinearLayout) dialog.findViewById(R.id.fondo);
            ImageView imageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
            // Copies the avatar's current drawable, so a freshly picked but unsaved image is shown
            // too.
            imageView9.setImageDrawable(circuloimagenviewuser.getDrawable());
            fondo.setOnClickListener(v ->  dialog.dismiss());
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the foreground service is started again whenever it is found
        // not running while this screen comes back.
        if (!Constants.isServiceRunning(MyForegroundService.class, this)) {
            startService(new Intent(this, MyForegroundService.class));
        }
    }


    /**
     * Sends the user fields plus pass, the password to keep after the update, through
     * Network.Client.updateProfile. The callback from LoginNetwork.updatePerfil dismisses
     * progressDialog, so the caller must have shown one first.
     */
    public void updatePerfil(User user, String pass ){
        Network.Client.updateProfile(user.getUserId(),
                user.getName(),
                user.getEmail(),
                user.getPass(),
                pass,user.getGender(),user.getPhone(),user.getImageUrl(),
                this,LoginNetwork.updatePerfil(new LoginNetwork.LoginConection() {
                    @Override
                    public boolean run(boolean netWorkSucces, User data) {
                        progressDialog.dismiss();
                        if (netWorkSucces){
                            try {
                                // The reply's password is replaced by pass, so the saved user
                                // keeps the same encrypted, "Bdjw"-substituted form that this
                                // screen decrypts.
                                data.setPass(pass);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SharedPreferences sharedPreferences =getSharedPreferences("share_iniciosesion", MODE_PRIVATE);
                            // Overwriting the "user" entry keeps later visits and the
                            // adult-content password check in step with the new password.
                            sharedPreferences.edit().putString("user",data.toString()).apply();
                            userObj = data;
                            Toast.makeText(AccountActivity.this, data.getData(), Toast.LENGTH_SHORT).show();
                        }else {
                            // On failure the server's message is shown when a User came back;
                            // otherwise a generic toast appears.
                            if (data != null){
                                Toast.makeText(AccountActivity.this, data.getData(), Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(AccountActivity.this, "A ocurido un error", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The callback returns the success flag it was given.
                        return netWorkSucces;
                    }
                })
        );
    }

}
