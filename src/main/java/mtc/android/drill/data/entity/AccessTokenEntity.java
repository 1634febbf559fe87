/*
 * Gson-mapped holder for a token response: the JSON keys access_token, refresh_token and
 * expires_in fill the camel-case fields.
 */
package mtc.android.drill.data.entity;

import com.google.gson.annotations.SerializedName;

public class AccessTokenEntity {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("expires_in")
    public int expiry;

    @Override
    public String toString() {
        return String.format("accessToken: %s refreshToken: %s expiry: %s", accessToken, refreshToken, expiry);
    }
}
