/*
 * Callback that receives five strings together in a single onResult call.
 */
package app.ui;

public interface StringQuintCallback{

    void onResult(String userName, String balance, String location, String avatarUrl, String referalCodeString);

}
