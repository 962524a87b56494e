/*
 * Displays an HTML string passed in the starting intent under MORE_INFO_TAG, rendered into a
 * TextView, on a non-fullscreen screen built from the activity_more_info layout. The cancel icon
 * closes the screen through the same hook as back.
 */
package com.almedex.gezginfest.ui.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

public class MoreInfoActivity extends BaseActivity {

    /**
     * Intent extra key. Callers must put the HTML text under it before starting this activity.
     */
    public static final String MORE_INFO_TAG = "more_info";
    @BindView(R.id.tvMoreInfoText)
    TextView tvMoreInfoText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String infoText = getIntent().getStringExtra(MORE_INFO_TAG);
        // Html.fromHtml turns the markup into styled text spans before display.
        tvMoreInfoText.setText(Html.fromHtml(infoText));
    }

    /**
     * Serves both the cancel icon's tap and the base class's back hook, so both close the screen
     * alike.
     */
    @OnClick(R.id.ivMoreInfoCancel)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_info;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
