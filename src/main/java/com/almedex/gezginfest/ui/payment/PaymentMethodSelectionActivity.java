/*
 * Runs a checkout screen. It loads the signed-in user's basket into order rows and a total, shows
 * a two-item payment-method grid, and counts down ten minutes before a session-expired dialog
 * appears. Tapping the order container fetches a client token, opens the Braintree drop-in UI with
 * it, and gets the result back in onActivityResult under REQUEST_CODE. On a positive result the
 * nonce, the selected branch id and totalPrice go to the pay endpoint. Success opens the order
 * result screen. Errors show a modal whose OK leaves the screen, and the timer is cancelled on
 * success and in onDestroy.
 */
package com.almedex.gezginfest.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.BasketResponse;
import com.almedex.gezginfest.network.model.response.ClientTokenResponse;
import com.almedex.gezginfest.network.model.response.OrderResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.widget.OrderRow;
import com.almedex.gezginfest.widget.TImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Registers itself as the adapter's click listener, and ButterKnife fills the annotated view
 * fields through the generated binding class.
 */
public class PaymentMethodSelectionActivity extends BaseActivity implements PaymentMethodListAdapter.EventClickListener {

    @BindView(R.id.orderRowsContainer)
    LinearLayout orderRowsContainer;
    @BindView(R.id.paymentSelectionRecyclerView)
    RecyclerView paymentSelectionRecyclerView;
    @BindView(R.id.eventImageView)
    TImageView eventImageView;
    @BindView(R.id.eventTitleTextView)
    TextView eventTitleTextView;
    @BindView(R.id.eventName)
    TextView eventName;
    @BindView(R.id.branchName)
    TextView branchName;
    @BindView(R.id.orderTotal)
    TextView orderTotal;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    PaymentMethodListAdapter paymentMethodListAdapter;
    /**
     * Tags the drop-in launch so onActivityResult can tell its result apart from any other
     * activity result.
     */
    public static final int REQUEST_CODE = 10;
    /**
     * Set by the basket callback and later sent, as a string, to the pay call. As an int field it
     * stays 0 until the basket response arrives.
     */
    int totalPrice;
    /**
     * Read from the launching intent and kept with eventImageUrl, so both can be forwarded to the
     * order result screen after payment.
     */
    String eventNameString;
    String eventImageUrl;
    @BindView(R.id.orderContainer)
    ConstraintLayout orderContainer;
    @BindView(R.id.timerTextView)
    TextView timerTextView;

