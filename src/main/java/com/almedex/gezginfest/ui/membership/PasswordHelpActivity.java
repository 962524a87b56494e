/*
 * Lets a user ask for password help by phone number or by e-mail. Two text watchers keep the
 * submit button VALID whenever the code plus number parses with libphonenumber to a valid number,
 * or the e-mail is valid. The phone watcher also rewrites the typed number in international format
 * without the code. onResume fills the code and phone from UserDefault, which fires the phone
 * watcher. A click on a valid button saves the phone and sends the full phone and the e-mail to
 * the passwordHelp endpoint. A success or error dialog follows, and the button returns to VALID.
 */
package com.almedex.gezginfest.ui.membership;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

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
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.ValidationUtils;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Locale;

import retrofit2.Response;

public class PasswordHelpActivity extends BaseActivity {

  @BindView(R.id.btnAccountRegistrationActivityCreateAccount) IfButton btnAccountRegistrationActivityCreateAccount;
  @BindView(R.id.etAccountRegistrationActivityEmail) TextInputEditText etAccountRegistrationActivityEmail;
  @BindView(R.id.etAccountRegistrationActivityPhone) TextInputEditText etAccountRegistrationActivityPhone;
  @BindView(R.id.etAccountRegistrationActivityPhoneCode) TextInputEditText etAccountRegistrationActivityPhoneCode;
  @BindView(R.id.ivAccountRegistrationActivityBack) ImageView ivAccountRegistrationActivityBack;

  @Override protected int getLayoutId() {
    return R.layout.activity_password_help;
  }

