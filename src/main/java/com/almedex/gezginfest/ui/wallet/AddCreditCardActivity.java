/*
 * Collects a card number, expiry date and holder name, then sends them to the add-credit-card
 * endpoint. Two masked-input listeners set up in onCreate record whether each mask is full, keep
 * the extracted value and move focus onward; addCreditCard relies on those flags and values for
 * the number and date. The save button shows a progress state while the request runs, and a dialog
 * reports the outcome, with OK on the success dialog finishing the activity.
 */
package com.almedex.gezginfest.ui.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.AddCreditCardRequest;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.widget.IfButton;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCreditCardActivity extends BaseActivity {


    @BindView(R.id.cvvEditText)
    EditText cvvEditText;


    @BindView(R.id.creditCardEditText)
    EditText creditCardEditText;
    @BindView(R.id.nameSurnameEditText)
    EditText nameSurnameEditText;
    @BindView(R.id.dateEditText)
    EditText dateEditText;


    @BindView(R.id.saveCreditCardButtonInner)
    IfButton saveCreditCardButtonInner;



    /**
     * Filled only by the mask listeners, and only when their mask is full; the completion flags
     * say whether these stored values still match what is typed.
     */
    String creditCardNumber;
    String date;
    boolean creditCardCompleted;
    boolean dateCompleted;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The card mask takes sixteen digits in four groups; extractedValue is the digits without
        // the spaces, e.g. typing 4111 1111 1111 1111 gives 4111111111111111.
        MaskedTextChangedListener creditCardListener = new MaskedTextChangedListener(
                "[0000] [0000] [0000] [0000]",
                creditCardEditText,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, @NonNull final String extractedValue) {
                        // Set on every change: deleting a digit turns the flag false while
                        // creditCardNumber keeps its last full value, so the flag, not the value,
                        // decides whether saving is allowed.
                        creditCardCompleted =maskFilled;
                        if (creditCardCompleted){
                            creditCardNumber = extractedValue;
                            dateEditText.requestFocus();
                        }

                    }
                }
        );

        creditCardEditText.addTextChangedListener(creditCardListener);

        // Two digits, a slash, two digits; addCreditCard takes the first two characters as the
        // month and the last two as the year.
        MaskedTextChangedListener dateListener = new MaskedTextChangedListener(
                "[00]/[00]",
                dateEditText,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, @NonNull final String extractedValue) {
                        dateCompleted =maskFilled;
                        if (dateCompleted){
                            date = extractedValue;
                            cvvEditText.requestFocus();
                        }
                    }
                }
        );

        dateEditText.addTextChangedListener(dateListener);

        saveCreditCardButtonInner.setColor(Color.WHITE);
    }

    @Override
    @OnClick(R.id.backButton)
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    /**
     * Bound to saveCreditCardButtonInner by AddCreditCardActivity_ViewBinding. Validation needs
     * both masks full and a non-empty name; a name of only spaces passes, because only the empty
     * string is rejected.
     */
    @OnClick(R.id.saveCreditCardButtonInner)
    public void addCreditCard(){

        String nameSurname = nameSurnameEditText.getText().toString();

        if (!dateCompleted || !creditCardCompleted || nameSurname.equals("")){
            ModalDialog modal = new ModalDialog(this);
            modal.show();
            modal.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription("Lütfen tüm alanları eksiksiz doldurunuz")
                    .setTitle("Hata")
                    .setYesButtonText("Tamam");
            return;
        }

        // Progress state is set only after validation passes. Both response branches and a failure
        // set it back to VALID.
        saveCreditCardButtonInner.setButtonState(IfButton.ButtonState.PROGRESS);

        String token = UserDefault.getInstance().getToken();
        AddCreditCardRequest addCreditCardRequest = new AddCreditCardRequest();
        // The alias appends " Kartı" to the typed name; the holder name set below is the same
        // text.
        addCreditCardRequest.card_alias = nameSurnameEditText.getText().toString() + " Kartı";

        addCreditCardRequest.card_number = creditCardNumber;
        // With date holding 1227 (or 12/27), the month becomes 12 and the year "20" + "27" = 2027;
        // taking the last two characters gives the right year whether or not the slash is kept in
        // the extracted value.
        addCreditCardRequest.card_expire_month = date.substring(0,2);
        addCreditCardRequest.card_expire_year = "20" + date.substring(date.length()-2,date.length());

        addCreditCardRequest.card_holdername = nameSurnameEditText.getText().toString();
        addCreditCardRequest.terms=1;


        // The stored token is sent as a Bearer authorization header.
        ServiceBuilder.getEndpoints().addCreditCard("Bearer " + token,addCreditCardRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Only status 200 counts as success; any other code, other 2xx codes included,
                // shows the generic error dialog.
                if (response.code() == 200){
                    ModalDialog modal = new ModalDialog(AddCreditCardActivity.this);
                    modal.show();
                    modal.setModalType(ModalDialog.ModalType.POSITIVE)
                            .setDescription("Kredi kartınız başarıyla eklenmiştir")
                            .setTitle("Başarılı")
                            .setYesButtonText("Tamam")
                            .setClickListener(new ModalDialog.ClickListener() {
                                @Override
                                public void okeyClicked() {
                                    // OK on the success dialog finishes the activity.
                                    finish();
                                }
                            });
                    saveCreditCardButtonInner.setButtonState(IfButton.ButtonState.VALID);
                }else {

                    ModalDialog modal = new ModalDialog(AddCreditCardActivity.this);
                    modal.show();
                    modal.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription("Kredi kartı eklenirken bir hata oluştu.Lütfen bilgilerinizi kontrol edin")
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");
                    saveCreditCardButtonInner.setButtonState(IfButton.ButtonState.VALID);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Reached when no response arrives, e.g. no network; shows the connection error
                // string.
                ModalDialog modal = new ModalDialog(AddCreditCardActivity.this);
                modal.show();
                modal.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getString(R.string.internet_connection_error))
                        .setTitle("Hata")
                        .setYesButtonText("Tamam");
                saveCreditCardButtonInner.setButtonState(IfButton.ButtonState.VALID);
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_credit_card;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
