/*
 * A row for choosing how many of one ticket price to buy. setData fills the labels and computes a
 * cap; the plus and minus handlers change a count, clamp it, switch between active and inactive
 * layouts and report each change to a TicketListener. The count, cap and model are state shared by
 * setData and the handlers. setData and setTicketListener must both run before the first click,
 * since the handlers use the model and the listener without null checks.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.TicketPricesModel;
import com.almedex.gezginfest.util.DateUtil;

import java.util.Calendar;

public class TicketPickerView extends ConstraintLayout {

    @BindView(R.id.tvTicketPickerActivatedTitle)
    TextView  tvTicketPickerActivatedTitle;
    @BindView(R.id.tvTicketPickerCount)
    TextView  tvTicketPickerCount;
    @BindView(R.id.ivTicketPickerMinus)
    ImageView ivTicketPickerMinus;
    @BindView(R.id.ivTicketPickerPlus)
    ImageView ivTicketPickerPlus;
    @BindView(R.id.tvTicketTitleInactive)
    TextView tvTicketTitleInactive;
    @BindView(R.id.tvTicketReleaseDate)
    TextView tvTicketReleaseDate;
    @BindView(R.id.tvTicketPickerPrice)
    TextView tvTicketPickerPrice;
    /**
     * Kept in 0..maxTicketCount by the handlers; setData does not reset it.
     */
    private int                  ticketCount = 0;
    private int                  maxTicketPerUser;
    /**
     * The lower of the per-user limit and the stock, set by setData.
     */
    int                          maxTicketCount;
    private TicketPricesModel    mTicketPricesModel;
    private TicketListener       ticketListener;
    @BindString(R.string.released_on) String       strReleasedOn;

    public TicketPickerView(Context context) {
        super(context);
        init();
    }

    public TicketPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void setTicketListener(TicketListener ticketListener) {
        this.ticketListener = ticketListener;
    }

    private void init() {
        View view = inflate(getContext(), R.layout.widget_ticket_picker_view, this);
        ButterKnife.bind(view);
    }

    public void setData(TicketPricesModel ticket) {
        int tempMaxTicketPerUser = ticket.maxAvailablePerUser;
        int maxCount = ticket.maxAvailableStock;
        // Example: per-user 4 with stock 2 gives a cap of 2; per-user 4 with stock 10 gives 4.
        if (maxCount < tempMaxTicketPerUser) {
            maxTicketCount = maxCount;
        } else {
            maxTicketCount = tempMaxTicketPerUser;
        }
        maxTicketPerUser = tempMaxTicketPerUser;
        mTicketPricesModel = ticket;
        String ticketName = "";
        // The price group name is appended in parentheses only when present.
        if (mTicketPricesModel.ticketPriceGroup.name != null)
            ticketName = mTicketPricesModel.ticket.ticketType.name + " (" + mTicketPricesModel.ticketPriceGroup.name + ") ";
        else
            ticketName = mTicketPricesModel.ticket.ticketType.name;
        String ticketReleaseDate="";
        // The branch rests on DateUtil.isBeforeDay comparing the start time with now. On false the
        // short start date is shown after the prefix; otherwise the sale-over text is set but the
        // view is hidden.
        if(!DateUtil.isBeforeDay(DateUtil.stringToCalendar(DateUtil.DatePatternEnums.generalDateFormat.getPattern(),mTicketPricesModel.ticket.startTime),Calendar.getInstance())) {
            ticketReleaseDate = strReleasedOn+" "+DateUtil.getFormattedDate(DateUtil.DatePatternEnums.generalDateFormat.getPattern(), DateUtil.DatePatternEnums.dd_MMM.getPattern(), mTicketPricesModel.ticket.startTime);
        }
        else {
            ticketReleaseDate = getContext().getResources().getString(R.string.sale_is_over);
            tvTicketReleaseDate.setVisibility(GONE);
        }
        tvTicketReleaseDate.setText(ticketReleaseDate);
        tvTicketPickerActivatedTitle.setText(ticketName);
        tvTicketTitleInactive.setText(ticketName);
        // The cast drops any fractional part of the price before the currency code is added.
        String ticketPrice = (long) mTicketPricesModel.price + " " + mTicketPricesModel.priceType.currencyCode;
        tvTicketPickerPrice.setText(ticketPrice);
    }

    @OnClick(R.id.ivTicketPickerPlus)
    public void onIvTicketPickerPlusClicked() {
        ticketCount += 1;
        // With a cap of 2 and a count of 2, a click makes 3, which is clamped back to 2. When the
        // cap equals the per-user limit, including when stock equals it, maxTicketCountError
        // fires; otherwise lastAvailableTicketsError gets the clamped count. onPlusClicked still
        // fires with the unchanged count.
        if (ticketCount > maxTicketCount) {
            ticketCount = maxTicketCount;
            if (maxTicketCount == maxTicketPerUser) {
                ticketListener.maxTicketCountError(maxTicketCount);
            } else {
                ticketListener.lastAvailableTicketsError(ticketCount);
            }
        }
        updateView();
        ticketListener.onPlusClicked(mTicketPricesModel, ticketCount);
    }

    /**
     * A count above zero shows the title, count and minus; zero shows the inactive title. It
     * rechecks the start date, so the release date returns only where setData would show it.
     */
    private void updateView() {
        if (ticketCount > 0) {
            tvTicketPickerActivatedTitle.setVisibility(VISIBLE);
            tvTicketPickerCount.setVisibility(VISIBLE);
            ivTicketPickerMinus.setVisibility(VISIBLE);
            tvTicketReleaseDate.setVisibility(GONE);
            tvTicketTitleInactive.setVisibility(GONE);
        } else {
            tvTicketPickerActivatedTitle.setVisibility(GONE);
            tvTicketPickerCount.setVisibility(GONE);
            ivTicketPickerMinus.setVisibility(GONE);
            if(!DateUtil.isBeforeDay(DateUtil.stringToCalendar(DateUtil.DatePatternEnums.generalDateFormat.getPattern(),mTicketPricesModel.ticket.startTime),Calendar.getInstance())) {
                tvTicketReleaseDate.setVisibility(VISIBLE);
            }else
                tvTicketReleaseDate.setVisibility(GONE);
            tvTicketTitleInactive.setVisibility(VISIBLE);
        }
        tvTicketPickerCount.setText(String.valueOf(ticketCount));
    }

    @OnClick(R.id.ivTicketPickerMinus)
    public void onIvTicketPickerMinusClicked() {
        // The count never drops below zero, yet the listener still hears a click at zero, and here
        // before the view refreshes.
        if (ticketCount > 0) {
            ticketCount -= 1;
        }
        ticketListener.onMinusClicked(mTicketPricesModel, ticketCount);
        updateView();
    }

    /**
     * Count arguments are values after clamping.
     */
    public interface TicketListener {
        void onPlusClicked(TicketPricesModel ticketPricesModel, int count);

        void onMinusClicked(TicketPricesModel ticketPricesModel, int count);

        void maxTicketCountError(int maxTicketCount);

        void lastAvailableTicketsError(int maxTicketCount);
    }
}