  @Override protected boolean isFullScreenActivity() {
    return false;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The phone watcher both formats and validates, so it has to detach itself while it rewrites
    // the text.
    etAccountRegistrationActivityPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      // Reformats the typed number and enables the button when phone or e-mail is valid
      @Override
      public void afterTextChanged(Editable editable) {
        // Removing this watcher before the setText below keeps the rewrite from calling
        // afterTextChanged again and looping; it is added back at the end of the method.
        etAccountRegistrationActivityPhone.removeTextChangedListener(this);
        String phone = editable.toString();
        // The code text is put in front of the number, e.g. "+90" and "5321234567" are parsed as
        // "+905321234567".
        String countryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
        System.out.println(phone);
        // An empty phone skips parsing, so only the e-mail can make the button valid.
        if (editable.length() > 0) {
          PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
          try {
            // The device's country is the region the parser falls back on when the combined text
            // has no leading plus.
            Phonenumber.PhoneNumber number = phoneUtil.parse(countryCode + phone,
                Locale.getDefault().getCountry());
            // Formats the number and strips the code, e.g. "+90 532 123 45 67" becomes " 532 123
            // 45 67". The separators are removed again before sending.
            phone = phoneUtil.format(number,
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).
                replace(countryCode, "");
            etAccountRegistrationActivityPhone.setText(phone);
            // setText moves the cursor, so it is put back at the end to let typing continue.
            etAccountRegistrationActivityPhone.setSelection(phone.length());
            if (phoneUtil.isValidNumber(number)
                || ValidationUtils.isValidEmail(etAccountRegistrationActivityEmail.getText())) {
              btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
            } else btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
          } catch (NumberParseException e) {
            // When parsing throws, the text stays as it was and the e-mail alone decides.
            System.err.println("NumberParseException was thrown: " + e.toString());
            if (ValidationUtils.isValidEmail(etAccountRegistrationActivityEmail.getText())) {
              btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
            } else btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
          }
        } else if (ValidationUtils.isValidEmail(etAccountRegistrationActivityEmail.getText())) {
          btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
        } else btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
        etAccountRegistrationActivityPhone.addTextChangedListener(this);
      }
    });

    // Unlike the phone watcher, this one parses even when the phone is empty; a parse that throws
    // or an invalid number leaves the e-mail to decide.
    etAccountRegistrationActivityEmail.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Re-checks the phone together with the e-mail but does not rewrite the phone text. A
        // phone that does not parse leaves the e-mail alone to decide.
        String phone = etAccountRegistrationActivityPhone.getText().toString();
        String countryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
          Phonenumber.PhoneNumber number = phoneUtil.parse(countryCode + phone,
              Locale.getDefault().getCountry());
          if (phoneUtil.isValidNumber(number)
              || ValidationUtils.isValidEmail(etAccountRegistrationActivityEmail.getText())) {
            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
          } else btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
        } catch (NumberParseException e) {
          System.err.println("NumberParseException was thrown: " + e.toString());
          if (ValidationUtils.isValidEmail(etAccountRegistrationActivityEmail.getText())) {
            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
          } else btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
        }
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // The code field is filled first, so that the phone's setText, which fires the phone watcher,
    // reformats the stored number with the stored code.
    etAccountRegistrationActivityPhoneCode.setText(UserDefault.getInstance().getCode());
    etAccountRegistrationActivityPhone.setText(UserDefault.getInstance().getPhone());
  }

  @Override protected void onBackPressedEmptyBackStack() {
    superOnBackPressed();
  }

  @OnClick(R.id.ivAccountRegistrationActivityBack)
  public void onIvAccountRegistrationActivityBackClicked() {
    // The back arrow takes the same path as the system back key.
    onBackPressedEmptyBackStack();
  }

  @OnClick(R.id.btnAccountRegistrationActivityCreateAccount)
  public void onBtnAccountRegistrationActivityCreateAccountClicked() {
    // Taps do nothing unless the button reports itself valid. PROGRESS marks the request as in
    // flight, and each callback below sets VALID again so the form can be sent once more.
    if (btnAccountRegistrationActivityCreateAccount.isValid()) {
      btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.PROGRESS);

      // Strips formatting separators, e.g. " 532 123 45 67" becomes "5321234567" and fullPhone
      // becomes "+905321234567".
      String phone = etAccountRegistrationActivityPhone.getText().toString().replaceAll("[^+0-9]", "");
      String countryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
      // When the phone is empty, fullPhone is just the code, e.g. "+90", and the e-mail carries
      // the request.
      String fullPhone = countryCode + phone;
      // The stripped number and code are saved; onResume reads them back to fill the form on the
      // next visit.
      UserDefault.getInstance().setPhone(phone, countryCode);
      // Surrounding spaces are trimmed from the e-mail before it is sent.
      String email = etAccountRegistrationActivityEmail.getText().toString().trim();

      // Both values go to the server, even if only one of them passed validation.
      ServiceBuilder.getEndpoints().passwordHelp(fullPhone, email).enqueue(new NetworkCallback<BaseResponse>() {
        @Override public void onSuccess(Response<BaseResponse> result) {
          runOnUiThread(new Runnable() {
            @Override public void run() {
              btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
            }
          });
          // The dialog is shown and then configured through its chained setters; pressing OK
          // leaves the screen through the same back path.
          ModalDialog modalDialog = new ModalDialog(PasswordHelpActivity.this);
          modalDialog.show();
          modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
              .setDescription(getResources().getString(R.string.password_help_sended))
              .setTitle(getResources().getString(R.string.success))
              .setYesButtonText(getResources().getString(R.string.modal_ok))
              .setClickListener(new ModalDialog.ClickListener() {
                @Override public void okeyClicked() {
                  onBackPressedEmptyBackStack();
                }
              });
        }

        // Every error response is reported as no user matching the phone or e-mail, whatever the
        // server's error says.
        @Override public void onError(BaseResponse error, Response<BaseResponse> response) {
          ModalDialog modalDialog = new ModalDialog(PasswordHelpActivity.this);
          modalDialog.show();
          modalDialog.setModalType(ModalDialog.ModalType.ERROR)
              .setDescription(getResources().getString(R.string.no_user_for_phone_or_email))
              .setTitle(getResources().getString(R.string.error))
              .setYesButtonText(getResources().getString(R.string.modal_ok))
              .setClickListener(new ModalDialog.ClickListener() {
                // OK does nothing more, so the user stays on the form to correct the input.
                @Override public void okeyClicked() {

                }
              });
          runOnUiThread(new Runnable() {
            @Override public void run() {
              btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
            }
          });
        }

        @Override public void onConnectionFail() {
          // This callback sets the button state directly rather than through runOnUiThread, then
          // shows a connection error alert.
          btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
          showAlert(getString(R.string.error), getString(R.string.internet_connection_error),
              getString(R.string.btn_ok), null);
        }

        @Override public void showLoading() {

        }

        @Override public void hideLoading() {

        }
      });
    }
  }
}
