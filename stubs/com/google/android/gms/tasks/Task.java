// Stand-in for Google Play services tasks (part of the Firebase stand-ins): the Firebase
// stand-ins do their work at once, so each task they hand back has already ended.
package com.google.android.gms.tasks;

public final class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs the listener at once on this thread; Play services posts it to the main thread.
        listener.onComplete(this);
        return this;
    }
}
