/*
 * Gson wrapper for the auth endpoint: a success flag and the profile, which starts as an empty
 * Profile rather than null.
 */
package com.fenroto.hafeed.data.network.response;

import com.fenroto.hafeed.data.database.model.Profile;
import com.google.gson.annotations.SerializedName;

public final class AuthResponse {

    public final boolean isSuccess() {
        return this.success;
    }

    public final Profile getProfile() {
        return this.profile;
    }

    @SerializedName("success")
    private boolean success;
    @SerializedName("profile")
    private final Profile profile = new Profile();

}
