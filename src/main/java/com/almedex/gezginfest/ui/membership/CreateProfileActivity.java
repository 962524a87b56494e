/*
 * Collects a name and password to finish sign-up, combines them with the MemberRegistrationData
 * passed in the starting Intent, and sends an account-creation request. Two text watchers keep the
 * continue button VALID only while both fields are long enough. A click on a VALID button picks
 * the Facebook endpoint or the plain endpoint, depending on whether fbToken is set. On a 200 or
 * 201 response, the returned token and user id are written to UserDefault and CafeHomepageActivity
 * is started.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.CreateAccountRequest;
import com.almedex.gezginfest.network.model.request.CreateAccountWithFacebookRequest;
import com.almedex.gezginfest.network.model.response.CreateUserResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.IDUtil;
import com.almedex.gezginfest.widget.IfButton;

import java.net.HttpURLConnection;

import retrofit2.Response;

@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal", "unused"})
public class CreateProfileActivity extends BaseActivity {

    // Intent extra key under which the caller must put a MemberRegistrationData. onCreate reads it
    // back and both request builders dereference it, so the extra is required.
    public static final String MEMBER_REGISTRATION_DATA = "MEMBER_REGISTRATION_DATA";
    @BindView(R.id.etCreateProfileActivityNameSurname)
    TextInputEditText etCreateProfileActivityNameSurname;
    @BindView(R.id.etCreateProfileActivityPassword)
    TextInputEditText etCreateProfileActivityPassword;

    @BindView(R.id.btnCreateProfileContinue)
    IfButton btnCreateProfileContinue;

    // Phone, email and optional Facebook token gathered before this screen. They are read only
    // when a request is built, at click time.
    private MemberRegistrationData memberRegistrationData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used directly after this call, so binding must be complete by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);

        memberRegistrationData = (MemberRegistrationData) getIntent().getSerializableExtra(MEMBER_REGISTRATION_DATA);


        // Masks the typed password characters.
        etCreateProfileActivityPassword.setTransformationMethod(new PasswordTransformationMethod());


        etCreateProfileActivityPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // The password needs at least 6 characters and the name at least 4. With a
                // 6-character password, the name "Ali" (3) keeps the button INVALID, while "Ayse"
                // (4) makes it VALID. The same rule is repeated in the name watcher, so changing
                // one threshold means changing both.
                if (s.length() > 5 && etCreateProfileActivityNameSurname.getText().length() > 3) {
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);

                } else {
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.INVALID);
                }
            }
        });

        // Mirror of the password watcher, triggered by name edits. It reads the password field's
        // current text, so the button reflects both fields whichever one changed last.
        etCreateProfileActivityNameSurname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (etCreateProfileActivityPassword.getText().length() > 5 && s.length() > 3) {
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);

                } else {
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.INVALID);
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        // Layout holding the views that CreateProfileActivity_ViewBinding looks up.
        return R.layout.activity_create_profile;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        // Leaves through BaseActivity's superOnBackPressed. The back arrow's click handler routes
        // here as well.
        superOnBackPressed();
    }

    @OnClick(R.id.ivCreateProfileActivityBack)
    public void onIvCreateProfileActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    // The button moves to PROGRESS before the request is sent. Every callback returns it to VALID,
    // so the user can press again after a failure.
    @OnClick(R.id.btnCreateProfileContinue)
    public void onBtnCreateProfileContinueClicked() {
        // Only a button reporting isValid() sends a request, so clicks while the fields fail the
        // length rule are ignored.
        if (btnCreateProfileContinue.isValid()) {
            btnCreateProfileContinue.setButtonState(IfButton.ButtonState.PROGRESS);
            // A non-null fbToken selects the Facebook account endpoint. Otherwise the plain
            // endpoint is used, and both carry the same profile fields.
            if (memberRegistrationData.fbToken!=null){
                sendFacebookCreateRequest();
            }else {

                sendRequest();
            }
        }
    }

    // Builds a CreateAccountRequest from the two text fields, the phone and email in
    // memberRegistrationData, the push id and a device id, then sends it asynchronously.
    void sendRequest() {
        String nameAndSur = etCreateProfileActivityNameSurname.getText().toString();
        String password = etCreateProfileActivityPassword.getText().toString();

        CreateAccountRequest r = new CreateAccountRequest();
        r.phoneNumber = memberRegistrationData.userPhone;
        // Constants.ClientId is held as text and must parse as a decimal int, or parseInt throws
        // NumberFormatException before anything is sent.
        r.clientId =  Integer.parseInt(Constants.ClientId);
        r.password = password;
        r.email = memberRegistrationData.userEmail;
        r.name = nameAndSur;
        r.pushId = App.getPushId();
        r.deviceUid = IDUtil.getUniqueDeviceId(this);

        ServiceBuilder.getEndpoints().createAccount(r)
                .enqueue(new NetworkCallback<CreateUserResponse>() {
                    @Override
                    public void onSuccess(Response<CreateUserResponse> response) {

                        // The button is reset first, so it is usable again whatever the status
                        // code turns out to be.
                        btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);

                        // Only 200 and 201 count as the account being created. Any other code
                        // reaching onSuccess leaves the user on this screen with nothing stored.
                        if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED) {
                            System.out.println(response.body());
                            System.out.println("SetToken CreateProfileActivity");
                            UserDefault.getInstance().setToken(response.body().token);
                            // String concatenation turns the numeric id into the text form that
                            // setUserId takes.
                            UserDefault.getInstance().setUserId(response.body().user.id+"");
                            Intent i = new Intent(CreateProfileActivity.this, CafeHomepageActivity.class);
                            startActivity(i);
                        }
                    }

                    @Override
                    public void onError(BaseResponse baseResponse, Response<CreateUserResponse> response) {
                        btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
                    }

                    @Override
                    public void onConnectionFail() {
                        btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }
                });

    }


    // Same flow as sendRequest, except the request also carries fbToken and goes to the Facebook
    // account endpoint. Success and failure handling are identical.
    void sendFacebookCreateRequest() {
        String nameAndSur = etCreateProfileActivityNameSurname.getText().toString();
        String password = etCreateProfileActivityPassword.getText().toString();

        CreateAccountWithFacebookRequest r = new CreateAccountWithFacebookRequest();
        r.phoneNumber = memberRegistrationData.userPhone;
        r.fbToken = memberRegistrationData.fbToken;
        r.clientId =  Integer.parseInt(Constants.ClientId);
        r.password = password;
        r.email = memberRegistrationData.userEmail;
        r.name = nameAndSur;
        r.pushId = App.getPushId();
        r.deviceUid = IDUtil.getUniqueDeviceId(this);
        ServiceBuilder.getEndpoints().createAccountWithFacebook(r)
                .enqueue(new NetworkCallback<CreateUserResponse>() {
                    @Override
                    public void onSuccess(Response<CreateUserResponse> response) {

                        btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);

                        // As in sendRequest, only 200 or 201 stores the session and opens the
                        // homepage.
                        if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED) {
                            System.out.println(response.body());
                            System.out.println("SetToken CreateProfileActivity");
                            UserDefault.getInstance().setToken(response.body().token);
                            UserDefault.getInstance().setUserId(response.body().user.id+"");
                            Intent i = new Intent(CreateProfileActivity.this, CafeHomepageActivity.class);
                            startActivity(i);
                        }
                    }

                    @Override
                    public void onError(BaseResponse baseResponse, Response<CreateUserResponse> response) {
                        btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);

                    }

                    @Override
                    public void onConnectionFail() {
                        btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }
                });

    }
}
