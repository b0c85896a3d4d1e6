/*
 * Inflates a view binding in onCreateView from the factory given to the constructor, stores it,
 * runs setupView with the saved state and returns the binding's root as the fragment view. Runtime
 * permission results are passed on to EasyPermissions with the fragment itself as the callback
 * receiver. The fragment also serves as a coroutine scope whose context comes from a main-thread
 * scope created once per instance.
 */
package com.elvoto.qrscanner.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import pub.devrel.easypermissions.EasyPermissions;

public class BaseBindingFragment<T extends ViewBinding> extends Fragment
        implements EasyPermissions.PermissionCallbacks, CoroutineScope {

    protected T mViewBinding;
    private final Function1<LayoutInflater, T> bindingFactory;
    private final CoroutineScope mainScope;
    private final String className;

    @SuppressWarnings("unchecked")
    public BaseBindingFragment(Function1<? super LayoutInflater, ? extends T> initBinding) {
        super();
        // The raw cast lets the wildcard-typed factory be stored with exact types; it is only ever
        // invoked with a LayoutInflater.
        bindingFactory = (Function1<LayoutInflater, T>) (Function1) initBinding;
        mainScope = CoroutineScopeKt.MainScope();
        className = getClass().getSimpleName();
    }

    protected final T getMViewBinding() {
        return mViewBinding;
    }

    protected final String getClassName() {
        return className;
    }

    // The base class has no setup of its own; subclasses supply it.
    protected void setupView(Bundle savedInstanceState) {
        throw null;
    }

    protected final void setMViewBinding(T mViewBinding) {
        this.mViewBinding = mViewBinding;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reports back through onPermissionsGranted and onPermissionsDenied, which
        // do nothing here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return mainScope.getCoroutineContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be stored before setupView runs, because setupView reads it. It is
        // built from the fragment's own inflater and without the container.
        setMViewBinding(bindingFactory.invoke(getLayoutInflater()));
        setupView(savedInstanceState);
        return getMViewBinding().getRoot();
    }

}
