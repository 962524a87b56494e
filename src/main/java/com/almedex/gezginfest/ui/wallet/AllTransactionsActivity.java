/*
 * Shows the user's transactions in a vertical list that loads further pages as it is scrolled.
 * onCreate wires the list, adapter and scroll listener, then asks for page 1; later page numbers
 * come from the scroll listener's onLoadMore. The adapter is given the same transactions list that
 * each successful page is appended to before notifyDataSetChanged.
 */
package com.almedex.gezginfest.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.network.model.Transactions;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTransactionsActivity extends BaseActivity {

    @BindView(R.id.transactionsRecyclerView)
    RecyclerView transactionsRecyclerView;


    /**
     * Created once in onCreate and handed to the adapter; requests only append to it and never
     * clear it.
     */
    private List<Transaction> transactions;
    private TransactionsListAdapter transactionsAdapter;

    private EndlessRecyclerViewScrollListener scrollListener;

    int page = 1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transactions = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        transactionsRecyclerView.setLayoutManager(linearLayoutManager);
        transactionsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        transactionsAdapter = new TransactionsListAdapter(transactions, this);
        transactionsRecyclerView.setAdapter(transactionsAdapter);

        // The page number used comes from the scroll listener, not from this activity's page
        // field.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                requestTransactions(page);
            }
        };

        transactionsRecyclerView.addOnScrollListener(scrollListener);

        // Page 1 is requested here; the scroll listener supplies later page numbers.
        requestTransactions(1);
    }

    @Override
    @OnClick(R.id.ivCreateProfileActivityBack)
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }


    private void requestTransactions(int page) {
        String token = UserDefault.getInstance().getToken();
        String userId = UserDefault.getInstance().getUserId();
        // When no user id is stored the saved token is cleared; the token already read into the
        // local variable is unaffected, so the check below still uses that value.
        if (userId == null) {
            System.out.println("SetToken WalletFragment");
            UserDefault.getInstance().setToken(null);
        }

        if (token != null) {
            ServiceBuilder.getEndpoints().getTransactions("Bearer " + token, userId, page).enqueue(new Callback<Transactions>() {
                @Override
                public void onResponse(Call<Transactions> call, Response<Transactions> response) {
                    // Non-200 replies and empty bodies are dropped without any message; only a
                    // failed call shows an alert. Rows are appended in the order replies arrive.
                    if (response.code() == 200 && response.body() != null && response.body().transactions != null) {
                        transactions.addAll(response.body().transactions);
                        transactionsAdapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onFailure(Call<Transactions> call, Throwable t) {
                    showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.btn_ok), null);
                }
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_transactions;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
