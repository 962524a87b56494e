/*
 * Declares the backend HTTP endpoints as Retrofit methods, each returning a Call that sends
 * nothing until it is executed or enqueued. Paths are relative to the Retrofit base URL.
 * FormUrlEncoded methods send their Field values as a form body, Body parameters go through the
 * Retrofit converter, and Path and Query values are written into the URL. Authorization header
 * values are sent exactly as passed, so the caller's string must hold the full value, including
 * any scheme prefix.
 */
package com.almedex.gezginfest.network;

import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.Transactions;
import com.almedex.gezginfest.network.model.request.AddBasketRequest;
import com.almedex.gezginfest.network.model.request.AddCreditCardRequest;
import com.almedex.gezginfest.network.model.request.CheckUserRequest;
import com.almedex.gezginfest.network.model.request.CreateAccountRequest;
import com.almedex.gezginfest.network.model.request.CreateAccountWithFacebookRequest;
import com.almedex.gezginfest.network.model.request.LoginRequest;
import com.almedex.gezginfest.network.model.request.PaymentRequest;
import com.almedex.gezginfest.network.model.request.UserUpdateRequest;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.BarcodeResponse;
import com.almedex.gezginfest.network.model.response.BasketResponse;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.network.model.response.CheckUserResponse;
import com.almedex.gezginfest.network.model.response.ClientBranchListResponse;
import com.almedex.gezginfest.network.model.response.ClientResponse;
import com.almedex.gezginfest.network.model.response.ClientTokenResponse;
import com.almedex.gezginfest.network.model.response.CreateUserResponse;
import com.almedex.gezginfest.network.model.response.EventDetailResponse;
import com.almedex.gezginfest.network.model.response.EventListResponse;
import com.almedex.gezginfest.network.model.response.FavoritesResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.network.model.response.NotificationResponse;
import com.almedex.gezginfest.network.model.response.OrderResponse;
import com.almedex.gezginfest.network.model.response.PaymentResponse;
import com.almedex.gezginfest.network.model.response.VersionResponse;
import com.almedex.gezginfest.network.model.response.WalletDetailResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServiceInterface {

    @FormUrlEncoded
    @POST("clients/users/send-verification-code")
    Call<BaseResponse> sendVerificationSms(@Field("phone_number") String phoneNumber);

    @FormUrlEncoded
    @POST("clients/users/verify-code")
    Call<BaseResponse> verifyCode(@Field("code") String code);

    /**
     * Retrofit leaves out a form Field whose value is null, so either phone_number or email can be
     * omitted by passing null.
     */
    @FormUrlEncoded
    @POST("users/forgot")
    Call<BaseResponse> passwordHelp(@Field("phone_number") String phoneNumber, @Field("email") String email);

    /**
     * Sent as a converted CheckUserRequest body rather than as form fields.
     */
    @POST("users/check")
    Call<CheckUserResponse> checkUser(@Body CheckUserRequest request);

    /**
     * Shares the users/login path with loginWithAccessToken; this variant posts a form body with
     * phone_number and password.
     */
    @FormUrlEncoded
    @POST("users/login")
    Call<LoginResponse> loginWithPhoneNumberPassword(@Field("phone_number") String phoneNumber, @Field("password") String password);

    @FormUrlEncoded
    @POST("users/facebook/check-user")
    Call<LoginResponse> checkFacebookUser(@Field("fb_token") String facebookToken);

    /**
     * Same path as the phone login, but the request is a converted LoginRequest body instead of
     * form fields.
     */
    @POST("users/login")
    Call<LoginResponse> loginWithAccessToken(@Body LoginRequest loginRequest);

    @GET("balances")
    Call<BalanceResponse> getBalance(@Header("Authorization") String bearerToken);

    @GET("wallet")
    Call<List<EventModel>> getWallet(@Header("Authorization") String bearerToken);

    /**
     * The barcodeId argument fills the {id} segment, e.g. 15 gives wallet/15.
     */
    @GET("wallet/{id}")
    Call<WalletDetailResponse> getWalletDetail(@Header("Authorization") String bearerToken,
                                               @Path("id") int barcodeId);

    /**
     * Client and branch lookups carry no Authorization header, and the client id is a String here,
     * so an int id must be converted first.
     */
    @GET("clients/{client_id}")
    Call<ClientResponse> getClient(@Path("client_id") String id);

    @GET("clients/{client_id}/branches")
    Call<ClientBranchListResponse> getBranches(@Path("client_id") String id);

    @GET("clients/{client_id}/branches/{branch_id}")
    Call<BranchDetailResponse> getBranchDetail(@Path("client_id") String clientId,
                                               @Path("branch_id") int branchId);

    /**
     * The client segment is the literal 2 in these two paths rather than a parameter; type is
     * appended as a query, e.g. id 4 and type 1 give clients/2/branches/4/events?type=1.
     */
    @GET("clients/2/branches/{id}/events")
    Call<EventListResponse> getEventList(@Path(value = "id") int id,
                                         @Query(value = "type") int type);

    @GET("clients/2/branches/{id}/events/{event_id}")
    Call<EventDetailResponse> getEventDetail(@Header("Authorization") String token,
                                             @Path(value = "id") int id,
                                             @Path(value = "event_id") String event_id);

    @GET("favorites")
    Call<FavoritesResponse> getFavorites(@Header("Authorization") String bearerToken);

    @GET("clients/{client_id}/announcements")
    Call<List<NotificationResponse>> getNotifications(@Header("Authorization") String bearerToken, @Path("client_id") String clientId);

    /**
     * Adding a favourite is typed to return a list, while unfavoriteEvent returns a single
     * FavoritesResponse.
     */
    @FormUrlEncoded
    @POST("favorites")
    Call<List<FavoritesResponse>> favoriteEvent(@Header("Authorization") String bearerToken, @Field("client_event_id") int id);

    /**
     * Retrofit rejects form fields on a method declared without a body, so hasBody=true is what
     * lets client_event_id travel in the DELETE body.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "favorites", hasBody = true)
    Call<FavoritesResponse> unfavoriteEvent(@Header("Authorization") String bearerToken, @Field("client_event_id") int id);

    @POST("users")
    Call<CreateUserResponse> createAccount(@Body CreateAccountRequest request);

    @POST("users/facebook")
    Call<CreateUserResponse> createAccountWithFacebook(@Body CreateAccountWithFacebookRequest request);

    /**
     * Returns LoginResponse, the same model the login calls return.
     */
    @PUT("users/me")
    Call<LoginResponse> updateProfile(@Header("Authorization") String bearerToken,
                                      @Body UserUpdateRequest request);

    @GET("users/me")
    Call<LoginResponse> getProfile(@Header("Authorization") String bearerToken);

    @GET("basket")
    Call<BasketResponse> getBasket(@Header("Authorization") String bearerToken);

    @POST("cards")
    Call<BaseResponse> addCreditCard(@Header("Authorization") String bearerToken, @Body AddCreditCardRequest request);

    @POST("basket")
    Call<BasketResponse> addToBasket(@Header("Authorization") String bearerToken, @Body AddBasketRequest request);

    @GET("users/barcode")
    Call<BarcodeResponse> getBarcode(@Header("Authorization") String bearerToken);

    @GET("cards")
    Call<CardsResponse> getCards(@Header("Authorization") String bearerToken);

    @GET("payment/client_token")
    Call<ClientTokenResponse> getPaymentToken(@Header("Authorization") String bearerToken);

    /**
     * pay posts a form with a price string and a nonce to payment, whereas payment below posts a
     * converted PaymentRequest to payments; the two paths differ by one letter.
     */
    @FormUrlEncoded
    @POST("payment")
    Call<OrderResponse> pay(@Header("Authorization") String bearerToken,
                            @Field("client_branch_id") int clientBranchId,
                            @Field("total_price") String price,
                            @Field("nonce") String paymentNonce);

    @POST("payments")
    Call<PaymentResponse> payment(@Header("Authorization") String bearerToken,
                                  @Body PaymentRequest request);

    /**
     * userId fills {id} and page becomes a query parameter, e.g. 42 and 2 give
     * users/42/transactions?page=2.
     */
    @GET("users/{id}/transactions")
    Call<Transactions> getTransactions(@Header("Authorization") String bearerToken,
                                                  @Path("id") String userId,
                                                  @Query("page") int page);

    /**
     * Takes no parameters and sends no Authorization header.
     */
    @GET("version")
    Call<VersionResponse> getVersion();
}
