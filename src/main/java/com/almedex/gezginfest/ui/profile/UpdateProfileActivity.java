/*
 * Screen for editing the signed-in user's name, email, gender, birthday and phone. On creation it
 * loads the current profile into the fields and remembers the phone number and the birthday as a
 * Calendar. A save tap checks the email and builds an update request that holds only the changed
 * or newly chosen optional fields. If the phone changed, it first opens SMS confirmation and sends
 * the kept request when that activity returns OK; otherwise it sends the request at once.
 * requestAndUpdateData serves both the load and the send, chosen by its boolean flag.
 */
package com.almedex.gezginfest.ui.profile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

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
import com.almedex.gezginfest.ui.membership.MemberRegistrationData;
import com.almedex.gezginfest.ui.membership.SMSConfirmationActivity;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.util.ValidationUtils;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Calendar;

import retrofit2.Response;

public class UpdateProfileActivity extends BaseActivity {

    @BindView(R.id.etNameSurname)
    TextInputEditText etNameSurname;
    @BindView(R.id.etEmail)
    TextInputEditText etEmail;
    @BindView(R.id.etGender)
    TextInputEditText etGender;
    @BindView(R.id.etBirthday)
    TextInputEditText birthdayTextView;
    @BindView(R.id.etAccountRegistrationActivityPhone)
    TextInputEditText etAccountRegistrationActivityPhone;
    @BindView(R.id.saveProfileButton)
    IfButton saveProfileButton;

    /**
     * Phone number as loaded from the server; save compares the typed phone with it to decide
     * whether the phone changed.
     */
    String phoneNumber;

    /**
     * Birthday parsed from the loaded profile; it is used only as the date picker's starting
     * point.
     */
    Calendar updatedCalendar;
    /**
     * Birthday picked in this session; only this value is sent on save.
     */
    Calendar selectedDate;
    /**
     * Held while SMS confirmation runs, so onActivityResult can send the same request afterwards.
     */
    UserUpdateRequest userUpdateRequest;

    /**
     * Server value "male" or "female" chosen in the dialog; it stays null unless the user picks
     * one, so a loaded gender is never sent back.
     */
    private String selectedGender;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adapter is built but not attached to any view
        String[] list = new String[]{getResources().getString(R.string.male), getResources().getString(R.string.female)};
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The false flag makes requestAndUpdateData fetch the profile; the empty request is not
        // used on that path.
        requestAndUpdateData(new UserUpdateRequest(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1000 is the request code used when starting SMS confirmation; only an OK result
        // from it sends the stored request.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (userUpdateRequest != null)
                requestAndUpdateData(userUpdateRequest, true);
        } else {
            // Every other result ends up here, including a cancelled confirmation: the birthday
            // text is taken from a "date" extra if one is present, and the save button is released
            // from its progress state.
            if (data != null && data.hasExtra("date")) {
                birthdayTextView.setText(data.getStringExtra("date"));
            }

            saveProfileButton.setButtonState(IfButton.ButtonState.VALID);
        }
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_profile;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @OnClick(R.id.etGender)
    public void onGenderClicked() {
        final CharSequence[] genderList = new CharSequence[]{getResources().getString(R.string.male), getResources().getString(R.string.female)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.select_gender));
        // The dialog index maps to server values, with 0 giving "male" and 1 giving "female"; the
        // field shows the localized label while selectedGender keeps the server value.
        builder.setSingleChoiceItems(genderList, -1, (dialog, which) -> {
            if (which == 0)
                selectedGender = "male";
            else if (which == 1)
                selectedGender = "female";

            System.out.println(selectedGender + " " + which);

            etGender.setText(genderList[which]);
            dialog.dismiss();
        });
        builder.show();
    }

