// Stand-in for Google Play services tasks (part of the Firebase stand-ins): told when a task ends.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
