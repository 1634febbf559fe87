/*
 * Data holder wrapping a user's email, mrn and name in a nested User.
 */
package mtc.android.drill.data.entity;

public class UserInfoEntity {

    public User user;

    public class User {
        public String emailAddress;
        public String mrn;
        public String name;
    }
}
