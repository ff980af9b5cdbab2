/*
 * Moves focus to the text input; the name screen posts it with a 300 ms delay.
 */
package app.ui;

final class FocusRunnable implements Runnable {
    private UpdateProfileActivity activity;

    FocusRunnable(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.binding.earnInputLayout.requestFocus();
    }
}
