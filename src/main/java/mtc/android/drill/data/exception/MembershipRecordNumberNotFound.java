/*
 * Unchecked exception with no message or fields, told apart by its type alone.
 */
package mtc.android.drill.data.exception;

public class MembershipRecordNumberNotFound extends RuntimeException {

}
