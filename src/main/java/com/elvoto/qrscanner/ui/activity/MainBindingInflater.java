/*
 * Inflates the MainActivity layout binding. A single shared function object, handed to the base
 * activity's constructor, turns a LayoutInflater into a MainBinding.
 */
package com.elvoto.qrscanner.ui.activity;

import android.view.LayoutInflater;

import app.ui.binding.MainBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MainBindingInflater extends Lambda<MainBinding> implements Function1<LayoutInflater, MainBinding> {
    public static final MainBindingInflater INSTANCE = new MainBindingInflater();

    MainBindingInflater() {
        super(1);
    }

    @Override
    public final MainBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater throws here, before inflation.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        MainBinding binding = MainBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }
}
