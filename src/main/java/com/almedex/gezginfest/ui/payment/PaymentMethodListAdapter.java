/*
 * Lists payment method rows, where each list entry is a type constant that also serves as the
 * row's view type. onCreateViewHolder inflates the layout for that constant. onBindViewHolder
 * shows a row's check mark only when its type equals selectedPaymentMethod. Tapping a row stores
 * its type, redraws every row so the check moves, and passes the type to the listener if one is
 * set.
 */
package com.almedex.gezginfest.ui.payment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The two constants are both the data values given to setData and the view types. Any other
     * value in the list makes onCreateViewHolder throw.
     */
    public static final int CREDIT_CARD_ITEM = 0;
    public static final int PAYPAL_ITEM = 1;

    private List<Integer> paymentMethods;
    /**
     * Optional listener; when it is null, taps still update the selection but notify no one.
     */
    private EventClickListener eventClickListener;

    /**
     * -1 means nothing is chosen, so no check mark shows.
     */
    int selectedPaymentMethod = -1;

    public PaymentMethodListAdapter(){
        paymentMethods = new ArrayList<>();
    }

    public void setEventClickListener(EventClickListener listener){
        eventClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which returns the list entry itself.
        switch (viewType){
            case CREDIT_CARD_ITEM:
                View creditCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_card_item, parent, false);
                return new CreditCardViewHolder(creditCardView);
            case PAYPAL_ITEM:
                View paypalPartialView = LayoutInflater.from(parent.getContext()).inflate(R.layout.paypal, parent, false);
                return new PaypalViewHolder(paypalPartialView);
            default:
                // An unknown type fails at once rather than showing an empty row.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof CreditCardViewHolder){
            // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
            // shift when the selection changes.
            if(selectedPaymentMethod==CREDIT_CARD_ITEM)
                ((CreditCardViewHolder)holder).checkView.setVisibility(View.VISIBLE);
            else
                ((CreditCardViewHolder)holder).checkView.setVisibility(View.INVISIBLE);

        } else if (holder instanceof PaypalViewHolder){
            if(selectedPaymentMethod==PAYPAL_ITEM)
                ((PaypalViewHolder)holder).checkView.setVisibility(View.VISIBLE);
            else
                ((PaypalViewHolder)holder).checkView.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. With duplicate entries, every row of the chosen type shows the check.
     */
    public void setData(List<Integer> data) {
        paymentMethods.clear();
        paymentMethods.addAll(data);
        notifyDataSetChanged();
    }

    private Integer getItemData(int position) {
        return paymentMethods.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The Integer is unboxed here, so a null entry throws NullPointerException.
        return getItemData(position);
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    /**
     * As an inner class, its onClick writes the adapter's selectedPaymentMethod directly.
     */
    public class CreditCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.checkView) View checkView;

        public CreditCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The selection is stored before notifyDataSetChanged, so the redraw already shows the
            // new check mark.
            selectedPaymentMethod = CREDIT_CARD_ITEM;
            // The whole list is redrawn so that the previously checked row of the other type hides
            // its mark.
            notifyDataSetChanged();
            if(eventClickListener!=null)
                eventClickListener.onEventClick(CREDIT_CARD_ITEM);
        }
    }

    public class PaypalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.checkView) View checkView;

        public PaypalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            selectedPaymentMethod = PAYPAL_ITEM;
            notifyDataSetChanged();
            if(eventClickListener!=null)
                eventClickListener.onEventClick(PAYPAL_ITEM);
        }
    }

    /**
     * Receives CREDIT_CARD_ITEM or PAYPAL_ITEM, matching the row that was tapped.
     */
    public interface EventClickListener {
        void onEventClick(int selectedMethod);
    }

}
