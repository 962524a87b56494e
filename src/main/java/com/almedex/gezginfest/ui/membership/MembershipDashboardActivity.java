/*
 * Shows the membership entry screen: the client's logo over a looping background video, with
 * buttons for Facebook sign-up, e-mail/phone sign-up and login. A Facebook login starts at the
 * button and comes back as an activity result. onActivityResult forwards it to the callback
 * manager made in onCreate, which calls handleFacebookAccessToken. That method asks the backend
 * about the token: a known user gets the returned token and id saved and the homepage opened,
 * while an error response sends the user to registration carrying the Facebook token. E-mail/phone
 * sign-up opens the same registration screen with a null token.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.widget.MutedVideoView;

import java.util.Arrays;

import retrofit2.Response;

public class MembershipDashboardActivity extends BaseActivity {

  /**
   * Created in setFacebookLoginSetting during onCreate; onActivityResult dereferences it, so it
   * has to exist before any result comes back.
   */
  private CallbackManager callbackManager;

  @BindView(R.id.coverImageView) ImageView coverImageView;
  @BindView(R.id.ivMembershipDashboardActivityLogo) ImageView ivMembershipDashboardActivityLogo;
  @BindView(R.id.vvMembershipDashboardActivity) MutedVideoView vvMembershipDashboardActivity;

  private static final int RC_SIGN_IN = 9001;

  @Override protected int getLayoutId() {
    return R.layout.activity_membership_dashboard;
  }

  @Override protected boolean isFullScreenActivity() {
    return true;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    coverImageView.setVisibility(View.VISIBLE);

    // Glide loads the logo asynchronously from the URL in the current client settings into the
    // logo view.
    Glide.with(this)
        .load(ClientSettings.getInstance().getClient().logoUrl)
        .into(ivMembershipDashboardActivityLogo);

    // Registers the Facebook callback before the user can tap a button, so a login started here
    // has a callback to deliver its result to.
    setFacebookLoginSetting();
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, so the video is set up and started again each time the screen comes
    // back into view.
    playBackgroundVideo();
  }

  @Override protected void onBackPressedEmptyBackStack() {
    superOnBackPressed();
  }

  @OnClick(R.id.ibMembershipDashboardActivitySignUpFacebookBtn)
  public void onIbMembershipDashboardActivitySignUpFacebookBtnClicked() {
    // Starts the Facebook login with e-mail and public profile read permissions; the outcome
    // arrives later through onActivityResult and the callback registered in
    // setFacebookLoginSetting.
    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
  }

  @OnClick(R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn)
  public void onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked() {
    openAccountRegistration(null);
  }

  @OnClick(R.id.tvMembershipDashboardActivityLoginBtn)
  public void onTvMembershipDashboardActivityLoginBtnClicked() {
    Intent intent = new Intent(MembershipDashboardActivity.this, LoginActivity.class);
    startActivity(intent);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is handed to the Facebook SDK, which picks out its own login result and calls
    // the matching method of the callback registered below.
    this.callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  private void setFacebookLoginSetting() {
    callbackManager = CallbackManager.Factory.create();
    LoginManager.getInstance().registerCallback(callbackManager,
        new FacebookCallback<LoginResult>() {
          // Only a successful login goes on; cancel and error leave the user on the dashboard with
          // no message.
          @Override public void onSuccess(LoginResult loginResult) {
            handleFacebookAccessToken(loginResult.getAccessToken());
          }

          @Override public void onCancel() {

          }

          @Override public void onError(FacebookException e) {

          }
        });
  }

  /**
   * Shows a full-screen progress dialog, then asks the backend whether this Facebook token belongs
   * to a known user; hideLoading dismisses the dialog again.
   */
  private void handleFacebookAccessToken(AccessToken token) {
    showFullScreenProgressDialog(false);

    ServiceBuilder.getEndpoints().checkFacebookUser(token.getToken()).enqueue(new NetworkCallback<LoginResponse>() {
      @Override public void onSuccess(Response<LoginResponse> result) {
        // The session token and the user id, turned into a string, are saved before the homepage
        // opens, so the next screen finds them stored.
        UserDefault.getInstance().setToken(result.body().token);
        UserDefault.getInstance().setUserId(result.body().user.id + "");

        Intent intent = new Intent(MembershipDashboardActivity.this, CafeHomepageActivity.class);
        startActivity(intent);
      }

      // Unknown Facebook user: continue with registration using the token
      @Override public void onError(BaseResponse error, Response<LoginResponse> response) {
        openAccountRegistration(token.getToken());
      }

      // A network failure shows an alert and leaves the user on the dashboard to try again.
      @Override public void onConnectionFail() {
        showAlert(getString(R.string.error), getString(R.string.internet_connection_error),
            getString(R.string.btn_ok), null);
      }

      @Override public void showLoading() {

      }

      @Override public void hideLoading() {
        dismissFullScreenProgressDialog();
      }
    });
  }

  /**
   * fbToken is null on the e-mail/phone path.
   */
  private void openAccountRegistration(String fbToken) {
    // Wraps the possibly null Facebook token in a registration data object and passes it to
    // AccountRegistrationActivity as an intent extra.
    MemberRegistrationData memberRegistrationData = new MemberRegistrationData();
    memberRegistrationData.fbToken = fbToken;

    Intent intent = new Intent(this, AccountRegistrationActivity.class);
    intent.putExtra(AccountRegistrationActivity.MEMBER_REGISTRATION_DATA, memberRegistrationData);
    startActivity(intent);
  }

  private void playBackgroundVideo() {
    // Builds an android.resource URI from the package name and the raw resource id, so the video
    // plays from the app's own resources.
    Uri video = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.background_video);
    vvMembershipDashboardActivity.setVideoURI(video);
    vvMembershipDashboardActivity.start();
    // Looping is switched on once the player is prepared, so the background video starts over when
    // it ends.
    vvMembershipDashboardActivity.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
    vvMembershipDashboardActivity.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener.
        return true;
      }
    });
  }
}
