/*
 * Activity base that builds its content from a binding inflater: onCreate runs BaseActivity's
 * setup, then inflates the binding, makes its root the content view and finally calls setupViews.
 */
package com.elvoto.qrscanner.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen whose content is a view binding made by the given inflater; setupViews fills it once it
 * is shown.
 */
public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseActivity {
    private final Function1<? super LayoutInflater, ? extends T> bindingInflater;
    /**
     * Null until onCreate inflates it, so getViewBinding returns null before then.
     */
    private T viewBinding;

    public BaseBindingActivity(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        Intrinsics.checkNotNullParameter(bindingInflater, "bindingInflater");
        this.bindingInflater = bindingInflater;
    }

    protected final T getViewBinding() {
        return viewBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate sets the theme, so it must run before inflating for the views to
        // pick that theme up.
        super.onCreate(savedInstanceState);
        viewBinding = bindingInflater.invoke(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // setupViews comes after setContentView, so subclasses can use getViewBinding there.
        setupViews(savedInstanceState);
    }

    protected abstract void setupViews(Bundle savedInstanceState);
}
