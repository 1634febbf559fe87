/*
 * Empty view interface that declares nothing, so implementing it needs no methods.
 */
package mtc.android.drill.view;

public interface AcknowledgementView {
}
