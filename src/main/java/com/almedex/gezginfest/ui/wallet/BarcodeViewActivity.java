/*
 * Shows the user's barcode as a QR code with its text in dash-separated groups, and on Android 6.0
 * or later raises screen brightness while open. When the app may write system settings, onCreate
 * saves the current brightness and mode into startBrightness and startBrightnessMode and forces
 * manual mode at full brightness; otherwise it opens the system screen for that permission.
 * onBackPressedEmptyBackStack writes the saved values back. The barcode request runs on every open
 * whatever the brightness outcome, and its reply fills the image and text and hides the progress
 * bar.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.response.BarcodeResponse;

import net.glxn.qrgen.android.QRCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BarcodeViewActivity extends BaseActivity {

    @BindView(R.id.barcodeImageView)
    ImageView qrCodeImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.barcodeText)
    TextView barcodeText;

    /**
     * Brightness and brightness mode read at open, written back on back. -1 means they were not
     * read (no write permission then, or the read failed), and then nothing is written back.
     */
    int startBrightness = -1;
    /**
     * Read with manual as the default when the setting is absent; meaningful only when
     * startBrightness is not -1.
     */
    int startBrightnessMode;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Settings.System.canWrite exists from API 23, so older versions skip all brightness
        // handling and keep the system brightness.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)){
                // Any exception, such as a missing brightness setting, is swallowed; if it comes
                // before startBrightness is assigned, that field stays -1 and back restores
                // nothing.
                try {
                    // Saved so the back handler can restore them.
                    startBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                    startBrightnessMode = Settings.System.getInt(getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

                    System.out.println("StartBrightness:" + startBrightness);

                    // Manual mode is set first, since in automatic mode the system keeps adjusting
                    // brightness; 255 written next is the top of SCREEN_BRIGHTNESS's 0-255 range.
                    Settings.System.putInt(getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

                    Settings.System.putInt(getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS,
                            255);



                    // Reads the level back and applies it to this window as a 0-1 fraction: 255 /
                    // 255 = 1.0, full brightness.
                    int brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                    //Set brightness
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    layoutParams.screenBrightness = brightness / (float) 255;
                    getWindow().setAttributes(layoutParams);

                }catch (Exception e){

                }
            }else {
                System.out.println("Cant write");
                // Without the permission nothing is saved, so startBrightness stays -1; the system
                // write-settings screen for this package opens on top, and the barcode request
                // below still runs.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }

        String token = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().getBarcode("Bearer " + token).enqueue(new Callback<BarcodeResponse>() {
            @Override
            public void onResponse(Call<BarcodeResponse> call, final Response<BarcodeResponse> response) {
                // error responses carry no barcode
                if (response.body() == null || response.body().barcode == null) {
                    return;
                }
                // runOnUiThread runs the block at once when already on the UI thread and posts it
                // otherwise, so the view updates run on the UI thread either way.
                BarcodeViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // QR bitmap of the raw barcode string, 400 by 400 pixels.
                        Bitmap barcodeBitmap = QRCode.from(response.body().barcode)
                                .withSize(400, 400)
                                .bitmap();
                        qrCodeImage.setImageBitmap(barcodeBitmap);
                        progressBar.setVisibility(View.INVISIBLE);

                        // Splits the barcode into groups of three joined by "-", the last group
                        // taking what remains: 12345678 becomes 123-456-78, and 123456 becomes
                        // 123-456. An empty barcode leaves the text empty.
                        String barcode = "";
                        String finalBarcode = response.body().barcode;
                        for (int i = 0; i < finalBarcode.length(); i= i+ 3) {
                            if (i == 0)
                                barcode +=finalBarcode.substring(i, Math.min(i + 3, finalBarcode.length()));
                            else {
                                barcode +="-";
                                barcode +=finalBarcode.substring(i, Math.min(i + 3, finalBarcode.length()));
                            }

                        }

                        barcodeText.setText(barcode);
                    }
                });

            }

            @Override
            public void onFailure(Call<BarcodeResponse> call, Throwable t) {
                // Hides the spinner so it does not keep spinning behind the alert.
                progressBar.setVisibility(View.INVISIBLE);
                showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.btn_ok), null);
            }
        });
    }

    @Override
    @OnClick(R.id.closeButton)
    protected void onBackPressedEmptyBackStack() {
        // superOnBackPressed runs first; the brightness restore below still runs afterwards in
        // this same call.
        superOnBackPressed();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
           if (Settings.System.canWrite(this)){
               try {
                   System.out.println("EndBrightness:" + startBrightness);
                   // Nothing was read at open, so there is nothing to write back.
                   if (startBrightness == -1) {
                       return;
                   }

                   Settings.System.putInt(getContentResolver(),
                           Settings.System.SCREEN_BRIGHTNESS_MODE,
                           startBrightnessMode);

                   Settings.System.putInt(getContentResolver(),
                           Settings.System.SCREEN_BRIGHTNESS,
                           startBrightness);



                   // The window override follows the restored level, e.g. a saved 128 gives 128 /
                   // 255 ≈ 0.50.
                   int brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                   //Set brightness
                   WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                   layoutParams.screenBrightness = brightness / (float) 255;
                   getWindow().setAttributes(layoutParams);

               }catch (Exception e){

               }
            }else {
               System.out.println("Cant write");
               // If the permission is missing at close, nothing is restored and the system
               // write-settings screen opens again.
               Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
               intent.setData(Uri.parse("package:" + this.getPackageName()));
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               startActivity(intent);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_barcode_view;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
