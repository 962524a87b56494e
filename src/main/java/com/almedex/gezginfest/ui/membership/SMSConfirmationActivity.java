/*
 * Verifies the user's phone by SMS code, then either returns to the caller or continues to profile
 * creation. onCreate reads the registration data from the intent and asks the backend to send a
 * code to its phone number. A listener on the pin field turns the send button VALID only when
 * exactly four characters are entered. A send tap posts the code. On success, a profile-update
 * launch ends with RESULT_OK, and any other launch opens CreateProfileActivity with the same
 * registration data. The resend link asks for another SMS and shows a success modal when it
 * succeeds.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.KeyboardUtils;
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Response;

public class SMSConfirmationActivity extends BaseActivity {

    /**
     * Intent extra key for the Serializable MemberRegistrationData. The same key is reused when
     * forwarding the data to CreateProfileActivity.
     */
    public static final String MEMBER_REGISTRATION_DATA = "MEMBER_REGISTRATION_DATA";
    /**
     * Intent extra key for a boolean. When it is true, a successful verification finishes this
     * screen with RESULT_OK instead of opening profile creation.
     */
    public static final String PROFILE_UPDATE = "PROFILE_UPDATE";

    @BindView(R.id.llSmsConfirmationPasswordContainer)
    LinearLayout llSmsConfirmationPasswordContainer;
    @BindView(R.id.btnSmsConfirmationActivitySend)
    IfButton btnSmsConfirmationActivitySend;
    @BindView(R.id.smsCodeInput)
    PinEntryEditText smsCodeInput;


    /**
     * Set in onCreate. It supplies the phone number for both the first send and every resend, and
     * it is passed on to CreateProfileActivity.
     */
    private MemberRegistrationData memberRegistrationData;
    /**
     * Stays false unless the launching intent carries PROFILE_UPDATE set to true.
     */
    boolean isProfileUpdate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_confirmation;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        // The header back icon is also routed here, so both back paths go through the base class's
        // superOnBackPressed.
        superOnBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration extra is required: if it is absent, the cast yields null and the phone
        // lookup on the next line throws NullPointerException.
        memberRegistrationData = (MemberRegistrationData) getIntent().getSerializableExtra(MEMBER_REGISTRATION_DATA);
        // The code is requested each time onCreate runs, before the pin listener exists. The user
        // may receive the SMS while the field is still being set up.
        startPhoneNumberVerification(memberRegistrationData.userPhone);
        if (getIntent().hasExtra(PROFILE_UPDATE)) {
            // hasExtra guards the read, and the default of false keeps the registration path
            // whenever the flag is missing.
            isProfileUpdate = getIntent().getBooleanExtra(PROFILE_UPDATE, false);
        }
        smsCodeInput.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // The length decides the button state. For example, "1234" hides the keyboard and
                // enables sending, while "123" leaves the button INVALID.
                if (str.length() == 4) {
                    KeyboardUtils.hideKeyboard(SMSConfirmationActivity.this);
                    btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                } else {
                    btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.INVALID);
                }
            }
        });
    }

    private void startPhoneNumberVerification(String phoneNumber) {
        // The request is enqueued and runs asynchronously, so onCreate returns before any reply.
        ServiceBuilder.getEndpoints().sendVerificationSms(phoneNumber)
                .enqueue(new NetworkCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {

                    }

                    @Override
                    public void onError(BaseResponse errorResponse, Response<BaseResponse> response) {

                    }

                    @Override
                    public void onConnectionFail() {

                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }
                });
    }

    private void verifyPhoneNumberWithCode(String verificationCode) {
        // The click handler has already put the button in PROGRESS. Each of the three result
        // callbacks sets it back to VALID, so another attempt is possible after a reply or a
        // failed connection.
        ServiceBuilder.getEndpoints().verifyCode(verificationCode)
                .enqueue(new NetworkCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                        // The flag read in onCreate picks the exit. A profile update returns
                        // RESULT_OK to the caller and closes, and registration moves on to profile
                        // creation.
                        if (isProfileUpdate) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            openCreateProfileActivity();
                        }
                    }

                    @Override
                    public void onError(BaseResponse errorResponse, Response<BaseResponse> response) {
                        btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                        // Any error response from verifyCode is reported to the user as a wrong
                        // code, through an ERROR modal that is configured right after show().
                        ModalDialog modalDialog = new ModalDialog(SMSConfirmationActivity.this);
                        modalDialog.show();
                        modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                                .setDescription(getResources().getString(R.string.sms_confirmation_wrong_code))
                                .setTitle(getResources().getString(R.string.error))
                                .setYesButtonText(getResources().getString(R.string.modal_ok));
                    }

                    @Override
                    public void onConnectionFail() {
                        btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                        // A connection failure uses the base class's showAlert with an internet
                        // error message, not the ModalDialog used for a rejected code.
                        showAlert(getString(R.string.error), getString(R.string.internet_connection_error),
                                getString(R.string.btn_ok), null);
                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }
                });
    }

    private void resendVerificationCode(String phoneNumber) {
        // Resending uses the same endpoint as the first send. Only the success case gives the user
        // feedback.
        ServiceBuilder.getEndpoints().sendVerificationSms(phoneNumber)
                .enqueue(new NetworkCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        ModalDialog modalDialog = new ModalDialog(SMSConfirmationActivity.this);
                        modalDialog.show();
                        modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(getResources().getString(R.string.sms_confirmation_resended))
                                .setTitle(getResources().getString(R.string.success))
                                .setYesButtonText(getResources().getString(R.string.modal_ok));
                    }

                    @Override
                    public void onError(BaseResponse errorResponse, Response<BaseResponse> response) {

                    }

                    @Override
                    public void onConnectionFail() {

                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }
                });
    }

    private void openCreateProfileActivity() {
        // The activity is not finished here, so pressing back from profile creation returns to
        // this screen.
        Intent intent = new Intent(this, CreateProfileActivity.class);
        intent.putExtra(MEMBER_REGISTRATION_DATA, memberRegistrationData);
        startActivity(intent);
    }


    @OnClick(R.id.ivSmsConfirmationActivityBack)
    public void onIvSmsConfirmationActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.btnSmsConfirmationActivitySend)
    public void onBtnSmsConfirmationActivitySendClicked() {
        // Taps are ignored unless the button reports itself valid. Valid means the pin listener
        // saw four characters and no earlier verification is holding the button in PROGRESS.
        if (btnSmsConfirmationActivitySend.isValid()) {
            // The button leaves VALID before the request goes out, and the verify callbacks
            // restore it.
            btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.PROGRESS);
            String verificationCode = smsCodeInput.getText().toString();
            if (verificationCode != null) {
                verifyPhoneNumberWithCode(verificationCode);
            }
        }

    }

    @OnClick(R.id.tvSmsConfirmationResendBtn)
    public void onTvSmsConfirmationResendBtnClicked(){
        // Resends to the phone number stored from the intent, not to anything the user types here.
        resendVerificationCode(memberRegistrationData.userPhone);
    }
}
