/*
 * Singleton function object that inflates a HistoryBinding from a LayoutInflater, used as the
 * binding factory of the history fragment.
 */
package com.elvoto.qrscanner.ui.fragment;

import android.view.LayoutInflater;

import app.ui.binding.HistoryBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HistoryBindingInflater extends Lambda<HistoryBinding> implements Function1<LayoutInflater, HistoryBinding> {
    public static final HistoryBindingInflater INSTANCE = new HistoryBindingInflater();

    HistoryBindingInflater() {
        // The arity of 1 matches the single LayoutInflater argument of invoke.
        super(1);
    }

    @Override
    public final HistoryBinding invoke(LayoutInflater layoutInflater) {
        return HistoryBinding.inflate(layoutInflater);
    }
}
