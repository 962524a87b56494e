/*
 * Shows the wallet screen: the current date, the account balance and a short list of recent
 * transactions. It also provides two rounded tiles that open the add-credit and barcode screens.
 * Balance and transactions are fetched with the stored token through Retrofit's enqueue, whose
 * callbacks on Android run on the main thread, so they update views directly. The transaction list
 * and its adapter are built in onViewCreated and refilled by the callbacks started in onResume.
 * onResume runs after onViewCreated, so both objects exist before any response arrives.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.network.model.Transactions;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends BaseFragment {

    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView9)
    TextView balanceTextView;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.recyclerView)
    RecyclerView transactionsRecyclerView;
    @BindView(R.id.textView15)
    TextView noTransaction;
    @BindView(R.id.constraintLayout4)
    ConstraintLayout constraintLayout4;
    @BindView(R.id.constraintLayout5)
    ConstraintLayout constraintLayout5;

    /**
     * Shares the transactions list with the adapter. The callback mutates that list in place and
     * then notifies the adapter, so both must keep the same instance.
     */
    TransactionsListAdapter transactionsAdapter;
    List<Transaction> transactions;

    /**
     * The arguments bundle is empty, but it is set so that getArguments returns a bundle rather
     * than null.
     */
    public static WalletFragment newInstance() {
        Bundle arguments = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Back always returns to the host activity's root instead of popping this screen.
     */
    @Override
    public void onBackPressed() {
        getBaseActivity().goToRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setOnBackPressedListener(this);
        }
    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void initViewProp() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The date is formatted with the day.month.year hour:minute pattern at view creation only,
        // so it is not refreshed on later resumes.
        String dateStr = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.dd_MM_yyyy__HH_mm.getPattern(), Calendar.getInstance());
        dateTextView.setText(dateStr);
        requestCreditData();
        // Builds the list and adapter before onResume starts requestTransactionsData, whose
        // callback writes into both.
        createTransactionsAdapter();
        setRoundedBackground(constraintLayout4, R.color.colorPrimaryDark);
        setRoundedBackground(constraintLayout5, R.color.black);
        textView8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Replaces the view's background with a solid shape of the given color resource and a 15 pixel
     * corner radius.
     */
    public void setRoundedBackground(View view, int colorId) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(15);
        shape.setColor(ContextCompat.getColor(getContext(), colorId));
        view.setBackground(shape);
    }

    /**
     * Outcomes: with no token nothing is sent. A 200 with an amount shows, for example, "12.5 TL".
     * A 200 without a body or amount leaves the label unchanged. Any other status shows "0.0 TL",
     * and a network failure changes nothing.
     */
    private void requestCreditData() {
        String token = UserDefault.getInstance().getToken();
        if (token == null) {
            return;
        }
        // The stored token is sent prefixed with "Bearer ".
        ServiceBuilder.getEndpoints().getBalance("Bearer " + token).enqueue(new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null && response.body().amount != null) {
                        balanceTextView.setText(response.body().amount + " TL");
                    }
                } else {
                    balanceTextView.setText(0.0 + " TL");
                }
            }

            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Without a stored token no request is made and the list keeps its previous content. Only a
     * 200 response that carries a list changes the label and the list.
     */
    private void requestTransactionsData() {
        String token = UserDefault.getInstance().getToken();
        String userId = UserDefault.getInstance().getUserId();
        if(userId== null){
            System.out.println("SetToken WalletFragment");
            UserDefault.getInstance().setToken(null);
        }
        if (token == null) {
            return;
        }
        ServiceBuilder.getEndpoints().getTransactions("Bearer " + token, userId, 1).enqueue(new Callback<Transactions>() {
            @Override
            public void onResponse(Call<Transactions> call, Response<Transactions> response) {
                // All three checks must pass before the body's list is read. Otherwise the label
                // and list keep their current state.
                if (response.code() == 200 && response.body() != null && response.body().transactions != null) {
                    if (response.body().transactions.size() == 0) {
                        noTransaction.setText(R.string.no_transaction);
                        noTransaction.setOnClickListener(null);
                    } else {
                        noTransaction.setText(R.string.all_transactions);
                        // The label becomes a link to the full transaction history only when at
                        // least one transaction exists.
                        noTransaction.setOnClickListener(view -> {
                            Intent intent = new Intent(getActivity(), AllTransactionsActivity.class);
                            startActivity(intent);
                        });
                        // Show at most the five most recent transactions
                        int size = response.body().transactions.size();
                        // Caps the count, so 12 returned items give indices 0 to 4, while 3 items
                        // stay 3.
                        if (size > 5) {
                            size = 5;
                        }
                        List<Transaction> headTransactions = response.body().transactions.subList(0, size);
                        // Refills the shared list instead of assigning a new one, because the
                        // adapter holds this exact instance.
                        transactions.clear();
                        transactions.addAll(headTransactions);
                        transactionsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<Transactions> call, Throwable t) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        requestCreditData();
        requestTransactionsData();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    /**
     * Each call creates a new list and adapter and adds another spacing decoration, so it is meant
     * to run once per view.
     */
    public void createTransactionsAdapter() {
        transactions = new ArrayList<>();
        RecyclerView.LayoutManager layout = new LinearLayoutManager(getBaseActivity());
        transactionsRecyclerView.setLayoutManager(layout);
        transactionsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        transactionsAdapter = new TransactionsListAdapter(transactions, getActivity());
        transactionsRecyclerView.setAdapter(transactionsAdapter);
    }

    @OnClick(R.id.constraintLayout4)
    public void openAddCreditCard() {
        startActivity(new Intent(getActivity(), AddCreditActivity.class));
    }

    @OnClick(R.id.constraintLayout5)
    public void openBarcodeScreen() {
        startActivity(new Intent(getActivity(), BarcodeViewActivity.class));
    }
}