    @OnClick(R.id.etBirthday)
    public void onBirthdayClicked() {
        Calendar calendar = Calendar.getInstance();
        if (updatedCalendar != null)
            calendar = updatedCalendar;

        // With no loaded birthday, the picker opens 18 years before today on today's month and
        // day; with one, it opens on that exact date.
        int y = calendar.get(Calendar.YEAR) - 18;
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        if (updatedCalendar != null)
            y = calendar.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // The picker's month is zero-based, like Calendar's, so it can be passed straight
                // through.
                calendar.set(year, monthOfYear, dayOfMonth);

                birthdayTextView.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.dd_MMMM_yyyy.getPattern(), calendar));

                // Setting this marks the birthday as changed so save includes it; updatedCalendar
                // is left as it is, so the picker still opens on the loaded date next time.
                selectedDate = calendar;
            }
        }, y, m, d);

        datePickerDialog.show();
    }

    @OnClick(R.id.ivCreateProfileActivityBack)
    public void onIvCreateProfileActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.saveProfileButton)
    public void onSaveProfileButtonClicked() {
        String email = etEmail.getText().toString().trim();
        // An invalid email stops the save before anything is sent or the button changes state.
        if (!ValidationUtils.isValidEmail(email)) {
            ModalDialog modalDialog = new ModalDialog(this);
            modalDialog.show();
            modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription(getResources().getString(R.string.input_valid_email))
                    .setTitle(getResources().getString(R.string.error))
                    .setYesButtonText(getResources().getString(R.string.modal_ok));
            return;
        }

        UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
        userUpdateRequest.name = etNameSurname.getText().toString().trim();
        userUpdateRequest.email = email;

        String phone = etAccountRegistrationActivityPhone.getText().toString().trim();

        // The phone goes into the request only when it is non-empty and differs from the loaded
        // number, so clearing the field leaves the phone out instead of sending an empty value.
        if (phone != null && !phone.equals("") && !phone.equals(phoneNumber))
            userUpdateRequest.phoneNumber = phone;

        if (selectedGender != null)
            userUpdateRequest.gender = selectedGender;

        if (selectedDate != null)
            userUpdateRequest.birthday = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), selectedDate);

        // Set before either branch, so both the SMS path and the direct send start with the button
        // busy.
        saveProfileButton.setButtonState(IfButton.ButtonState.PROGRESS);

        // Telefon numarası değişti, güncellemeden önce SMS ile onayla
        if (userUpdateRequest.phoneNumber != null) {
            this.userUpdateRequest = userUpdateRequest;

            Intent smsConfirmationActivity = new Intent(UpdateProfileActivity.this, SMSConfirmationActivity.class);

            MemberRegistrationData memberRegistrationData = new MemberRegistrationData();
            // Only the new phone number is passed to the confirmation screen, together with the
            // PROFILE_UPDATE flag.
            memberRegistrationData.userPhone = phone;

            smsConfirmationActivity.putExtra(SMSConfirmationActivity.MEMBER_REGISTRATION_DATA, memberRegistrationData);
            smsConfirmationActivity.putExtra(SMSConfirmationActivity.PROFILE_UPDATE, true);

            // The stored request is sent later, from onActivityResult, when this activity returns
            // RESULT_OK.
            startActivityForResult(smsConfirmationActivity, 1000);
        } else {
            // The phone did not change, so the update is sent directly.
            requestAndUpdateData(userUpdateRequest, true);
        }

    }

    void requestAndUpdateData(UserUpdateRequest userUpdateRequest, boolean update) {
        // False loads the current profile into the fields; true sends userUpdateRequest and shows
        // a success dialog that closes the screen once confirmed.
        if (!update) {
            String token = UserDefault.getInstance().getToken();

            ServiceBuilder.getEndpoints()
                    .getProfile("Bearer " + token)
                    .enqueue(new NetworkCallback<LoginResponse>() {
                        @Override
                        public void showLoading() {
                        }

                        @Override
                        public void hideLoading() {
                        }

                        @Override
                        public void onConnectionFail() {
                        }

                        @Override
                        public void onSuccess(Response<LoginResponse> response) {
                            saveProfileButton.setButtonState(IfButton.ButtonState.VALID);

                            if (!update) {
                                // Fills the form from the server; gender values other than "male"
                                // and "female" leave the gender field unchanged.
                                etNameSurname.setText(response.body().user.name);
                                etEmail.setText(response.body().user.email);

                                if (response.body().user.gender != null) {
                                    if (response.body().user.gender.equals("male"))
                                        etGender.setText(getResources().getString(R.string.male));
                                    else if (response.body().user.gender.equals("female"))
                                        etGender.setText(getResources().getString(R.string.female));
                                }

                                if (response.body().user.birthday != null) {
                                    // The server date in yyyy_MM_dd form is reformatted to
                                    // dd_MMMM_yyyy for display, and also parsed so the picker can
                                    // open on it.
                                    birthdayTextView.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), DateUtil.DatePatternEnums.dd_MMMM_yyyy.getPattern(), response.body().user.birthday));
                                    updatedCalendar = DateUtil.stringToCalendar(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), response.body().user.birthday);
                                }

                                etAccountRegistrationActivityPhone.setText(response.body().user.phoneNumber);
                                // Stored so that save can tell whether the user changed the phone.
                                phoneNumber = response.body().user.phoneNumber;
                            } else {
                                ModalDialog modalDialog = new ModalDialog(UpdateProfileActivity.this);
                                modalDialog.show();
                                modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                        .setDescription(getResources().getString(R.string.profile_updated_successfuly))
                                        .setTitle(getResources().getString(R.string.success))
                                        .setYesButtonText(getResources().getString(R.string.modal_ok))
                                        .setClickListener(new ModalDialog.ClickListener() {
                                            @Override
                                            public void okeyClicked() {
                                                UpdateProfileActivity.this.superOnBackPressed();
                                            }
                                        });
                            }

                        }


                        @Override
                        public void onError(BaseResponse baseResponse, Response<LoginResponse> response) {
                            // A failed load only releases the button; the fields keep whatever
                            // they held.
                            saveProfileButton.setButtonState(IfButton.ButtonState.VALID);
                        }
                    });
        } else {
            String token = UserDefault.getInstance().getToken();

            ServiceBuilder.getEndpoints()
                    .updateProfile("Bearer " + token, userUpdateRequest)
                    .enqueue(new NetworkCallback<LoginResponse>() {
                        @Override
                        public void showLoading() {
                        }

                        @Override
                        public void hideLoading() {
                        }

                        @Override
                        public void onConnectionFail() {
                        }

                        @Override
                        public void onSuccess(Response<LoginResponse> response) {
                            saveProfileButton.setButtonState(IfButton.ButtonState.VALID);

                            ModalDialog modalDialog = new ModalDialog(UpdateProfileActivity.this);
                            modalDialog.show();
                            modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                    .setDescription(getResources().getString(R.string.profile_updated_successfuly))
                                    .setTitle(getResources().getString(R.string.success))
                                    .setYesButtonText(getResources().getString(R.string.modal_ok))
                                    .setClickListener(new ModalDialog.ClickListener() {
                                        @Override
                                        public void okeyClicked() {
                                            // Leaves the screen only after the success dialog is
                                            // confirmed.
                                            UpdateProfileActivity.this.superOnBackPressed();
                                        }
                                    });
                        }


                        @Override
                        public void onError(BaseResponse baseResponse, Response<LoginResponse> response) {
                            saveProfileButton.setButtonState(IfButton.ButtonState.VALID);


                            ModalDialog modalDialog = new ModalDialog(UpdateProfileActivity.this);
                            modalDialog.show();
                            modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                                    .setDescription(baseResponse.error)
                                    .setTitle(getResources().getString(R.string.error))
                                    .setYesButtonText(getResources().getString(R.string.modal_ok));
                        }
                    });
        }
    }
}
