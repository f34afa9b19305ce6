/*
 * Builds a yes/no logout confirmation on the given activity, and the caller shows the returned
 * dialog. Yes clears the session token in GlobalState, starts LoginActivity as a new task that
 * replaces the current one, and finishes the calling activity. No only dismisses the dialog.
 */
package com.talveren.quantumgoqr.Custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.talveren.quantumgoqr.LoginActivity;

/**
 * Asks whether to log out. Yes ends the session and opens the login screen in place of the task.
 */
public class LogOutDialog {
    /**
     * The activity that the dialog is built on; on Yes it also launches LoginActivity and is then
     * finished.
     */
    private Activity activity;

    public LogOutDialog(Activity activity) {
        this.activity = activity;
    }

    public Dialog setupDialog() {
        return new AlertDialog.Builder(activity)
                .setMessage("Do you want to logout?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Clears the stored token before leaving, so getToken returns null and no
                        // later screen sees the old session.
                        GlobalState.singleton.setToken(null, false);
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity of the current
                        // task, so Back from the login screen cannot return to the logged-in
                        // screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
    }
}
