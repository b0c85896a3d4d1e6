/*
 * A single instance of this one-argument function is given by SettingsFragment to
 * BaseBindingFragment, which uses it to create a SettingsBinding from a LayoutInflater.
 */
package com.elvoto.qrscanner.ui.fragment;

import android.view.LayoutInflater;

import app.ui.binding.SettingsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SettingsBindingInflater extends Lambda<SettingsBinding> implements Function1<LayoutInflater, SettingsBinding> {
    public static final SettingsBindingInflater INSTANCE = new SettingsBindingInflater();

    SettingsBindingInflater() {
        // The arity given to Lambda is 1, matching the single argument of Function1.
        super(1);
    }

    @Override
    public final SettingsBinding invoke(LayoutInflater layoutInflater) {
        return SettingsBinding.inflate(layoutInflater);
    }
}
