/*
 * Top-up screen: the user picks an amount and one of their saved cards, then pays. The card list
 * comes from the server, and a local "add" entry is appended that opens AddCreditCardActivity.
 * onResume reloads the balance and the cards, so a card added on that screen shows up on return. A
 * successful payment either opens an HTML verification page or confirms at once. Balance reads are
 * compared with the last known amount, and a change closes the screen. The paying flag and the
 * progress views bracket each payment request.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.request.PaymentRequest;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.CardModel;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.network.model.response.PaymentResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;
import com.almedex.gezginfest.util.RecyclerItemClickListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCreditActivity extends BaseActivity {

    @BindView(R.id.carcIcon)
    ImageView carcIcon;
    @BindView(R.id.addCreditTextView)
    TextView addCreditTextView;
    @BindView(R.id.priceTier1)
    Button priceTier1;
    @BindView(R.id.priceTier2)
    Button priceTier2;
    @BindView(R.id.priceTier3)
    Button priceTier3;
    @BindView(R.id.priceTierOther)
    Button priceTierOther;
    @BindView(R.id.creditCardsList)
    RecyclerView creditCardsList;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.currentCredit)
    TextView currentCredit;
    @BindView(R.id.latestDate)
    TextView latestDate;

    /**
     * The adapter holds selectedPos, which the item click listener reads and writes.
     */
    CardItemsListAdapter adapter;
    /**
     * The same list instance is given to the adapter, so changing it and then notifying updates
     * the rows. After each answered card request, the last entry is the add entry.
     */
    List<CardModel> creditCards;

    /**
     * Starts at 15, the amount of the first tier.
     */
    int selectedPrice = 15;
    /**
     * Null until a real card is tapped; makePayment refuses to pay while it is null.
     */
    CardModel selectedCard;
    @BindView(R.id.openScanner)
    ConstraintLayout openScanner;

    /**
     * Set while a payment request is in flight and cleared in both callbacks, so repeated taps
     * send one request.
     */
    boolean paying = false;

    /**
     * The last balance read. Zero means there is no baseline yet, so no close-on-change check is
     * made.
     */
    private float currentAmount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        creditCards = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        creditCardsList.setLayoutManager(layoutManager);
        // Cards scroll horizontally, with a spacing of 16 set by EqualSpacingItemDecoration.
        creditCardsList.addItemDecoration(new EqualSpacingItemDecoration(16, EqualSpacingItemDecoration.HORIZONTAL));
        adapter = new CardItemsListAdapter(creditCards, this);
        creditCardsList.setAdapter(adapter);

        creditCardsList.addOnItemTouchListener(
                new RecyclerItemClickListener(this, creditCardsList, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Old and new positions are both notified so the previous highlight is
                        // cleared. Tapping the add entry leaves the highlight and selectedCard on
                        // the earlier card.
                        if (!creditCards.get(position).isAddCard) {
                            adapter.notifyItemChanged(adapter.selectedPos);
                            adapter.selectedPos = position;
                            adapter.notifyItemChanged(adapter.selectedPos);
                            selectedCard = creditCards.get(position);
                        } else {
                            Intent intent = new Intent(AddCreditActivity.this, AddCreditCardActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );
        requestCreditCards();
    }

    void requestCreditCards() {

        String token = UserDefault.getInstance().getToken();
        // The stored token is sent as a Bearer authorization header.
        ServiceBuilder.getEndpoints().getCards("Bearer " + token).enqueue(new Callback<CardsResponse>() {
            @Override
            public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {

                // Only code 200 fills the list from the body. Any other code leaves just the add
                // entry, so a card can still be added. onFailure leaves the list as it was.
                if (response.code() == 200) {

                    creditCards.clear();
                    creditCards.addAll(response.body().cards);

                    // The add entry is a blank CardModel flagged isAddCard. It goes last, after
                    // the real cards.
                    CardModel addCard = new CardModel();
                    addCard.isAddCard = true;
                    creditCards.add(addCard);

                    adapter.notifyDataSetChanged();

                } else {

                    creditCards.clear();

                    CardModel addCard = new CardModel();
                    addCard.isAddCard = true;
                    creditCards.add(addCard);

                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onFailure(Call<CardsResponse> call, Throwable t) {

            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();

        Calendar cal = Calendar.getInstance();
        // Shows the device's current time at each resume, not a time from the server.
        latestDate.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.dd_MM_yyyy__HH_mm.getPattern(), cal));
        requestCreditData();
        requestCreditCards();

    }


    private void requestCreditData() {
        String token = UserDefault.getInstance().getToken();

        ServiceBuilder.getEndpoints().getBalance("Bearer " + token).enqueue(new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {

                // error responses carry no body
                if (response.body() == null) {
                    return;
                }

                // amount arrives as a string and is shown with " TL" appended.
                currentCredit.setText(response.body().amount + " TL");

                // Example: the first read gives "40" while currentAmount is 0, so there is no
                // check and 40 is stored. A later read of "55" differs from 40, so the screen
                // closes. If the balance really is 0, it is stored as 0, and the next read cannot
                // close the screen.
                if (currentAmount != 0) {
                    if (currentAmount != Float.parseFloat(response.body().amount)) {
                        superOnBackPressed();
                    }
                }

                // A non-numeric amount makes parseFloat throw NumberFormatException; the text has
                // already been set above.
                currentAmount = Float.parseFloat(response.body().amount);
            }

            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {

            }
        });
    }


    @Override
    protected void onBackPressedEmptyBackStack() {
        // Both system back with no fragments and the on-screen back button end here.
        superOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_credit;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @OnClick(R.id.backButton)
    public void onViewClicked() {
        onBackPressedEmptyBackStack();
    }


    @OnClick({R.id.priceTier1, R.id.priceTier2, R.id.priceTier3, R.id.priceTierOther})
    public void onViewClicked(View view) {


        // Each tier sets the amount, updates the pay label and highlights exactly one of the four
        // buttons.
        switch (view.getId()) {
            case R.id.priceTier1:
                selectedPrice = 15;
                addCreditTextView.setText("Yükleme Yap - " + selectedPrice + " TL");
                priceTierOther.setBackgroundResource(R.drawable.product_button_background);
                priceTier1.setBackgroundResource(R.drawable.button_background_selected);
                priceTier2.setBackgroundResource(R.drawable.product_button_background);
                priceTier3.setBackgroundResource(R.drawable.product_button_background);
                break;
            case R.id.priceTier2:
                selectedPrice = 25;
                addCreditTextView.setText("Yükleme Yap - " + selectedPrice + " TL");
                priceTierOther.setBackgroundResource(R.drawable.product_button_background);

                priceTier1.setBackgroundResource(R.drawable.product_button_background);
                priceTier2.setBackgroundResource(R.drawable.button_background_selected);
                priceTier3.setBackgroundResource(R.drawable.product_button_background);
                break;
            case R.id.priceTier3:
                selectedPrice = 50;
                addCreditTextView.setText("Yükleme Yap - " + selectedPrice + " TL");
                priceTierOther.setBackgroundResource(R.drawable.product_button_background);

                priceTier1.setBackgroundResource(R.drawable.product_button_background);
                priceTier2.setBackgroundResource(R.drawable.product_button_background);
                priceTier3.setBackgroundResource(R.drawable.button_background_selected);
                break;
            case R.id.priceTierOther:

                // The custom amount changes nothing until okeyClicked fires; until then the
                // earlier amount and highlight stay.
                CreditInputDialog dialog = new CreditInputDialog(this);
                dialog.show();
                dialog.focus();
                dialog.setClickListener(new CreditInputDialog.ClickListener() {
                    @Override
                    public void okeyClicked(String priceString) {


                        // Text that is not an integer makes parseInt throw NumberFormatException
                        // before anything is updated.
                        selectedPrice = Integer.parseInt(priceString);
                        addCreditTextView.setText("Yükleme Yap - " + selectedPrice + " TL");

                        priceTierOther.setBackgroundResource(R.drawable.button_background_selected);
                        priceTier1.setBackgroundResource(R.drawable.product_button_background);
                        priceTier2.setBackgroundResource(R.drawable.product_button_background);
                        priceTier3.setBackgroundResource(R.drawable.product_button_background);
                        // Only the Other button shows the custom amount; the three tier buttons
                        // keep their labels.
                        priceTierOther.setText(selectedPrice + " TL");

                    }
                });


                break;
        }

    }


    @OnClick(R.id.addCreditButton)
    public void makePayment() {

        // Checked before paying is set, so this error dialog never leaves the flag stuck on true.
        if (selectedCard == null) {
            ModalDialog dialog = new ModalDialog(this);
            dialog.show();
            dialog
                    .setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription("Lütfen bir kredi kartı seçiniz ya da ekleyiniz")
                    .setTitle("Hata")
                    .setYesButtonText("Tamam");

            return;
        }


        if (paying) {
            return;
        } else {
            paying = true;
        }

        // The progress bar takes the place of the icon and label until a callback puts them back.
        carcIcon.setVisibility(View.INVISIBLE);
        addCreditTextView.setVisibility(View.INVISIBLE);
        progressBar2.setVisibility(View.VISIBLE);


        PaymentRequest request = new PaymentRequest();
        // The amount is the current selection, for example 25 after priceTier2 was tapped, and the
        // card is named by its token.
        request.amount = selectedPrice;
        request.card_token = selectedCard.token;
        String token = UserDefault.getInstance().getToken();


        ServiceBuilder.getEndpoints().payment("Bearer " + token, request).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {

                // Prints the status code to standard output for each answer.
                System.out.println("response code:" + response.code());
                if (response.code() == 200) {
                    // A non-null html field means the payment needs a further verification page.
                    // That page arrives Base64-encoded and is decoded to UTF-8 text.
                    if (response.body().html != null) {
                        byte[] data = Base64.decode(response.body().html, Base64.DEFAULT);
                        String html = "";
                        try {
                            // Every Java platform supports UTF-8, so in practice the catch is not
                            // reached; if it were, the verification page would not open.
                            html = new String(data, "UTF-8");

                            Intent intent = new Intent(AddCreditActivity.this, PaymentVerifyActivity.class);
                            intent.putExtra(PaymentVerifyActivity.HTML_DATA_TAG, html);
                            // After the verification screen, onResume reads the balance again, and
                            // a changed amount closes this screen through the check in
                            // requestCreditData.
                            startActivity(intent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ModalDialog dialog = new ModalDialog(AddCreditActivity.this);
                        dialog.show();
                        dialog
                                .setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(response.body().message)
                                .setTitle("Başarılı")
                                .setYesButtonText("Tamam")
                                .setClickListener(new ModalDialog.ClickListener() {
                                    @Override
                                    public void okeyClicked() {
                                        // Confirming the success dialog closes the top-up screen.
                                        finish();
                                    }

                                });

                        // Refreshes the shown balance. Zero turns off the close-on-change check for
                        // this read, so the screen stays until the user confirms the dialog.
                        currentAmount = 0;
                        requestCreditData();
                    }
                } else {
                    // Any status other than 200 shows the same error text, and the body is not
                    // read.
                    ModalDialog dialog = new ModalDialog(AddCreditActivity.this);
                    dialog.show();
                    dialog
                            .setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription("Ödeme sırasında bir hata oluştu.Lütfen kasa ile iletişime geçin")
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");
                }

                // Runs after every branch above, the verification path included, so the button and
                // the flag are reset for the next attempt.
                carcIcon.setVisibility(View.VISIBLE);
                addCreditTextView.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.INVISIBLE);
                paying = false;
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // Covers a network failure or a response that could not be read, shown as the
                // connection error string.
                ModalDialog dialog = new ModalDialog(AddCreditActivity.this);
                dialog.show();
                dialog
                        .setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getString(R.string.internet_connection_error))
                        .setTitle("Hata")
                        .setYesButtonText("Tamam");
                carcIcon.setVisibility(View.VISIBLE);
                addCreditTextView.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.INVISIBLE);
                paying = false;
            }
        });
    }
}
