/*
 * User contract: clear the logged user, request user data with a code, and read user info.
 */
package mtc.android.drill.domain.repository;

import mtc.android.drill.domain.UserInfo;

import rx.Observable;

public interface UserRepository {
    Observable clearLoggedUser();

    Observable requestUserData(String code);

    Observable<UserInfo> getUserInfo();
}
