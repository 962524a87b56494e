/*
 * Screen where the signed-in user changes their password by entering the current one and a new
 * one. A save tap runs validate, which rejects either value if it is shorter than six characters
 * after trimming. It then switches the save button to its progress state and sends both values,
 * with the stored token, to the profile update endpoint. The connection-failure, success and error
 * callbacks each put the button back to its valid state and show a message. Only success leads out
 * of the screen, once its dialog is confirmed.
 */
package com.almedex.gezginfest.ui.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.UserUpdateRequest;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Response;

public class UpdatePasswordActivity extends BaseActivity {

    @BindView(R.id.ivCreateProfileActivityBack)
    ImageView ivCreateProfileActivityBack;
    @BindView(R.id.tvCreateProfileActivityTitle)
    TextView tvCreateProfileActivityTitle;
    @BindView(R.id.etNewPassword)
    TextInputEditText etNewPassword;
    @BindView(R.id.etCurrentPassword)
    TextInputEditText etCurrentPassword;
    @BindView(R.id.savePasswordButton)
    IfButton savePasswordButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        // Masks both inputs so typed characters are not shown.
        etNewPassword.setTransformationMethod(new PasswordTransformationMethod());
        etCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        // Back goes straight to the default back handling; the header back icon also routes here.
        superOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    public boolean validate() {
        // Values are trimmed before the length check, so leading or trailing spaces do not count:
        // "  abc12 " trims to "abc12", which has five characters and is rejected.
        String currentPassword = etCurrentPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();

        // One shared error dialog covers both fields and does not say which one was too short.
        if (currentPassword.length() < 6 || newPassword.length() < 6) {
            ModalDialog modalDialog = new ModalDialog(this);
            modalDialog.show();
            modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription(getResources().getString(R.string.input_valid_password))
                    .setTitle(getResources().getString(R.string.error))
                    .setYesButtonText(getResources().getString(R.string.modal_ok));
            return false;
        }
        return true;
    }

    @OnClick(R.id.savePasswordButton)
    public void savePassword() {
        if (!validate()) {
            return;
        }

        // The button stays in PROGRESS until a callback sets it back to VALID.
        savePasswordButton.setButtonState(IfButton.ButtonState.PROGRESS);

        // The token is sent with a "Bearer " prefix as the authorization value.
        String token = UserDefault.getInstance().getToken();
        // The fields are read again and trimmed the same way as in validate, so the values sent
        // are the ones that passed the check.
        String currentPassword = etCurrentPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();

        UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
        // The request carries only the two password fields; no other profile field is set here.
        userUpdateRequest.password = newPassword;
        userUpdateRequest.oldPassword = currentPassword;

        ServiceBuilder.getEndpoints()
                .updateProfile("Bearer " + token, userUpdateRequest)
                .enqueue(new NetworkCallback<LoginResponse>() {
                    // The loading hooks are left empty; progress is shown only through the button
                    // state.
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onConnectionFail() {
                        // Resets the button so the user can try again after a connection failure.
                        savePasswordButton.setButtonState(IfButton.ButtonState.VALID);
                        showAlert(getString(R.string.error), getString(R.string.internet_connection_error),
                                getString(R.string.btn_ok), null);
                    }

                    @Override
                    public void onSuccess(Response<LoginResponse> response) {
                        savePasswordButton.setButtonState(IfButton.ButtonState.VALID);
                        ModalDialog modalDialog = new ModalDialog(UpdatePasswordActivity.this);
                        modalDialog.show();
                        modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(getResources().getString(R.string.password_update))
                                .setTitle(getResources().getString(R.string.success))
                                .setYesButtonText(getResources().getString(R.string.modal_ok))
                                .setClickListener(new ModalDialog.ClickListener() {
                                    @Override
                                    public void okeyClicked() {
                                        // Leaves the screen only after the user confirms the
                                        // success dialog.
                                        UpdatePasswordActivity.this.superOnBackPressed();
                                    }
                                });
                    }

                    @Override
                    public void onError(BaseResponse baseResponse, Response<LoginResponse> response) {
                        // Every error response gets the wrong-old-password message, whatever
                        // baseResponse contains.
                        savePasswordButton.setButtonState(IfButton.ButtonState.VALID);
                        ModalDialog modalDialog = new ModalDialog(UpdatePasswordActivity.this);
                        modalDialog.show();
                        modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                                .setDescription(getResources().getString(R.string.old_password_wrong))
                                .setTitle(getResources().getString(R.string.error))
                                .setYesButtonText(getResources().getString(R.string.modal_ok));
                    }
                });

    }


    @OnClick(R.id.ivCreateProfileActivityBack)
    public void onIvCreateProfileActivityBackClicked() {
        // Takes the same path as the system back button.
        onBackPressedEmptyBackStack();
    }
}
