package com.almedex.gezginfest.ui.wallet;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.almedex.gezginfest.databinding.ItemAddCreditCardBinding;
import com.almedex.gezginfest.databinding.ItemCreditCardBinding;
import com.almedex.gezginfest.network.model.response.CardModel;

import java.util.List;

/**
 * Saved cards in a horizontal list, followed by the "add card" entry: a CardModel with isAddCard
 * set, which AddCreditActivity always puts last. The card at selectedPos shows its selection
 * mark. The list is the caller's own; the caller moves selectedPos and notifies both rows.
 */
public class CardItemsListAdapter extends RecyclerView.Adapter<CardItemsListAdapter.CardViewHolder> {

    private static final int CARD_ITEM = 0;
    private static final int ADD_CARD_ITEM = 1;

    /**
     * Position of the selected row; -1 while nothing is selected.
     */
    public int selectedPos = RecyclerView.NO_POSITION;

    private final List<CardModel> cards;
    private final Context context;

    public CardItemsListAdapter(List<CardModel> cards, Context context) {
        this.cards = cards;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return cards.get(position).isAddCard ? ADD_CARD_ITEM : CARD_ITEM;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == ADD_CARD_ITEM) {
            return new CardViewHolder(ItemAddCreditCardBinding.inflate(inflater, parent, false));
        }
        return new CardViewHolder(ItemCreditCardBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        if (holder.binding instanceof ItemCreditCardBinding) {
            CardModel card = cards.get(position);
            ItemCreditCardBinding binding = (ItemCreditCardBinding) holder.binding;
            binding.setCardName(card.name);
            binding.setCardNumber(card.card_number);
            binding.setVisible(position == selectedPos);
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {

        final ViewDataBinding binding;

        CardViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
