/*
 * Room row of the profile table and Gson model for the signed-in user, also carried inside
 * AuthResponse. name, email and token start with non-null values and their setters reject null,
 * while picture may stay null.
 */
package com.fenroto.hafeed.data.database.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "profile")
public final class Profile {
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    @SerializedName("email")
    private String email = "";
    @SerializedName("picture")
    private String picture;
    /**
     * Starting non-null means a freshly built Profile, such as the empty one ProfilePresenter
     * shows when signed out, never returns null from getToken.
     */
    @SerializedName("token")
    private String token = "0";
    @SerializedName("don't exist name")
    private int extra;

    public final int getExtra() {
        return this.extra;
    }

    public final void setExtra(int extra) {
        this.extra = extra;
    }

    public final void setName(String name) {
        // checkParameterIsNotNull throws on a null name, so the fault shows at the caller instead
        // of later when the name is read.
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setEmail(String email) {
        Intrinsics.checkParameterIsNotNull(email, "<set-?>");
        this.email = email;
    }

    public final String getName() {
        return this.name;
    }

    public final void setPicture(String picture) {
        this.picture = picture;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "<set-?>");
        this.token = token;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final String getToken() {
        return this.token;
    }

}
