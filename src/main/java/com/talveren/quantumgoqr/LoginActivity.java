/*
 * Drives the login screen. A tap on the login button checks connectivity through NetworkUtils,
 * runs LoginValidation on the trimmed username and password, and hands a TokenRequest to
 * TokenPresenter only if validation passes. The presenter answers through the TokenView callbacks.
 * These show or dismiss the TransparentDialog, report failures in a Snackbar anchored to the
 * parent layout, or, on success, store the token in GlobalState and replace this screen with
 * MainActivity. Touches on the background layouts clear field errors and hide the keyboard.
 */
package com.talveren.quantumgoqr;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.talveren.quantumgoqr.Custom.GlobalServiceCases;
import com.talveren.quantumgoqr.Custom.GlobalState;
import com.talveren.quantumgoqr.Custom.NetworkUtils;
import com.talveren.quantumgoqr.Custom.TransparentDialog;
import com.talveren.quantumgoqr.Model.MessageAndStatus;
import com.talveren.quantumgoqr.Model.Token;
import com.talveren.quantumgoqr.Model.TokenRequest;
import com.talveren.quantumgoqr.Presenter.TokenPresenter;
import com.talveren.quantumgoqr.PresenterImpl.TokenPresenterImpl;
import com.talveren.quantumgoqr.View.TokenView;
import com.talveren.quantumgoqr.validation.LoginValidation;

import java.util.Calendar;

/**
 * @Description: Excuted while Login View
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, TokenView, View.OnTouchListener {

    private EditText mUsernameEditText;
    private EditText mPasswordEditText;
    private Button mLoginButton;
    private TextView mCopyright;
    /**
     * Built in onCreate with this activity as its TokenView, so the login callbacks below come
     * from it; onPause also forwards the pause to it.
     */
    private TokenPresenter tokenPresenter;
    /**
     * Progress overlay shared by showProgressBar and hideProgressBar.
     */
    private TransparentDialog dialog;
    private RelativeLayout mParentLayout;
    private LinearLayout mChildLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From Lollipop on, the status bar is made translucent and transparent so the login layout
        // draws behind it; older versions keep the default bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window w = this.getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_login);
        dialog = new TransparentDialog(this);
        tokenPresenter = new TokenPresenterImpl(this);

        mParentLayout = findViewById(R.id.activity_login_login_screen_parent);
        // Both the outer and inner layouts send their touches to onTouch, so a tap anywhere
        // outside the fields dismisses the keyboard.
        mParentLayout.setOnTouchListener(this);

        mChildLayout = findViewById(R.id.activity_login_login_parent);
        mChildLayout.setOnTouchListener(this);

        mUsernameEditText = findViewById(R.id.activity_login_username_edit_text);
        mPasswordEditText = findViewById(R.id.activity_login_password_edit_text);
        mCopyright = findViewById(R.id.copyright);
        Calendar calendar = Calendar.getInstance();
        mCopyright.setText(getResources().getString(R.string.copyright, String.valueOf(calendar.get(Calendar.YEAR))));
        mLoginButton = findViewById(R.id.activity_login_login_button);
        mLoginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_login_login_button) {
            if (new NetworkUtils(LoginActivity.this).isNetworkAvailable()) {
                // Both branches of this emptiness check run the same validation and request, so
                // empty fields also reach LoginValidation; anything it rejects never reaches the
                // presenter.
                if (!mUsernameEditText.getText().toString().isEmpty() && !mPasswordEditText.getText().toString().isEmpty()) {
                    // The TokenRequest is built once for validation and again for the request,
                    // each time from freshly trimmed text.
                    if (new LoginValidation(LoginActivity.this).isLoginValid(new TokenRequest(mUsernameEditText.getText().toString().trim(), mPasswordEditText.getText().toString().trim()))) {
                        tokenPresenter.request(new TokenRequest(mUsernameEditText.getText().toString().trim(), mPasswordEditText.getText().toString().trim()));
                    }
                } else {
                    if(new LoginValidation(LoginActivity.this).isLoginValid(new TokenRequest(mUsernameEditText.getText().toString().trim(), mPasswordEditText.getText().toString().trim()))){
                        tokenPresenter.request(new TokenRequest(mUsernameEditText.getText().toString().trim(), mPasswordEditText.getText().toString().trim()));
                    }
                }
            } else {
                noNetworkSnackBar();
            }
        }
    }

    @Override
    public void onLoginSuccess(Token token) {
        GlobalState.singleton.setToken(token, true);
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        // finish() removes the login screen, so it does not stay in the back stack under
        // MainActivity.
        finish();
    }

    @Override
    public void onLoginFailure(MessageAndStatus messageAndStatus) {
        Snackbar.make(mParentLayout,messageAndStatus.getMessage(),Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar(GlobalServiceCases globalServiceCases) {
        dialog.show();
    }

    @Override
    public void hideProgressBar(GlobalServiceCases globalServiceCases) {
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCases globalServiceCases, MessageAndStatus messageAndStatus) {
        Snackbar.make(mParentLayout,messageAndStatus.getMessage(),Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tokenPresenter.onScreenPause();
    }

        public void noNetworkSnackBar() {
        // The action button opens the system Wi-Fi settings screen by explicit component name;
        // FLAG_ACTIVITY_NEW_TASK starts that screen in its own task.
        Snackbar snackbar = Snackbar.make(mParentLayout, getResources().getString(R.string.no_active_network_text), Snackbar.LENGTH_LONG).setAction("Turn On Wifi", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName cn=new ComponentName("com.android.settings","com.android.settings.wifi.WifiSettings");
                intent.setComponent(cn);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch on the background clears validation errors shown on either field.
        mUsernameEditText.setError(null);
        mPasswordEditText.setError(null);
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is hidden with the touched layout's window token, which belongs to the
            // same window as the focused field.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returning true consumes the touch, so the layout's own touch handling does not run as
        // well.
        return true;
    }
}
