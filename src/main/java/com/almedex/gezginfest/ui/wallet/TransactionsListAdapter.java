package com.almedex.gezginfest.ui.wallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.almedex.gezginfest.databinding.ItemTransactionBinding;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.util.DateUtil;

import java.util.List;

/**
 * Rows of the wallet's transactions: date, merchant and amount. It shows the caller's own list,
 * so the caller changes that list and notifies this adapter.
 */
public class TransactionsListAdapter extends RecyclerView.Adapter<TransactionsListAdapter.TransactionViewHolder> {

    private final List<Transaction> transactions;
    private final Context context;

    public TransactionsListAdapter(List<Transaction> transactions, Context context) {
        this.transactions = transactions;
        this.context = context;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTransactionBinding binding = ItemTransactionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new TransactionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        Transaction transaction = transactions.get(position);
        ItemTransactionBinding binding = holder.binding;

        // created_at comes as "yyyy-MM-dd kk:mm:ss" and is shown as "dd.MM.yyyy HH:mm"; a value
        // in another form is shown as it came.
        String date = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd_kk_mm_ss.getPattern(),
                DateUtil.DatePatternEnums.dd_MM_yyyy__HH_mm.getPattern(), transaction.date);
        binding.dateTextView.setText(date.isEmpty() ? transaction.date : date);

        // The merchant's name, or the transaction's own name when it has no merchant.
        if (transaction.merchant != null && transaction.merchant.name != null) {
            binding.companyNameTextView.setText(transaction.merchant.name);
        } else {
            binding.companyNameTextView.setText(transaction.name);
        }
        binding.priceTextView.setText(transaction.totalAmount + " TL");
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    static class TransactionViewHolder extends RecyclerView.ViewHolder {

        final ItemTransactionBinding binding;

        TransactionViewHolder(ItemTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
