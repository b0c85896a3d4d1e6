/*
 * Inflates the ChooseLanguageActivity layout binding. A single shared function object, handed to
 * the base activity's constructor, turns a LayoutInflater into a ChooseLanguageBinding.
 */
package com.elvoto.qrscanner.ui.activity;

import android.view.LayoutInflater;

import app.ui.binding.ChooseLanguageBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChooseLanguageBindingInflater extends Lambda<ChooseLanguageBinding> implements Function1<LayoutInflater, ChooseLanguageBinding> {
    public static final ChooseLanguageBindingInflater INSTANCE = new ChooseLanguageBindingInflater();

    ChooseLanguageBindingInflater() {
        super(1);
    }

    @Override
    public final ChooseLanguageBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater throws here, before inflation is attempted.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ChooseLanguageBinding binding = ChooseLanguageBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }
}
