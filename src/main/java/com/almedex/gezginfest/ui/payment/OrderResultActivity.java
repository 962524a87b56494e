/*
 * Shows the result of a completed order. onCreate fills the event name and image from string
 * extras and the branch name from UserDefault's selected branch. It then builds one OrderRow per
 * ticket in the Serializable "basket" extra. The calendar button shows a success modal. The wallet
 * button returns to the dashboard with a wallet request code.
 */
package com.almedex.gezginfest.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.response.BasketResponse;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.widget.OrderRow;
import com.almedex.gezginfest.widget.TImageView;

import java.util.List;

public class OrderResultActivity extends BaseActivity {

    @BindView(R.id.orderRowsContainer)
    LinearLayout orderRowsContainer;
    @BindView(R.id.eventImageView)
    TImageView eventImageView;
    @BindView(R.id.eventTitleTextView)
    TextView eventTitleTextView;
    @BindView(R.id.eventName)
    TextView eventName;
    @BindView(R.id.branchName)
    TextView branchName;

    PaymentMethodListAdapter paymentMethodListAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_result;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventName.setText(getIntent().getStringExtra("eventName"));
        eventImageView.loadImage(getIntent().getStringExtra("eventImageUrl"));
        // UserDefault must already have a selected branch; a null branch throws on the name
        // lookup.
        branchName.setText(UserDefault.getInstance().getSelectedBranch().name);
        // The intent must carry extras with a BasketResponse under "basket"; otherwise getExtras()
        // or basketTickets fails with NullPointerException.
        BasketResponse basketResponse = (BasketResponse) getIntent().getExtras().getSerializable("basket");
        updateOrderRows(basketResponse.basketTickets);
    }


    /**
     * Rebuilds the list from scratch, so calling it again replaces the rows instead of appending
     * to them.
     */
    public void updateOrderRows(List<BasketResponse.BasketTicket> basketTicketList) {
        orderRowsContainer.removeAllViews();
        int counter = 0;
        for (BasketResponse.BasketTicket data : basketTicketList) {
            counter++;
            OrderRow orderRow = new OrderRow(this);
            orderRow.setData(data);
            orderRow.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT));
            // The counter marks the last row. With three tickets, only the third row has counter
            // equal to size and hides its bottom line. An empty list adds no rows.
            if (counter == basketTicketList.size())
                orderRow.setInvisibleBottomLine();
            orderRowsContainer.addView(orderRow);
        }
    }

    @OnClick(R.id.addToCalendarButton)
    public void addToCalendarButton() {
        ModalDialog modalDialog = new ModalDialog(this);
        modalDialog.show();
        modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                .setDescription(getResources().getString(R.string.event_added_to_calendar))
                .setTitle(getResources().getString(R.string.success))
                .setYesButtonText(getResources().getString(R.string.modal_ok));
    }

    @OnClick(R.id.goToWallet)
    public void goToWallet(){
        // Brings the dashboard below back to the front (onNewIntent), which hands the request code
        // on to its onActivityResult.
        startActivity(new Intent(this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("request_code", DashboardActivity.REQUEST_CODE_WALLET));
    }
}
