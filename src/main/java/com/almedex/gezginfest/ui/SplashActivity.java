/*
 * Shows the splash layout while it fetches the client record for the fixed client id, stores it in
 * the ClientSettings singleton and then opens CafeHomepageActivity.
 */
package com.almedex.gezginfest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.ClientResponse;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The request runs asynchronously; only onSuccess leaves this screen, and the other
        // callbacks do nothing.
        ServiceBuilder.getEndpoints().getClient(Constants.ClientId).enqueue(new NetworkCallback<ClientResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<ClientResponse> response) {
                // The client is stored before the next screen starts, since screens such as
                // CafeVenueFragment read it from ClientSettings; finish() then takes the splash
                // off the back stack so Back does not return to it.
                ClientSettings.getInstance().setClient(response.body().client);
                Intent intent = new Intent(SplashActivity.this, CafeHomepageActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<ClientResponse> response) {

            }

            @Override
            public void onConnectionFail() {

            }
        });

    }
}
