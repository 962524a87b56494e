/*
 * Loads one event of the selected branch in onCreate and, when it arrives, showEvent fills the
 * header, date line, type labels, venue, door time, description and one ticket picker per price.
 * The pickers report counts back through the TicketListener methods into ticketCounts, and
 * updateOrderTotal recomputes the order bar from that map after each change. eventModel and
 * isFavorite stay unset until the detail loads, so for a signed-in user the favourite and order
 * taps do nothing before then. Every network failure goes through showError, and only a failed
 * detail load also closes the screen.
 */
package com.almedex.gezginfest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.TicketPricesModel;
import com.almedex.gezginfest.network.model.request.AddBasketRequest;
import com.almedex.gezginfest.network.model.response.BasketResponse;
import com.almedex.gezginfest.network.model.response.EventDetailResponse;
import com.almedex.gezginfest.network.model.response.FavoritesResponse;
import com.almedex.gezginfest.ui.detail.MoreInfoActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.payment.PaymentMethodSelectionActivity;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.InfoView;
import com.almedex.gezginfest.widget.TImageView;
import com.almedex.gezginfest.widget.TicketPickerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * One event of the selected branch: its picture, date, venue, description and ticket prices. The
 * event id comes as a String in the "event_tag" extra. Signed-in users can mark it as a favourite
 * and put tickets in the basket, which leads on to the payment screen; guests are sent to sign in.
 */
public class EventDetailActivity extends BaseActivity implements TicketPickerView.TicketListener {

    /**
     * Key of the extra that carries the event id as a String; onCreate reads it and the detail
     * request sends it unchanged.
     */
    public static final String EVENT_TAG = "event_tag";
    /**
     * The image of the event used on this screen and handed on to the payment screen.
     */
    private static final String IMAGE_KEY = "detail_view";

