/*
 * Inflates the DonateActivity layout binding. A single shared function object, passed to the base
 * activity's constructor, creates a DonateBinding from a LayoutInflater.
 */
package com.elvoto.qrscanner.ui.activity;

import android.view.LayoutInflater;

import app.ui.binding.DonateBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DonateBindingInflater extends Lambda<DonateBinding> implements Function1<LayoutInflater, DonateBinding> {
    public static final DonateBindingInflater INSTANCE = new DonateBindingInflater();

    DonateBindingInflater() {
        super(1);
    }

    @Override
    public final DonateBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater throws before inflation starts.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        DonateBinding binding = DonateBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }
}