    /**
     * Seconds left, as shown by the timer. The value 600 matches the timer's 600000 ms length, and
     * each tick lowers it by one.
     */
    int totalTime = 600;
    /**
     * Held as a field so it can be cancelled both after a successful payment and in onDestroy.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_method_selection;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventNameString = getIntent().getStringExtra("eventName");
        eventImageUrl = getIntent().getStringExtra("eventImageUrl");
        eventName.setText(getIntent().getStringExtra("eventName"));
        eventImageView.loadImage(getIntent().getStringExtra("eventImageUrl"));
        // The id of this same selected branch is sent with the payment request.
        branchName.setText(UserDefault.getInstance().getSelectedBranch().name);
        String token = UserDefault.getInstance().getToken();
        // The basket loads asynchronously. The views it fills keep their layout defaults until the
        // response arrives. On an error the order container is hidden, so no total of 0 can be paid,
        // and the error dialog's OK leaves the screen.
        ServiceBuilder.getEndpoints().getBasket("Bearer " + token).enqueue(new NetworkCallback<BasketResponse>() {
            @Override
            public void onSuccess(Response<BasketResponse> basketResponseResponse) {
                updateOrderRows(basketResponseResponse.body().basketTickets);
                totalPrice = basketResponseResponse.body().totalPrice;
                // Prefixes the first ticket's currency code directly to the integer total with no
                // separator, so a code "EUR" and a total of 150 display as "EUR150".
                orderTotal.setText(basketResponseResponse.body().basketTickets.get(0).ticket.priceType.currencyCode +totalPrice);
            }

            @Override
            public void onError(BaseResponse errorResponse, Response<BasketResponse> response) {
                orderContainer.setVisibility(View.INVISIBLE);
                ModalDialog modal = new ModalDialog(PaymentMethodSelectionActivity.this);
                modal.show();
                modal.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.error_occured))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok))
                        .setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {
                                onBackPressedEmptyBackStack();
                            }
                        });
            }

            // The basket load shows no progress indicator of its own.
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {
                // A connection failure takes the same path as a server error: the order container
                // is hidden and the error dialog is shown.
                onError(null, null);
            }
        });

        // The grid holds the two payment methods.
        ArrayList<Integer> data = new ArrayList<>();
        data.add(PaymentMethodListAdapter.CREDIT_CARD_ITEM);
        data.add(PaymentMethodListAdapter.PAYPAL_ITEM);

        paymentMethodListAdapter=new PaymentMethodListAdapter();
        paymentMethodListAdapter.setData(data);
        paymentMethodListAdapter.setEventClickListener(this);
        // Uses two columns so the two payment methods sit side by side. The decoration is given
        // the same column count and a 5 dp gap converted to pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        paymentSelectionRecyclerView.setLayoutManager(gridLayoutManager);
        paymentSelectionRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(5), false));
        paymentSelectionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        paymentSelectionRecyclerView.setAdapter(paymentMethodListAdapter);

        // Runs 600000 ms in 1000 ms ticks. The label comes from totalTime, not from
        // millisUntilFinished. With totalTime at 125, mins = 125 % 3600 / 60 = 2 and secs = 125 %
        // 60 = 5, which shows "02:05".
        countDownTimer = new CountDownTimer(600000, 1000) {
            public void onTick(long millisUntilFinished) {
                int mins = totalTime % 3600 / 60;
                int secs = totalTime % 60;
                String time = String.format("%02d:%02d", mins, secs);
                String str = getResources().getString(R.string.time_to_complete_order,time);
                timerTextView.setText(str);
                totalTime--;
            }

            // When the countdown ends, an expiry dialog appears, and its OK leaves the screen.
            public void onFinish() {
                ModalDialog modal = new ModalDialog(PaymentMethodSelectionActivity.this);
                modal.show();
                modal.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.session_expired))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok))
                         .setClickListener(new ModalDialog.ClickListener() {
                             @Override
                             public void okeyClicked() {
                                 onBackPressedEmptyBackStack();
                             }
                         });
            }
        }.start();
    }

    /**
     * Pads values up to 9 with a leading zero, so 7 gives "07" and 12 gives "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Scales dp by the display density and rounds to whole pixels, so 5 dp at a density of 2.0
     * gives 10 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Clears the old rows first, so a repeated call replaces the rows instead of appending. index
     * counts from 1, so only the row where index equals the list size hides its bottom line: with
     * 3 tickets, that is the third row.
     */
    public void updateOrderRows(List<BasketResponse.BasketTicket> basketTicketList){
        orderRowsContainer.removeAllViews();
        int index=0;
        for (BasketResponse.BasketTicket basketTicket : basketTicketList){
            index++;
            OrderRow orderRow=new OrderRow(this);
            orderRow.setData(basketTicket);
            // Each row matches the container's width and wraps its own height.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            orderRow.setLayoutParams(layoutParams);
            if (index==basketTicketList.size()){
                orderRow.setInvisibleBottomLine();
            }
            orderRowsContainer.addView(orderRow);
        }
    }

