/*
 * Inflates the ScanResultActivity layout binding. A single shared function object, handed to the
 * base activity's constructor, turns a LayoutInflater into a ScanResultBinding.
 */
package com.elvoto.qrscanner.ui.activity;

import android.view.LayoutInflater;

import app.ui.binding.ScanResultBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScanResultBindingInflater extends Lambda<ScanResultBinding> implements Function1<LayoutInflater, ScanResultBinding> {
    public static final ScanResultBindingInflater INSTANCE = new ScanResultBindingInflater();

    ScanResultBindingInflater() {
        super(1);
    }

    @Override
    public final ScanResultBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater throws before inflation is attempted.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ScanResultBinding binding = ScanResultBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }
}