    @BindView(R.id.ivEventBackground)
    TImageView ivEventBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.infoViewDetailActivity)
    InfoView infoViewDetailActivity;
    @BindView(R.id.tvEventDetailHeaderTitle)
    TextView tvEventDetailHeaderTitle;
    @BindView(R.id.tvEventDetailDateInfo)
    TextView tvEventDetailDateInfo;
    @BindView(R.id.tvEventDetailDoorsOpen)
    TextView tvEventDetailDoorsOpen;
    @BindView(R.id.tvEventDetailDescription)
    TextView tvEventDetailDescription;
    @BindView(R.id.tvEventDetailType)
    TextView tvEventDetailType;
    @BindView(R.id.tvEventDetailType2)
    TextView tvEventDetailType2;
    @BindView(R.id.flEventDetailYoutube)
    FrameLayout flEventDetailYoutube;
    @BindView(R.id.llTicketsContainer)
    LinearLayout llTicketsContainer;
    @BindView(R.id.eventTypeContainer)
    LinearLayout eventTypeContainer;
    @BindView(R.id.eventFavoriteButton)
    ImageView eventFavoriteButton;
    @BindView(R.id.tvEventDetailMoreBtn)
    TextView tvEventDetailMoreBtn;
    @BindView(R.id.openHourTitle)
    TextView openHourTitle;
    @BindView(R.id.ticketsTitle)
    TextView ticketsTitle;
    @BindView(R.id.orderTotal)
    TextView orderTotal;
    @BindView(R.id.orderDataContainer)
    ConstraintLayout orderDataContainer;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.orderContainer)
    ConstraintLayout orderContainer;
    @BindView(R.id.ticketSellNotActiveContainer)
    ConstraintLayout ticketSellNotActiveContainer;

    /**
     * Null when the extra is missing; it is still passed to the detail request as it is.
     */
    private String eventId;
    /**
     * Null until the detail request succeeds; favoriteAction and onViewClicked return early while
     * it is null.
     */
    private EventModel eventModel;
    /**
     * Taken from the detail response, then changed only when a favourite request succeeds.
     */
    private boolean isFavorite;
    /**
     * Picked count of each ticket price, in the order shown.
     */
    private final Map<TicketPricesModel, Integer> ticketCounts = new LinkedHashMap<>();
    /**
     * Blocks a second basket request while one is running.
     */
    private boolean ordering = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventId = getIntent().getStringExtra(EVENT_TAG);
        getEventDetail();
    }

    /**
     * Builds the Authorization value shared by every request on this screen; a token abc gives
     * "Bearer abc".
     */
    private String bearerToken() {
        String token = UserDefault.getInstance().getToken();
        // A guest sends no Authorization header at all.
        return token == null ? null : "Bearer " + token;
    }

    private void getEventDetail() {
        // The selected branch's id is read directly, so a branch must be selected before this
        // screen opens; a null branch throws here.
        int branchId = UserDefault.getInstance().getSelectedBranch().id;
        ServiceBuilder.getEndpoints().getEventDetail(bearerToken(), branchId, eventId).enqueue(new NetworkCallback<EventDetailResponse>() {
            @Override
            public void showLoading() {
                showFullScreenProgressDialog(true);
            }

            @Override
            public void hideLoading() {
                dismissFullScreenProgressDialog();
            }

            @Override
            public void onSuccess(Response<EventDetailResponse> response) {
                // showEvent reads the body's fields without a null check, so it relies on a body
                // on every success.
                showEvent(response.body());
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<EventDetailResponse> response) {
                // Without the event there is nothing to show, so OK closes the screen.
                showError(getResources().getString(R.string.error_occured), true);
            }

            @Override
            public void onConnectionFail() {
                // Treated like a server error: with no event loaded, OK closes the screen.
                showError(getResources().getString(R.string.internet_connection_error), true);
            }
        });
    }

    /**
     * Sets eventModel and isFavorite first, as the click handlers depend on them, then fills each
     * section and hides the ones whose data is missing; the tickets come last so the order bar
     * starts from zero counts.
     */
    private void showEvent(EventDetailResponse detail) {
        eventModel = detail.clientEvent;
        isFavorite = detail.isFavorite;
        updateFavoriteIcon();

        ivEventBackground.loadImage(eventModel.getImageUrl(IMAGE_KEY));
        // With no artist the title is empty; the payment extras use the same fallback.
        tvEventDetailHeaderTitle.setText(eventModel.artist != null ? eventModel.artist.name : "");

        // For example "5 Temmuz Cuma, 20:00 - 23:00", or "5 Temmuz Cuma, Tüm Gün".
        String day = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                DateUtil.DatePatternEnums.dd_MMMM_EEEE.getPattern(), eventModel.eventDate);
        // The all-day label wins over any hours; otherwise a close hour gives a range such as
        // "20:00 - 23:00", and without one only the start "20:00" shows.
        String hours;
        if (eventModel.isAllDay) {
            hours = getResources().getString(R.string.event_detail_all_day);
        } else if (eventModel.closeHour != null) {
            hours = eventModel.eventHour + " - " + eventModel.closeHour;
        } else {
            hours = eventModel.eventHour;
        }
        tvEventDetailDateInfo.setText(day + ", " + hours);

        showTypes();

        // The name sits two levels down; a missing venue, translation or name hides the whole row.
        String venueName = eventModel.venue != null && eventModel.venue.translation != null
                ? eventModel.venue.translation.name : null;
        if (venueName != null) {
            infoViewDetailActivity.setData(getResources().getString(R.string.event_detail_venue), venueName);
            infoViewDetailActivity.setVisibility(View.VISIBLE);
        } else {
            infoViewDetailActivity.setVisibility(View.GONE);
        }

        // The door title and time show or hide together, so the title never stands without its
        // time.
        int doorsVisibility = eventModel.doorOpenHour != null ? View.VISIBLE : View.GONE;
        openHourTitle.setVisibility(doorsVisibility);
        tvEventDetailDoorsOpen.setVisibility(doorsVisibility);
        tvEventDetailDoorsOpen.setText(eventModel.doorOpenHour);

        // The text and the more button share one visibility, so the button shows only when
        // onClickMoreInfo has a description to open.
        String description = getDescription();
        int descriptionVisibility = description != null ? View.VISIBLE : View.GONE;
        tvEventDetailDescription.setVisibility(descriptionVisibility);
        tvEventDetailMoreBtn.setVisibility(descriptionVisibility);
        if (description != null) {
            // Html.fromHtml renders tags in the description as styling instead of showing them as
            // text.
            tvEventDetailDescription.setText(Html.fromHtml(description));
        }

        showTickets(detail.ticketPrices);
    }

    /**
     * The first label is the kind of event (music, food, culture), the second the artist's genre.
     */
    private void showTypes() {
        String type = null;
        // Any type other than 1, 2 or 3 leaves type null, which hides the first label.
        if (eventModel.type == 1) {
            type = getResources().getString(R.string.event_type_music);
        } else if (eventModel.type == 2) {
            type = getResources().getString(R.string.event_type_food);
        } else if (eventModel.type == 3) {
            type = getResources().getString(R.string.event_type_culture);
        }
        String genre = eventModel.artist != null ? eventModel.artist.genre : null;

        tvEventDetailType.setText(type);
        tvEventDetailType.setVisibility(type != null ? View.VISIBLE : View.GONE);
        tvEventDetailType2.setText(genre);
        tvEventDetailType2.setVisibility(genre != null ? View.VISIBLE : View.GONE);
        // The row hides only when both labels are missing; either label alone keeps it visible.
        eventTypeContainer.setVisibility(type != null || genre != null ? View.VISIBLE : View.GONE);
    }

    private String getDescription() {
        // Null before the event loads or when it has no artist; showEvent and onClickMoreInfo both
        // use this to decide whether a description exists.
        return eventModel != null && eventModel.artist != null ? eventModel.artist.description : null;
    }

    /**
     * One picker per ticket price. An event with no prices is not on sale: the sale notice shows
     * instead of the tickets.
     */
    private void showTickets(List<TicketPricesModel> prices) {
        // Clearing both the views and the map keeps pickers and counts in step if prices are shown
        // again.
        llTicketsContainer.removeAllViews();
        ticketCounts.clear();

        // A null list and an empty one are treated alike.
        if (prices == null || prices.isEmpty()) {
            ticketsTitle.setVisibility(View.GONE);
            llTicketsContainer.setVisibility(View.GONE);
            ticketSellNotActiveContainer.setVisibility(View.VISIBLE);
        } else {
            ticketsTitle.setVisibility(View.VISIBLE);
            llTicketsContainer.setVisibility(View.VISIBLE);
            ticketSellNotActiveContainer.setVisibility(View.GONE);
            for (TicketPricesModel price : prices) {
                TicketPickerView pickerView = new TicketPickerView(this);
                pickerView.setData(price);
                pickerView.setTicketListener(this);
                llTicketsContainer.addView(pickerView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Every price starts at zero so the total and the basket request can walk the
                // whole map.
                ticketCounts.put(price, 0);
            }
        }
        // All counts are zero at this point, so this hides the order bar and sets a zero total.
        updateOrderTotal();
    }

    /**
     * Shows the sum of the picked tickets, for example "150 TL". The order bar shows only while at
     * least one ticket is picked.
     */
    private void updateOrderTotal() {
        double total = 0;
        int count = 0;
        String currencyCode = "";
        // For 2 tickets at 50 and 1 at 50.5 in TL, total is 150.5 and count 3, and the text reads
        // "150 TL" because the cast drops the fraction.
        for (Map.Entry<TicketPricesModel, Integer> entry : ticketCounts.entrySet()) {
            TicketPricesModel price = entry.getKey();
            total += price.price * entry.getValue();
            count += entry.getValue();
            // The code shown is that of the last price that has one; it stays empty if none has.
            if (price.priceType != null && price.priceType.currencyCode != null) {
                currencyCode = price.priceType.currencyCode;
            }
        }
        orderTotal.setText((long) total + " " + currencyCode);
        orderDataContainer.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlusClicked(TicketPricesModel ticketPricesModel, int count) {
        // The picker sends its new count, not a step, so the entry is replaced rather than added
        // to.
        ticketCounts.put(ticketPricesModel, count);
        updateOrderTotal();
    }

    @Override
    public void onMinusClicked(TicketPricesModel ticketPricesModel, int count) {
        // As with a plus click, the new count replaces the old one.
        ticketCounts.put(ticketPricesModel, count);
        updateOrderTotal();
    }

    @Override
    public void maxTicketCountError(int maxTicketCount) {
        // These dialogs only inform; their OK leaves the screen open.
        showError(getResources().getString(R.string.event_detail_max_ticket, maxTicketCount), false);
    }

    @Override
    public void lastAvailableTicketsError(int maxTicketCount) {
        showError(getResources().getString(R.string.event_detail_last_tickets, maxTicketCount), false);
    }

    /**
     * Opens the whole description; bound to both the description text and the "more" button.
     */
    @OnClick({R.id.tvEventDetailDescription, R.id.tvEventDetailMoreBtn})
    public void onClickMoreInfo() {
        String description = getDescription();
        // No description means no screen to open.
        if (description == null) {
            return;
        }
        Intent intent = new Intent(this, MoreInfoActivity.class);
        intent.putExtra(MoreInfoActivity.MORE_INFO_TAG, description);
        startActivity(intent);
    }

    /**
     * Adds the event to the favourites, or removes it when it is one already. The star follows the
     * server's answer.
     */
    @OnClick(R.id.eventFavoriteButton)
    public void favoriteAction() {
        // Guests go to the membership screen instead and nothing is sent.
        if (!UserDefault.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, MembershipDashboardActivity.class));
            return;
        }
        // A tap before the detail has loaded is ignored.
        if (eventModel == null) {
            return;
        }
        // The two endpoints return different body types, hence the generic FavoriteCallback; its
        // flag is the state to show once the server agrees.
        if (isFavorite) {
            ServiceBuilder.getEndpoints().unfavoriteEvent(bearerToken(), eventModel.id).enqueue(new FavoriteCallback<FavoritesResponse>(false));
        } else {
            ServiceBuilder.getEndpoints().favoriteEvent(bearerToken(), eventModel.id).enqueue(new FavoriteCallback<List<FavoritesResponse>>(true));
        }
    }

    private void updateFavoriteIcon() {
        // Uses the platform's star drawables, filled for a favourite and empty otherwise.
        eventFavoriteButton.setImageResource(isFavorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    /**
     * Shared by both favourite requests; it shows no loading state, and on failure the star keeps
     * its old state.
     */
    private class FavoriteCallback<T> extends NetworkCallback<T> {

        private final boolean favorite;

        FavoriteCallback(boolean favorite) {
            this.favorite = favorite;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onSuccess(Response<T> response) {
            // The star changes only here, after success, so it never shows a state the server
            // rejected.
            isFavorite = favorite;
            updateFavoriteIcon();
        }

        @Override
        public void onError(BaseResponse baseResponse, Response<T> response) {
            // Errors leave the screen open, unlike a failed detail load.
            showError(getResources().getString(R.string.error_occured), false);
        }

        @Override
        public void onConnectionFail() {
            showError(getResources().getString(R.string.internet_connection_error), false);
        }
    }

    /**
     * Puts the picked tickets in the basket, then opens the payment screen for it.
     */
    @OnClick(R.id.orderContainer)
    public void onViewClicked() {
        // Guests go to sign in before any basket request is built.
        if (!UserDefault.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, MembershipDashboardActivity.class));
            return;
        }
        // Ignored before the event loads and while a basket request is still running.
        if (eventModel == null || ordering) {
            return;
        }

        AddBasketRequest request = new AddBasketRequest();
        // Needs the selected branch, as the detail request does.
        request.clientBranchId = UserDefault.getInstance().getSelectedBranch().id;
        request.clientEventId = eventModel.id;
        for (Map.Entry<TicketPricesModel, Integer> entry : ticketCounts.entrySet()) {
            // Only prices with a picked count go in; counts of 2, 0 and 1 give a request with two
            // items.
            if (entry.getValue() > 0) {
                request.tickets.add(new AddBasketRequest.Item(entry.getKey().id, entry.getValue()));
            }
        }
        // With nothing picked no request is sent and ordering stays false.
        if (request.tickets.isEmpty()) {
            return;
        }

        // Set before enqueue and cleared only in hideLoading, so a second tap meanwhile returns at
        // the check above.
        ordering = true;
        ServiceBuilder.getEndpoints().addToBasket(bearerToken(), request).enqueue(new NetworkCallback<BasketResponse>() {
            @Override
            public void showLoading() {
                // INVISIBLE rather than GONE keeps the bar's space in the layout while the spinner
                // shows.
                orderContainer.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideLoading() {
                orderContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                // This is the only place the flag is cleared, so another order can start only
                // after hideLoading runs.
                ordering = false;
            }

            @Override
            public void onSuccess(Response<BasketResponse> response) {
                // The payment screen gets the event's name and the same image key as this screen.
                Intent intent = new Intent(EventDetailActivity.this, PaymentMethodSelectionActivity.class);
                intent.putExtra("eventName", eventModel.artist != null ? eventModel.artist.name : "");
                intent.putExtra("eventImageUrl", eventModel.getImageUrl(IMAGE_KEY));
                startActivity(intent);
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<BasketResponse> response) {
                // The server's own message is shown when it sends one, otherwise the general error
                // text.
                String message = baseResponse != null && baseResponse.message != null
                        ? baseResponse.message : getResources().getString(R.string.error_occured);
                showError(message, false);
            }

            @Override
            public void onConnectionFail() {
                showError(getResources().getString(R.string.internet_connection_error), false);
            }
        });
    }

    /**
     * Error dialog in the house style; with closeScreen its OK also leaves this screen.
     */
    private void showError(String message, boolean closeScreen) {
        // The modal is shown first and then filled; every error here uses the error type, title
        // and OK text.
        ModalDialog modal = new ModalDialog(this);
        modal.show();
        modal.setModalType(ModalDialog.ModalType.ERROR)
                .setDescription(message)
                .setTitle(getResources().getString(R.string.error))
                .setYesButtonText(getResources().getString(R.string.modal_ok));
        if (closeScreen) {
            // Only a failed detail load passes true, so only then does OK leave the screen.
            modal.setClickListener(() -> onBackPressedEmptyBackStack());
        }
    }

    /**
     * The back icon calls this same override, so icon and back both leave through
     * superOnBackPressed.
     */
    @OnClick(R.id.ivEventDetailBack)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }
}