    /**
     * The binding class routes taps on the order container here through a debouncing listener.
     */
    @OnClick(R.id.orderContainer)
    public void onViewClicked() {
        startPaypalPayment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the drop-in result from the extra under the library's result key. Its
                // nonce is what gets sent to the server.
                DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                // send the payment method nonce to the server
                String token = UserDefault.getInstance().getToken();
                // Builds the total as the decimal string of totalPrice, so 150 is sent as "150".
                ServiceBuilder.getEndpoints().pay("Bearer " + token,UserDefault.getInstance().getSelectedBranch().id,""+totalPrice,result.getPaymentMethodNonce().getNonce()).enqueue(new NetworkCallback<OrderResponse>() {
                    @Override
                    public void showLoading() {
                        // Hides the order container and shows the progress bar until onSuccess or
                        // onError calls stopLoading.
                        startLoading();
                    }

                    @Override
                    public void onSuccess(Response<OrderResponse> response) {
                        // Passes the event name and image kept from onCreate, plus the order's
                        // basket from the response as a serializable extra.
                        Intent intent = new Intent(PaymentMethodSelectionActivity.this, OrderResultActivity.class);
                        intent.putExtra("eventName",eventNameString);
                        intent.putExtra("eventImageUrl",eventImageUrl);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("basket",response.body().order.basket);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        stopLoading();
                        // The order is paid, so the session can no longer expire.
                        countDownTimer.cancel();
                    }

                    @Override
                    public void onError(BaseResponse errorResponse, Response<OrderResponse> response) {
                        ModalDialog modal = new ModalDialog(PaymentMethodSelectionActivity.this);
                        modal.show();
                        modal.setModalType(ModalDialog.ModalType.ERROR)
                                .setDescription(getResources().getString(R.string.error_occured))
                                .setTitle(getResources().getString(R.string.error))
                                .setYesButtonText(getResources().getString(R.string.modal_ok))
                                .setClickListener(new ModalDialog.ClickListener() {
                                    @Override
                                    public void okeyClicked() {
                                        onBackPressedEmptyBackStack();
                                    }
                                });
                        stopLoading();
                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onConnectionFail() {
                        // A connection failure reuses the error handler, so the dialog appears and
                        // loading stops.
                        onError(null, null);
                    }
                });
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // the user canceled
            } else {
                // an exception may be available in the error extra
                Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                // A result code that is neither OK nor CANCELED shows the generic error dialog,
                // whose OK leaves the screen.
                ModalDialog modal = new ModalDialog(this);
                modal.show();
                modal.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.error_occured))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok))
                        .setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {
                                onBackPressedEmptyBackStack();
                            }
                        });
                // Brings the order container back and hides the progress bar.
                stopLoading();
            }
        }
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        // Every error or expiry dialog's OK ends up here, and this method delegates straight to
        // superOnBackPressed.
        superOnBackPressed();
    }


    /**
     * First step of a payment. Only a successful token response goes on to openPaypalPayment, and
     * the other callbacks here have empty bodies.
     */
    public void startPaypalPayment(){
        String token = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().getPaymentToken("Bearer " + token).enqueue(new NetworkCallback<ClientTokenResponse>() {
            @Override
            public void onSuccess(Response<ClientTokenResponse> clientTokenResponseResponse) {
                openPaypalPayment(clientTokenResponseResponse.body().token);
            }

            @Override
            public void onError(BaseResponse errorResponse, Response<ClientTokenResponse> response) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {

            }
        });
    }

    @Override
    public void onEventClick(int selectedMethod) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed, so onFinish does not try to show its
        // dialog afterwards.
        countDownTimer.cancel();
    }

    public void openPaypalPayment(String clientToken){
        // Builds the drop-in request from the server-issued client token and launches it for a
        // result, which returns under REQUEST_CODE.
        DropInRequest dropInRequest = new DropInRequest()
                .clientToken(clientToken);
        startActivityForResult(dropInRequest.getIntent(this), REQUEST_CODE);
    }

    /**
     * Pairs with stopLoading: the order container and the progress bar are always shown in turn,
     * never together.
     */
    void startLoading(){
        orderContainer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    void stopLoading(){
        orderContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
