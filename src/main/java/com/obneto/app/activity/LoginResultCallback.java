package com.obneto.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.User;

public final class LoginResultCallback implements LoginNetwork.LoginConection {
	public final SplashActivity activity;
	public final SharedPreferences preferences;
	public final User savedUser;

	@Override
	public final boolean run(final boolean success, final User user) {
		if (success) {
			Log.e("aqio",user.toString());
			if (user.getToken().equals("")) {
				Log.e("aqio","offlogin");
				preferences.edit().putString("user", "").apply();
				preferences.edit().putString("active", "").apply();
				final Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
				// Inicio de sesión incorrecto
			} else {
				// Inicio de sesión correcto
			   // Actualizar el usuario local con la respuesta del servidor, pero mantener el valor de pass
			   user.setPass(savedUser.getPass());

			   // Guardar el usuario actualizado en las preferencias compartidas locales
			   SharedPreferences.Editor editor = activity.getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE).edit();
			   editor.putString("user", user.toString());
			   editor.apply();
				
				activity.stageTool.next();
			}
		} else {
			Log.e("aqio","offlogin");
			preferences.edit().putString("user", "").apply();
			preferences.edit().putString("active", "").apply();
			final Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			activity.finish();
			// Error en la solicitud
		}
		return success;
	}

	public LoginResultCallback(final SharedPreferences preferences, final SplashActivity activity, final User user) {
		super();
		this.activity = activity;
		this.preferences = preferences;
		this.savedUser = user;
	}
}
