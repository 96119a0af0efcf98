// Stand-in for Facebook Login's LoginButton (not served): a click starts the login intent for result (answered through CallbackManager.resultFor), or logs out when signed in.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    private ArrayList<String> permissions = new ArrayList<>();

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                showState();
            }
        };
        showState();
    }

    private void showState() {
        setText(AccessToken.getCurrentAccessToken() == null ? "Continue with Facebook" : "Log out");
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(callback);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (AccessToken.getCurrentAccessToken() != null) {
            // Logs out at once, while the real button asks for confirmation first by default.
            LoginManager.getInstance().logOut();
            return true;
        }
        // The real button signs in through LoginManager; this starts an ACTION_LOGIN activity
        // whose result must reach CallbackManager.onActivityResult.
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ((Activity) context).startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", permissions), CallbackManager.LOGIN_REQUEST_CODE);
        return true;
    }
}
