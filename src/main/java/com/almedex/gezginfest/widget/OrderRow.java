package com.almedex.gezginfest.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.TicketPricesModel;
import com.almedex.gezginfest.network.model.response.BasketResponse;

/**
 * One line of an order summary: "count x ticket name" and the line's total with its currency,
 * over a divider that the last row hides.
 */
public class OrderRow extends LinearLayout {

    private TextView tvTitle;
    private TextView tvPrice;
    private View bottomLine;

    public OrderRow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_order_row, this);
        tvTitle = findViewById(R.id.tvOrderRowTitle);
        tvPrice = findViewById(R.id.tvOrderRowPrice);
        bottomLine = findViewById(R.id.vOrderRowBottomLine);
    }

    public void setData(BasketResponse.BasketTicket basketTicket) {
        TicketPricesModel ticketPrice = basketTicket.ticket;
        // Named as on the ticket picker: "Type (Group)" when the price has a group.
        String ticketName = ticketPrice.ticket.ticketType.name;
        if (ticketPrice.ticketPriceGroup != null && ticketPrice.ticketPriceGroup.name != null) {
            ticketName = ticketName + " (" + ticketPrice.ticketPriceGroup.name + ")";
        }
        tvTitle.setText(basketTicket.count + " x " + ticketName);
        tvPrice.setText(basketTicket.totalPrice + " " + ticketPrice.priceType.currencyCode);
    }

    /**
     * Hides the divider (it keeps its space), for the last row of a list.
     */
    public void setInvisibleBottomLine() {
        bottomLine.setVisibility(INVISIBLE);
    }
}
