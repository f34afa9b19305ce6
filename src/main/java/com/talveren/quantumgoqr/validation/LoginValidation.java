package com.talveren.quantumgoqr.validation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.EditText;

import com.talveren.quantumgoqr.Model.TokenRequest;
import com.talveren.quantumgoqr.R;

public class LoginValidation extends ContextWrapper {
    /**
     * These codes are only compared in displayError's switch.
     */
    private static final int INVALID_LENGTH = 12, PASSWORD_LENGTH_INVALID = 123;

    public LoginValidation(Context base) {
        super(base);
    }

    /**
     * method to decide if login is valid or not
     *
     * @param loginData object with login data @{@link com.talveren.quantumgoqr.Model.TokenRequest}
     * @return true if login is valid else false
     */
    public boolean isLoginValid(TokenRequest loginData) {
        return valid(loginData);
    }

    /**
     * validate login
     *
     * @param loginData login data @{@link com.talveren.quantumgoqr.Model.TokenRequest}
     * @return true if login is valid else false
     */
    private boolean valid(TokenRequest loginData) {
        // An empty field returns false and puts the error on the username field.
        if (isEmpty(loginData)) {
            displayError(INVALID_LENGTH);
            return false;
        }

        return true;
    }

    /**
     * check if any login field is empty or not
     *
     * @return true for empty and false for not empty
     */
    private boolean isEmpty(TokenRequest loginData) {
        // Both getters must return non-null; whitespace-only text counts as not empty.
        return loginData.getUsername().length() == 0 || loginData.getPassword().length() == 0;
    }

    /**
     * display the suitable error message on the matching field depending on the error occured.
     */
    private void displayError(int errorCode) {
        // The base context must be the login Activity whose layout holds both fields, or the cast
        // or setError call fails.
        Activity currentActivity = (Activity) getBaseContext();
        EditText usernameEditText = currentActivity.findViewById(R.id.activity_login_username_edit_text);
        EditText passwordEditText = currentActivity.findViewById(R.id.activity_login_password_edit_text);
        // Any other code falls through and shows no error.
        switch (errorCode) {
            case INVALID_LENGTH:
                usernameEditText.setError("Invalid Length");
                break;
            case PASSWORD_LENGTH_INVALID:
                passwordEditText.setError("Password must be atleast 6 characters");
                break;
        }
    }
}
