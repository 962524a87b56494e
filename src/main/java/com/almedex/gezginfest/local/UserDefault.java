/*
 * Keeps the session state (token, user id, phone with country code, selected branch, latest event
 * id) in a private SharedPreferences file, fetched lazily from App.getInstance(). The token, user
 * id and branch are also cached in static fields: getters read from preferences only while the
 * cache is null, and setters update both. Every field is static, so any instance sees the same
 * state. Writes use apply(), which updates the in-memory preferences at once and saves to disk
 * asynchronously.
 */
package com.almedex.gezginfest.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.network.model.BranchModel;

public final class UserDefault {
    private static String USER_DEFAULT = "user_default";
    private static final String TOKEN_TAG = "token";
    private static final String USERID_TAG = "user_id";
    private static final String PHONE_TAG = "phone";
    private static final String CODE_TAG = "code";
    private static final String BRANCH_TAG = "branch";
    private static final String EVENT_ID_TAG = "event_id";

    /**
     * Created on first getInstance call, with no locking.
     */
    private static UserDefault userDefault;
    private static SharedPreferences sharedPreferences;
    private static String token;
    private static String userId;
    private static BranchModel mBranchModel;

    private UserDefault(){}
    public static UserDefault getInstance(){
        // Lazy creation; two threads calling at once could each construct an instance, but they
        // share static state either way.
        if (userDefault == null){
            userDefault = new UserDefault();
        }
        return userDefault;
    }

    private SharedPreferences getSharedPref(){
        if (sharedPreferences == null){
            sharedPreferences = App.getInstance().getSharedPreferences(USER_DEFAULT, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public void setToken(String value){
        System.out.println("SetToken");
        SharedPreferences.Editor editor = getSharedPref().edit();
        // A null removes the key, so a later getToken returns null and isLoggedIn returns false.
        if (value != null){
            editor.putString(TOKEN_TAG, value);
        }else {
            editor.remove(TOKEN_TAG);
        }
        editor.apply();
        token = value;
    }

    public void setUserId(String id){
        SharedPreferences.Editor editor = getSharedPref().edit();
        if (id != null){
            editor.putString(USERID_TAG, id);
        }else {
            editor.remove(USERID_TAG);
        }
        editor.apply();
        UserDefault.userId = id;
    }

    /**
     * putString with null removes the key, so null arguments clear the stored phone or code.
     */
    public void setPhone(String phone, String code){
        SharedPreferences.Editor editor = getSharedPref().edit();
        editor.putString(PHONE_TAG, phone);
        editor.putString(CODE_TAG, code);
        editor.apply();
    }

    public String getPhone(){
        return getSharedPref().getString(PHONE_TAG, "");
    }

    public String getCode(){
        // Falls back to "+90" when no code has been saved.
        return getSharedPref().getString(CODE_TAG, "+90");
    }

    public boolean isLoggedIn(){
        return getToken() != null;
    }

    public String getToken(){
        // A null token is never cached, so while logged out every call reads preferences again.
        if (token == null){
            token = getSharedPref().getString(TOKEN_TAG, null);
        }
        return token;
    }

    public String getUserId(){
        if (userId == null){
            userId = getSharedPref().getString(USERID_TAG, null);
        }
        return userId;
    }

    /**
     * The cache is set before the write, so getSelectedBranch returns this object without parsing
     * the stored JSON.
     */
    public void setSelectedBranch(BranchModel branchModel){
        mBranchModel = branchModel;
        Gson gson = new Gson();
        String json = gson.toJson(mBranchModel);
        SharedPreferences.Editor editor = getSharedPref().edit();
        editor.putString(BRANCH_TAG, json);
        editor.apply();
    }

    public BranchModel getSelectedBranch(){
        if (mBranchModel == null){
            Gson gson = new Gson();
            String json = getSharedPref().getString(BRANCH_TAG, null);
            // With nothing stored, json is null and Gson returns null, so the cache stays empty
            // and the next call reads again.
            mBranchModel = gson.fromJson(json, BranchModel.class);
        }
        return mBranchModel;
    }

    public String getLatestEventId(){
        // Not cached; each call reads preferences.
        return getSharedPref().getString(EVENT_ID_TAG, null);
    }

    public void setLatestEventId(String id){
        SharedPreferences.Editor editor = getSharedPref().edit();
        editor.putString(EVENT_ID_TAG, id);
        editor.apply();
    }

}
