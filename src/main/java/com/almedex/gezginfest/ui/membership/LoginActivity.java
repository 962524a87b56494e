/*
 * Signs an existing user in with a country code, phone number and password. A watcher on the phone
 * field reformats the number with libphonenumber as the user types. Both that watcher and the
 * password watcher enable the login button only for a valid number with a password longer than 5
 * characters. A click on a VALID button saves the phone and code, strips formatting and calls the
 * phone-password login endpoint. On success the token and user id are stored and
 * CafeHomepageActivity opens; on error a modal dialog is shown.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Locale;

import retrofit2.Response;

@SuppressWarnings({"ConstantConditions", "unused", "FieldCanBeLocal"})
public class LoginActivity extends BaseActivity {
    @BindView(R.id.ivLoginActivityBack)
    ImageView ivLoginActivityBack;
    @BindView(R.id.tvLoginActivityTitle)
    TextView tvLoginActivityTitle;
    @BindView(R.id.etLoginActivityPassword)
    TextInputEditText etLoginActivityPassword;
    @BindView(R.id.tvLoginActivityForgotPassword)
    TextView tvLoginActivityForgotPassword;
    @BindView(R.id.btnLoginActivityLogin)
    IfButton btnLoginActivityLogin;
    @BindView(R.id.etAccountRegistrationActivityPhoneCode)
    TextInputEditText etAccountRegistrationActivityPhoneCode;
    @BindView(R.id.etAccountRegistrationActivityPhone)
    TextInputEditText etAccountRegistrationActivityPhone;


    // Also bound to the back arrow, so both the arrow and an empty back stack leave through
    // BaseActivity's superOnBackPressed.
    @Override
    @OnClick(R.id.ivLoginActivityBack)
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These fields are refilled from UserDefault each time the screen resumes. The code comes
        // first: the phone's setText fires its watcher, which reformats the number with the code
        // field's content and re-evaluates the login button.
        etAccountRegistrationActivityPhoneCode.setText(UserDefault.getInstance().getCode());
        etAccountRegistrationActivityPhone.setText(UserDefault.getInstance().getPhone());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Masks the typed password characters.
        etLoginActivityPassword.setTransformationMethod(new PasswordTransformationMethod());

        etAccountRegistrationActivityPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detach while reformatting so setText does not re-trigger this watcher
                etAccountRegistrationActivityPhone.removeTextChangedListener(this);
                String number = s.toString();
                String countryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
                System.out.println(number);
                // An empty phone field skips parsing and simply disables login.
                if (s.length() > 0) {
                    final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    try {
                        // The code and number are joined before parsing. The device locale's
                        // country serves as the default region when the joined text has no leading
                        // plus sign.
                        Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(countryCode + number, Locale.getDefault().getCountry());
                        // Formats the number in INTERNATIONAL style, then removes the code text
                        // because the code has its own field. For example, "+1" and "2025550123"
                        // become "+1 202-555-0123" and then " 202-555-0123". Every occurrence of
                        // the code text is removed, not only the prefix.
                        String formatted = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                                .replace(countryCode, "");
                        etAccountRegistrationActivityPhone.setText(formatted);
                        // After the text is replaced, the cursor is moved to the end so typing
                        // continues after the last digit.
                        etAccountRegistrationActivityPhone.setSelection(formatted.length());

                        // The button is enabled only when libphonenumber accepts the parsed number
                        // and the password is longer than 5 characters.
                        if (phoneUtil.isValidNumber(phoneNumber) && etLoginActivityPassword.getText().length() > 5) {
                            btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);
                        } else {
                            btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);

                        }
                    } catch (NumberParseException e) {
                        // On a parse failure the text is not reformatted and login is disabled.
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);
                    }
                } else {
                    btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);
                }
                // Reattaching after every branch keeps formatting active for the next edit.
                etAccountRegistrationActivityPhone.addTextChangedListener(this);
            }
        });

        etLoginActivityPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Re-parses the phone field on each password edit, so the button follows the same
                // rule whichever field changed.
                String number = etAccountRegistrationActivityPhone.getText().toString();
                String countryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
                final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                try {
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(countryCode + number, Locale.getDefault().getCountry());
                    if (phoneUtil.isValidNumber(phoneNumber) && etLoginActivityPassword.getText().length() > 5) {
                        btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);
                    } else {
                        btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);

                    }
                } catch (NumberParseException e) {
                    // If the number cannot be parsed, the button state is left as it was.
                    System.err.println("NumberParseException was thrown: " + e.toString());
                }
            }


        });

    }


    @OnClick(R.id.llLoginActivitySignUpBtn)
    public void onSignUpClicked() {

        // Uses the same exit call as the back arrow rather than starting a new screen.
        superOnBackPressed();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @OnClick(R.id.btnLoginActivityLogin)
    public void onLoginButtonClicked() {
        // Only a button reporting isValid() sends a login request.
        if (btnLoginActivityLogin.isValid()) {
            String phone = etAccountRegistrationActivityPhone.getText().toString();
            String code = etAccountRegistrationActivityPhoneCode.getText().toString();
            String phoneNumberWithCode = code + phone;
            // The phone and code are saved before the request, so onResume refills them on return
            // even if the login does not succeed.
            UserDefault.getInstance().setPhone(phone,code);
            // Formatting separators are removed: "+1" + " 202-555-0123" becomes "+12025550123".
            phoneNumberWithCode = phoneNumberWithCode.replaceAll("[^+0-9]","");
            String password = etLoginActivityPassword.getText().toString();
            ServiceBuilder.getEndpoints().loginWithPhoneNumberPassword(phoneNumberWithCode, password)
                    .enqueue(new NetworkCallback<LoginResponse>() {
                        // These loading hooks put up and take down a full-screen progress dialog
                        // around the request.
                        @Override
                        public void showLoading() {
                            showFullScreenProgressDialog(false);
                        }

                        @Override
                        public void hideLoading() {
                            dismissFullScreenProgressDialog();
                        }

                        @Override
                        public void onSuccess(Response<LoginResponse> response) {
                            // The token and user id from the response body are stored before the
                            // homepage is started.
                            UserDefault.getInstance().setToken(response.body().token);
                            UserDefault.getInstance().setUserId(response.body().user.id+"");
                            Intent i = new Intent(LoginActivity.this, CafeHomepageActivity.class);
                            startActivity(i);

                        }

                        @Override
                        public void onError(BaseResponse baseResponse, Response<LoginResponse> response) {

                            // Every error response produces the same no-user-for-number dialog,
                            // whatever the actual error was.
                            ModalDialog dialog = new ModalDialog(LoginActivity.this);
                            dialog.show();
                            dialog.setModalType(ModalDialog.ModalType.ERROR)
                                    .setDescription(getResources().getString(R.string.no_user_for_number))
                                    .setTitle(getResources().getString(R.string.error))
                                    .setYesButtonText(getResources().getString(R.string.modal_ok));
                        }

                        @Override
                        public void onConnectionFail() {

                        }
                    });
        }
    }


    @OnClick(R.id.tvLoginActivityForgotPassword)
    void onForgotPasswordClicked() {
        // Opens the password help screen on top; this activity stays in the back stack.
        Intent intent = new Intent(this, PasswordHelpActivity.class);

        startActivity(intent);
    }


    private void loginWithIdToken(String idToken) {

    }

}
