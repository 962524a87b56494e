/*
 * Runs the contact step of sign-up. It receives the registration data from the intent, pre-fills
 * the email, and validates the phone number (code field plus number field) and the email on every
 * edit, switching the create button between VALID and INVALID. The phone watcher also reformats
 * the number as it is typed. On create, the server is asked whether the phone or email is already
 * in use: if so an error modal is shown, otherwise the data is updated and forwarded to the SMS
 * confirmation screen. The two text links open the client's policy pages in a web view.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.CheckUserRequest;
import com.almedex.gezginfest.network.model.response.CheckUserResponse;
import com.almedex.gezginfest.ui.WebViewActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.ValidationUtils;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Locale;

import retrofit2.Response;

public class AccountRegistrationActivity extends BaseActivity {

    /**
     * One key serves both reading the incoming extra and passing the updated data on to
     * SMSConfirmationActivity.
     */
    public static final String MEMBER_REGISTRATION_DATA = "MEMBER_REGISTRATION_DATA";

    @BindView(R.id.etAccountRegistrationActivityPhone)
    TextInputEditText etAccountRegistrationActivityPhone;

    @BindView(R.id.etAccountRegistrationActivityPhoneCode)
    TextInputEditText etAccountRegistrationActivityPhoneCode;

    @BindView(R.id.etAccountRegistrationActivityEmail)
    TextInputEditText etAccountRegistrationActivityEmail;

    @BindView(R.id.btnAccountRegistrationActivityCreateAccount)
    IfButton btnAccountRegistrationActivityCreateAccount;

    /**
     * Read from the intent in onCreate; a missing extra makes the email pre-fill throw.
     */
    private MemberRegistrationData memberRegistrationData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_registration;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        memberRegistrationData = (MemberRegistrationData) intent.getSerializableExtra(MEMBER_REGISTRATION_DATA);
        etAccountRegistrationActivityEmail.setText(memberRegistrationData.userEmail);
        // Watchers are attached after the email is pre-filled, so the pre-fill triggers no
        // validation and the button keeps its layout state until the first edit.
        setTextWatchers();
    }

    @OnClick(R.id.tvAccountRegistrationActivityPrivacyPolicy)
    public void onPrivacyPolicyClicked() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.URL_TAG, ClientSettings.getInstance().getClient().userKvkkUrl);
        startActivity(intent);
    }

    @OnClick(R.id.tvAccountRegistrationActivityTermOfService)
    public void onTermsOfServiceClicked() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.URL_TAG, ClientSettings.getInstance().getClient().userAggrementUrl);
        startActivity(intent);
    }

    private void setTextWatchers() {
        etAccountRegistrationActivityPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Detached while it rewrites the field, because the setText below would otherwise
                // re-enter this callback endlessly. It is reattached at the end.
                etAccountRegistrationActivityPhone.removeTextChangedListener(this);
                String phone = editable.toString();
                String phoneCode = etAccountRegistrationActivityPhoneCode.getText().toString();

                System.out.println(phone);


                // An empty phone field always leaves the button INVALID.
                if (editable.length() > 0){
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

                    // The code is prepended to the typed number, for example "+90" + "5321234567",
                    // before parsing.
                    String resultNumber = phoneCode + phone;

                    try {
                        // The default locale's region is used only when the combined text lacks a
                        // leading + and international prefix.
                        Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(resultNumber, Locale.getDefault().getCountry());
                        String formatted = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                        // INTERNATIONAL output starts with the country code, which lives in its
                        // own field, so that text is removed and only the formatted local part is
                        // written back.
                        formatted = formatted.replace(phoneCode,"");
                        etAccountRegistrationActivityPhone.setText(formatted);
                        // setText moves the cursor to the start, so it is put back at the end to
                        // let typing continue.
                        etAccountRegistrationActivityPhone.setSelection(formatted.length());
                        // The button becomes VALID only when the phone number and the email are
                        // both valid.
                        if (phoneUtil.isValidNumber(phoneNumber) && ValidationUtils.isValidEmail(etAccountRegistrationActivityEmail.getText())) {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                        } else {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                        }
                    } catch (NumberParseException e) {
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                    }
                }else {
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                }

                etAccountRegistrationActivityPhone.addTextChangedListener(this);
            }
        });

        etAccountRegistrationActivityEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-parses the phone field as displayed; the spacing added by formatting does not
                // stop libphonenumber from parsing it.
                String phone = etAccountRegistrationActivityPhone.getText().toString();
                String phoneCode = etAccountRegistrationActivityPhoneCode.getText().toString();
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

                String resultNumber = phoneCode + phone;

                try {
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(resultNumber, Locale.getDefault().getCountry());

                    if (phoneUtil.isValidNumber(phoneNumber) && ValidationUtils.isValidEmail(etAccountRegistrationActivityEmail.getText())) {
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    } else {
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                    }
                } catch (NumberParseException e) {
                    System.err.println("NumberParseException was thrown: " + e.toString());
                }
            }
        });
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.ivAccountRegistrationActivityBack)
    public void onIvAccountRegistrationActivityBackClicked() {
        superOnBackPressed();
    }

    @OnClick(R.id.btnAccountRegistrationActivityCreateAccount)
    public void onCreateAccountClicked() {
        // Taps are ignored unless the button is in the valid state.
        if (!btnAccountRegistrationActivityCreateAccount.isValid()) return;

        // The button shows progress while the request runs; every callback below resets it to
        // VALID, so the user can retry.
        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.PROGRESS);

        // Separators added by the formatting (spaces, and in some regions hyphens, dots or slashes)
        // are removed, so the request carries the code followed by digits only, e.g. "+905321234567".
        String phone = this.etAccountRegistrationActivityPhone.getText().toString().replaceAll("[^+0-9]","");
        // The code field is used as typed, without the filtering applied to the number.
        String phoneCode = this.etAccountRegistrationActivityPhoneCode.getText().toString();
        String phoneNumberWithCode = phoneCode + phone;
        String email = this.etAccountRegistrationActivityEmail.getText().toString();
        CheckUserRequest request = new CheckUserRequest();
        request.phoneNumber = phoneNumberWithCode;
        request.email = email;

        ServiceBuilder.getEndpoints().checkUser(request).enqueue(new NetworkCallback<CheckUserResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<CheckUserResponse> response) {
                btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                // exist is true when the server reports the phone or email as already in use.
                if (response.body().exist){
                    ModalDialog modal = new ModalDialog(AccountRegistrationActivity.this);
                    // show() comes before the setters because the modal's views are created only
                    // when it is shown.
                    modal.show();
                    modal.setModalType(ModalDialog.ModalType.ERROR).setDescription(getResources().getString(R.string.email_or_phone_in_use))
                            .setTitle(getResources().getString(R.string.error))
                            .setYesButtonText(getResources().getString(R.string.modal_ok));
                }else {
                    Intent intent = new Intent(AccountRegistrationActivity.this, SMSConfirmationActivity.class);
                    // The same object received in onCreate is updated and sent on, so data
                    // gathered in earlier steps travels with it.
                    memberRegistrationData.userPhone = phoneNumberWithCode;
                    memberRegistrationData.userEmail = email;
                    intent.putExtra(MEMBER_REGISTRATION_DATA, memberRegistrationData);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<CheckUserResponse> response) {
                btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
            }

            @Override
            public void onConnectionFail() {
                btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
            }
        });
    }

    @OnClick(R.id.tvAccountRegistrationActivityPrivacyPolicy)
    public void onTvAccountRegistrationActivityPrivacyPolicyClicked() {
    }

    @OnClick(R.id.tvAccountRegistrationActivityTermOfService)
    public void onTvAccountRegistrationActivityTermOfServiceClicked() {
    }
}
