/*
 * Displays an event map image. onCreate takes the image location from the "mapUrl" intent extra
 * and has Glide load it into the ZoomageView. The close button and the back hook both leave
 * through superOnBackPressed.
 */
package com.almedex.gezginfest.ui.venue;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

public class EventMapActivity extends BaseActivity {

    @BindView(R.id.imageViewZoom) ZoomageView imageViewZoom;

    @Override protected int getLayoutId() { return R.layout.activity_event_map; }
    /**
     * Unlike the venue screens, this one does not ask for full screen.
     */
    @Override protected boolean isFullScreenActivity() { return false; }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String mapUrl = getIntent().getStringExtra("mapUrl");

        Glide.with( this).load(mapUrl).into(imageViewZoom);
    }

    @OnClick(R.id.closeButton) @Override protected void onBackPressedEmptyBackStack() { superOnBackPressed(); }
}
