// Stand-in for Facebook Login's CallbackManager (not served): turns the login screen's result (built by resultFor) into the signed-in token and profile, and tells the registered callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {
    public static final int LOGIN_REQUEST_CODE = 0xface;
    private FacebookCallback<LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** The result Intent of a Facebook login by this user, for the login intent's onActivityResult. */
    public static Intent resultFor(String id, String name, String email) {
        return new Intent().putExtra("id", id).putExtra("name", name).putExtra("email", email);
    }

    public void registerCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || callback == null) return false;
        // Every failure counts as a cancel here; the SDK reports errors through onError.
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("id") == null) {
            callback.onCancel();
            return true;
        }
        Profile.setCurrentProfile(new Profile(data.getStringExtra("id"), data.getStringExtra("name")));
        AccessToken.setCurrentAccessToken(new AccessToken(data.getExtras()));
        callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
        return true;
    }
}
