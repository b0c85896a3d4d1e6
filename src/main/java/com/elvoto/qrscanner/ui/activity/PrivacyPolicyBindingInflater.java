/*
 * Inflates the PrivacyPolicyActivity layout binding. A single shared function object, given to the
 * base activity's constructor, creates a PrivacyPolicyBinding from a LayoutInflater.
 */
package com.elvoto.qrscanner.ui.activity;

import android.view.LayoutInflater;

import app.ui.binding.PrivacyPolicyBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PrivacyPolicyBindingInflater extends Lambda<PrivacyPolicyBinding> implements Function1<LayoutInflater, PrivacyPolicyBinding> {
    public static final PrivacyPolicyBindingInflater INSTANCE = new PrivacyPolicyBindingInflater();

    PrivacyPolicyBindingInflater() {
        super(1);
    }

    @Override
    public final PrivacyPolicyBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater throws here, before inflation is attempted.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        PrivacyPolicyBinding binding = PrivacyPolicyBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }
}
